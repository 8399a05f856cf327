/*
 * Holds the activity, the clicked view and the join point collected by
 * LevelListActivitiy.onViewClicked, and calls handleTopBarClick when the aspect proceeds.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LevelListClickClosure extends AroundClosure {
    public LevelListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; the handler takes its values from the constructor's
        // state array. It returns null because the handler is void.
        Object[] my = this.state;
        LevelListActivitiy.handleTopBarClick((LevelListActivitiy)my[0], (View) my[1], (JoinPoint)my[2]);
        return null;
    }
}

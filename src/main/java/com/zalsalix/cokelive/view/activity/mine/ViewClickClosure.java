/*
 * Runs SetActivity's click body when SingleClickAspect proceeds, unpacking the activity, view and
 * join point from the state array in the order onViewClicked stored them.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = state;
        SetActivity.onViewClickedBody((SetActivity) args[0], (View) args[1], (JoinPoint) args[2]);
        // Null, since the click body returns nothing.
        return null;
    }
}

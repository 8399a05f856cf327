/*
 * Wraps a call to DelAccountActivity.handleViewClick so the single-click aspect can proceed with
 * it; run unpacks the activity, view and join point from state in that order.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DelAccountActivity$AjcClosure1 extends AroundClosure {
    public DelAccountActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DelAccountActivity.handleViewClick((DelAccountActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

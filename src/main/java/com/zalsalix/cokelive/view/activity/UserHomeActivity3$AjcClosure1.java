/*
 * Around-advice closure whose run() unpacks the activity, view and join point held in state and
 * calls UserHomeActivity3.handleClick, so the click aspect can proceed into the real handler.
 */
package com.zalsalix.cokelive.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserHomeActivity3$AjcClosure1 extends AroundClosure {
    public UserHomeActivity3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] args2 = this.state;
        UserHomeActivity3.handleClick((UserHomeActivity3) args2[0], (View) args2[1], (JoinPoint) args2[2]);
        return null;
    }
}

/*
 * Closure that holds the activity, the clicked view and the join point; when the click aspect
 * proceeds, run() unpacks that state, calls handleViewClick and returns null.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$AjcClosure1 extends AroundClosure {
    public LoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        LoginActivity.handleViewClick((LoginActivity) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}

/*
 * Runs the click body once the click aspect proceeds: it reads the activity, view and join point
 * by index from the state array and calls handleViewClick.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuthenticationActivity$AjcClosure1 extends AroundClosure {
  public AuthenticationActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AuthenticationActivity.handleViewClick((AuthenticationActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}

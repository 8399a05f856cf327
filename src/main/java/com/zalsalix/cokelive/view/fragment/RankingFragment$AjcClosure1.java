/*
 * Carries the arguments of one RankingFragment.onClick call so the single-click aspect can run the
 * real click handler.
 */
package com.zalsalix.cokelive.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RankingFragment$AjcClosure1 extends AroundClosure {
  public RankingFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot order matches the array built in onClick.
    RankingFragment.handleClick((RankingFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

/*
 * Holds the fragment, clicked view and join point as closure state, and when run passes them on to
 * MineFragment.handleViewClick, returning null.
 */
package com.zalsalix.cokelive.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragment$AjcClosure1 extends AroundClosure {
   public MineFragment$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] closureState = this.state;
      MineFragment.handleViewClick((MineFragment)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}

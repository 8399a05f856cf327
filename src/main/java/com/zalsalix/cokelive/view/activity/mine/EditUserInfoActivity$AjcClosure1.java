/*
 * AspectJ around-closure that stores the activity, the clicked view and the join point as its
 * state, and when run calls handleViewClick with them and returns null.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditUserInfoActivity$AjcClosure1 extends AroundClosure {
   public EditUserInfoActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      EditUserInfoActivity.handleViewClick((EditUserInfoActivity)state[0], (View)state[1], 
         (JoinPoint)state[2]);
      return null;
   }
}

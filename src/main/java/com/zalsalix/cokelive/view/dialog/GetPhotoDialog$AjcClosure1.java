/*
 * Carries the dialog, the clicked view and the join point in its state array and, when run,
 * forwards them to dispatchClick, always returning null.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetPhotoDialog$AjcClosure1 extends AroundClosure {
  public GetPhotoDialog$AjcClosure1(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    GetPhotoDialog.dispatchClick((GetPhotoDialog)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}

/*
 * Carries the dialog and its join point in its state array and, when run, calls pickMedia with
 * them, returning null.
 */
package com.zalsalix.cokelive.view.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetPhotoDialog$AjcClosure5 extends AroundClosure {
  public GetPhotoDialog$AjcClosure5(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    GetPhotoDialog.pickMedia((GetPhotoDialog)state[0], (JoinPoint)state[1]);
    return null;
  }
}

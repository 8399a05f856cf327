/*
 * Carries the dialog and its join point in its state array and, when run, calls pickImage with
 * them, returning null.
 */
package com.zalsalix.cokelive.view.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetPhotoDialog$AjcClosure3 extends AroundClosure {
  public GetPhotoDialog$AjcClosure3(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    GetPhotoDialog.pickImage((GetPhotoDialog)state[0], (JoinPoint)state[1]);
    return null;
  }
}

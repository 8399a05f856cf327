/*
 * Around-advice closure whose run ignores its arguments and passes the stored dialog, view and
 * join point to UserInfoDialog.handleViewClick, returning null.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

 public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) { UserInfoDialog.handleViewClick((UserInfoDialog) (this.state[0]),(View) (this.state[1]),(JoinPoint) (this.state[2])); return null; }
}

/*
 * Carries an ImageDialog click through SingleClickAspect: run reads the dialog, view and join
 * point from its state array and calls ImageDialog.handleClick.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageDialogClickClosure extends AroundClosure {
    public ImageDialogClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageDialog.handleClick((ImageDialog)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

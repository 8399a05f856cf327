/*
 * Stores the dialog, view and join point as its state and, when run, passes them to
 * InputDialog.handleClick, ignoring run's own argument.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InputDialogClickClosure extends AroundClosure {
    public InputDialogClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InputDialog.handleClick((InputDialog)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body of TipsDialog when the aspect proceeds.
public class TipsDialogClickClosure extends AroundClosure {
    /**
     * Expects {dialog, view, joinPoint} in this order.
     */
    public TipsDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured state, not args, to pass the original click's values.
        Object[] captured = state;
        TipsDialog.handleClick((TipsDialog) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}

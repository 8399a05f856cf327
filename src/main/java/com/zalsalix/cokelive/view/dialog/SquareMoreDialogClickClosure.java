/*
 * Adapts the click state array to AroundClosure, so SquareMoreDialog.onViewClicked can hand the
 * aspect a ProceedingJoinPoint.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body of SquareMoreDialog when the aspect proceeds.
public class SquareMoreDialogClickClosure extends AroundClosure {
    public SquareMoreDialogClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] captured = state;
        // Slots follow the order built in onViewClicked: dialog, view, join point; the run
        // argument is not read.
        SquareMoreDialog.handleClick((SquareMoreDialog) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}

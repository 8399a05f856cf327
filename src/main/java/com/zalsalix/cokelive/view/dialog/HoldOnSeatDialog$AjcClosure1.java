/*
 * Holds the arguments of one HoldOnSeatDialog.onClick call for SingleClickAspect; run, called when
 * the aspect proceeds, passes dialog, view and join point to handleClick.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HoldOnSeatDialog$AjcClosure1 extends AroundClosure {
    public HoldOnSeatDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj = this.state;
        HoldOnSeatDialog.handleClick((HoldOnSeatDialog) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}

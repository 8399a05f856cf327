/*
 * Wraps the arguments of one onViewClicked call so the single-click aspect can resume it: run
 * takes the stored dialog, view and join point from state and calls handleClick.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottlesDialog2$AjcClosure1 extends AroundClosure {
    public BottlesDialog2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        BottlesDialog2.handleClick((BottlesDialog2) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}

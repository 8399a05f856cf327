/*
 * Carries the arguments of one HoldOnSeatDialog$1.onClick call so that SingleClickAspect can
 * proceed with it; run unpacks them into handleItemClick.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HoldOnSeatDialog$1$AjcClosure1 extends AroundClosure {
    public HoldOnSeatDialog$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj = this.state;
        // The slot order matches the array built in onClick.
        HoldOnSeatDialog$1.handleItemClick((HoldOnSeatDialog$1) obj[0], (View) obj[1], Conversions.intValue(obj[2]), (JoinPoint) obj[3]);
        return null;
    }
}

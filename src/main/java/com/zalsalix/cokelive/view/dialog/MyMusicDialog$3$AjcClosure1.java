/*
 * Holds the arguments of one row child-view tap and runs the removal prompt when the single-click
 * aspect proceeds with this closure.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MyMusicDialog$3$AjcClosure1 extends AroundClosure { 

    public MyMusicDialog$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots match onclick's state array: listener, view, boxed position, join point.
        MyMusicDialog$3.handleChildClick((MyMusicDialog$3) state[0], (View) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}

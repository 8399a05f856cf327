/*
 * Carries the dialog, the clicked view and its join point, so that the single-click aspect can run
 * the button dispatch in handleClick.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyMusicDialog$AjcClosure1 extends AroundClosure {

    public MyMusicDialog$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots match onViewClicked: dialog, view, join point.
        MyMusicDialog.handleClick((MyMusicDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

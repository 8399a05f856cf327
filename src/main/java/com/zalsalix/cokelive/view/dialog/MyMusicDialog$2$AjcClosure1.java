/*
 * Holds the arguments of one row tap and, when the single-click aspect proceeds with this closure,
 * runs the row-tap body with them.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MyMusicDialog$2$AjcClosure1 extends AroundClosure { 

    public MyMusicDialog$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots follow the order built in onItemClick: listener, adapter, view, boxed
        // position, join point.
        MyMusicDialog$2.handleItemClick((MyMusicDialog$2) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}

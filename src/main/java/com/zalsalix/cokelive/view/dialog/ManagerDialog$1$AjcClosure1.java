/*
 * Holds the arguments captured for one ManagerDialog$1 item click, so that SingleClickAspect can
 * resume the click handling by calling run.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ManagerDialog$1$AjcClosure1 extends AroundClosure {
    public ManagerDialog$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state indexes must match the order onItemClick packs them: listener, adapter, view,
        // boxed position, join point.
        ManagerDialog$1.handleItemClick((ManagerDialog$1) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}

/*
 * Holds the arguments of one HistoryFragment$1.onItemClick call and, when the single-click aspect
 * lets the click proceed, replays them into handleItemClick.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HistoryFragment$1$AjcClosure1 extends AroundClosure {
    public HistoryFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        // The state order is listener, adapter, view, boxed position, join point, matching the
        // array built in onItemClick; changing either side breaks these casts.
        Object[] closureState = this.state;
        HistoryFragment$1.handleItemClick((HistoryFragment$1) closureState[0], (BaseQuickAdapter) closureState[1], (View) closureState[2], Conversions.intValue(closureState[3]), (JoinPoint) closureState[4]);
        // handleItemClick returns nothing, so the closure reports null.
        return null;
    }
}

/*
 * Adapts the state array stored by SquareRecmFragment2$1.onItemClick into a call of
 * SquareRecmFragment2$1.onItemClickBody, so that SingleClickAspect can run the click body through
 * a ProceedingJoinPoint.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SquareRecmFragment2$1$AjcClosure1 extends AroundClosure {
    public SquareRecmFragment2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] stateArgs = state;
        // The casts follow the order in which onItemClick filled the array. Index 3 holds the
        // boxed position and is unboxed back to an int. The body returns void, so run returns
        // null.
        SquareRecmFragment2$1.onItemClickBody(((SquareRecmFragment2$1) stateArgs[0]), ((BaseQuickAdapter) stateArgs[1]), ((View) stateArgs[2]), Conversions.intValue(stateArgs[3]), ((JoinPoint) stateArgs[4]));
        return null; //void
    }
}

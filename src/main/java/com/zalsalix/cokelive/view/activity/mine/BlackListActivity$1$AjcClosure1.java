/*
 * Carries the arguments captured by BlackListActivity$1.click, so that SingleClickAspect can
 * resume the remove-click body when it proceeds.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BlackListActivity$1$AjcClosure1 extends AroundClosure {
    public BlackListActivity$1$AjcClosure1(Object[] closureState) {
        super(closureState);
    }

    // Runs the original child click body when the around advice proceeds
    @Override
    public Object run(Object[] args) {
        // The slot order must match the array built in click: listener, view, boxed position, join
        // point.
        Object[] closureState = this.state;
        BlackListActivity$1.onRemoveClicked((BlackListActivity$1) closureState[0], (View) closureState[1], Conversions.intValue(closureState[2]), (JoinPoint) closureState[3]);
        return null;
    }
}

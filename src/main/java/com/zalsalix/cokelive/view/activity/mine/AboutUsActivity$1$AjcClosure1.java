/*
 * Carries the arguments captured by AboutUsActivity$1.onItemClick, so that SingleClickAspect can
 * resume the item click body through the proceeding join point.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AboutUsActivity$1$AjcClosure1 extends AroundClosure {
    public AboutUsActivity$1$AjcClosure1(Object[] closureState) {
        super(closureState);
    }

    // Runs the original item click body when the around advice proceeds
    @Override
    public Object run(Object[] args) {
        // The slots must keep the order of the array built in onItemClick: listener, adapter,
        // view, boxed position, join point. Conversions.intValue unboxes the position.
        Object[] closureState = this.state;
        AboutUsActivity$1.openArticle((AboutUsActivity$1) closureState[0], (BaseQuickAdapter) closureState[1], (View) closureState[2], Conversions.intValue(closureState[3]), (JoinPoint) closureState[4]);
        return null;
    }
}

/*
 * Lets SingleClickAspect proceed into handleClick, taking the activity, clicked view and join
 * point from the state array that onViewClicked builds.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ 中 onViewClicked()切面 Closure 类
 */
public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes must match the array order in onViewClicked.
        CreateLiveRoomActivity activity = (CreateLiveRoomActivity) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        CreateLiveRoomActivity.handleClick(activity, view, joinPoint);
        // Returns null because onViewClicked returns nothing.
        return null;
    }
}

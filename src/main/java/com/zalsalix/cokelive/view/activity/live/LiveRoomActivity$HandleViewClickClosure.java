/*
 * Lets AspectJ around advice resume a view click: run ignores its argument and reads the state
 * captured at construction, which must hold the activity, the clicked View and the join point.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomActivity$HandleViewClickClosure extends AroundClosure {
    public LiveRoomActivity$HandleViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomActivity.handleViewClick((LiveRoomActivity) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Gives the click aspect a way to proceed into the activity's click body. run ignores its own
 * argument and instead unpacks the activity, view and join point that were stored when the closure
 * was built.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomBackgroundListActivity$AjcClosure1 extends AroundClosure {
    public LiveRoomBackgroundListActivity$AjcClosure1(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            LiveRoomBackgroundListActivity.onViewClickedBody((LiveRoomBackgroundListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}

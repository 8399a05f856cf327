/*
 * Gives the click aspect a way to proceed into the room info screen's click handling. run ignores
 * its argument and calls onViewClickedBody with the activity, view and join point captured when
 * the closure was built.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomInfoActivity$AjcClosure1 extends AroundClosure {
    public LiveRoomInfoActivity$AjcClosure1(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            LiveRoomInfoActivity.onViewClickedBody((LiveRoomInfoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}

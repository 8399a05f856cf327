/*
 * Unpacks the listener, view, boxed position and join point that LiveRoomActivity$7.onClck stored,
 * in that index order, and runs handleSeatClick when the single-click aspect proceeds.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LiveRoomActivity$7$AjcClosure1 extends AroundClosure {
    public LiveRoomActivity$7$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // Conversions.intValue turns the boxed state[2] back into the seat position.
        LiveRoomActivity$7.handleSeatClick((LiveRoomActivity$7) state[0],
            (View) state[1],
            Conversions.intValue(state[2]),
            (JoinPoint) state[3]
        );
        return null;
    }
}

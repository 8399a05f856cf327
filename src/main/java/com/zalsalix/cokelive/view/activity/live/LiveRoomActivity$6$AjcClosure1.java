/*
 * Holds the listener, adapter, view, boxed position and join point captured by
 * LiveRoomActivity$6.onItemClick. When the single-click aspect proceeds, it unpacks them by index
 * into handleItemClick, so the array order must match the one built in onItemClick.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LiveRoomActivity$6$AjcClosure1 extends AroundClosure {
    public LiveRoomActivity$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // state[3] holds a boxed Integer, which Conversions.intValue turns back into the int
        // position.
        LiveRoomActivity$6.handleItemClick((LiveRoomActivity$6) state[0], 
            (BaseQuickAdapter) state[1], 
            (View) state[2], 
            Conversions.intValue(state[3]), 
            (JoinPoint) state[4]
        );
        return null;
    }
}

/*
 * Replays the item-click body for the single-click aspect. state holds, in order, the listener,
 * adapter, view, boxed position and join point that onItemClick packed. run unboxes them and
 * returns null because the body is void.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LiveRoomListFragment$2$AjcClosure1 extends AroundClosure {
  public LiveRoomListFragment$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LiveRoomListFragment$2.onItemClickBody((LiveRoomListFragment$2) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
    return null;
  }
}

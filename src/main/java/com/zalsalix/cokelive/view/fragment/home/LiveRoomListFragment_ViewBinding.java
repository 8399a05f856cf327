/*
 * Binds the RecyclerView of LiveRoomListFragment from its layout and sets it to null in unbind.
 * The lookup throws if rv_live is missing or is not a RecyclerView, and a second unbind throws
 * because target is already cleared.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class LiveRoomListFragment_ViewBinding implements Unbinder {
  private LiveRoomListFragment target;

  @UiThread
  public LiveRoomListFragment_ViewBinding(LiveRoomListFragment target, View source) {
    this.target = target;

    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
  }
}

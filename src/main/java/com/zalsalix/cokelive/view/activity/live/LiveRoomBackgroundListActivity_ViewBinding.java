/*
 * Binds the activity's view fields to views in the inflated layout and wires the top-bar back icon
 * to onViewClicked through a debouncing listener. The constructor looks up three required views
 * and fails with a message naming the field if one is missing or has the wrong type. unbind undoes
 * this once, clearing the fields and the click listener, and a second call throws.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class LiveRoomBackgroundListActivity_ViewBinding implements Unbinder {
  private LiveRoomBackgroundListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back icon after the target's field
   * has been cleared.
   */
  private View topBarLeftView;

  @UiThread
  public LiveRoomBackgroundListActivity_ViewBinding(final LiveRoomBackgroundListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.rvLiveRoomBackground = Utils.findRequiredViewAsType(source, R.id.rv_live_room_background, "field 'rvLiveRoomBackground'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomBackgroundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.rvLiveRoomBackground = null;

    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}

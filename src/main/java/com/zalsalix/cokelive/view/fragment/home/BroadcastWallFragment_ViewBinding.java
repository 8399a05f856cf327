/*
 * Connects BroadcastWallFragment's three view fields to its layout and sends taps on the top-bar
 * left icon to fragment.onClick through a DebouncingOnClickListener. The constructor fails if a
 * required id is missing. unbind clears the fields and the click listener and may run only once.
 */
package com.zalsalix.cokelive.view.fragment.home;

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

public class BroadcastWallFragment_ViewBinding implements Unbinder {
  private BroadcastWallFragment fragment;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View clickableView;

  @UiThread
  public BroadcastWallFragment_ViewBinding(final BroadcastWallFragment target, View source) {
    this.fragment = target;

    View view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onClick'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tap that passes the debounce reaches the fragment's aspect-wrapped onClick.
        target.onClick(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.rvBroadcastWall = Utils.findRequiredViewAsType(source, R.id.rv_broadcast_wall, "field 'rvBroadcastWall'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BroadcastWallFragment target = fragment;
    // A second call throws, because the first call nulls fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.rvBroadcastWall = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}

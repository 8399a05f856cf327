/*
 * Binds a SquareRecmFragment's refresh layout and list view from its inflated view and clears them
 * later; unbind must be called only once.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareRecmFragment_ViewBinding implements Unbinder {
  private SquareRecmFragment target;

  @UiThread
  public SquareRecmFragment_ViewBinding(SquareRecmFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareRecmFragment target = this.target;
    // Target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvList = null;
  }
}

/*
 * Assigns AttentionOrFansFragment's list and refresh views from the layout by id, throwing if
 * either is missing or of another type, and nulls them on unbind.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AttentionOrFansFragment_ViewBinding implements Unbinder {
  private AttentionOrFansFragment target;

  @UiThread
  public AttentionOrFansFragment_ViewBinding(AttentionOrFansFragment target, View source) {
    this.target = target;

    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'rvAttention'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionOrFansFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttention = null;
    target.refresh = null;
  }
}

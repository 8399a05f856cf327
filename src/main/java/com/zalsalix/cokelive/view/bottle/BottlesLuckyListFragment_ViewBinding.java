/*
 * Binds the fragment's single RecyclerView by id and nulls it on unbind; there are no click
 * listeners. A second unbind throws because target has already been cleared.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

/**
 * Binds the list of BottlesLuckyListFragment.
 */
public class BottlesLuckyListFragment_ViewBinding implements Unbinder {
  private BottlesLuckyListFragment target;

  @UiThread
  public BottlesLuckyListFragment_ViewBinding(BottlesLuckyListFragment target, View source) {
    this.target = target;

    target.rvLuckyList = Utils.findRequiredViewAsType(source, R.id.rv_lucky_list, "field 'rvLuckyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottlesLuckyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLuckyList = null;
  }
}

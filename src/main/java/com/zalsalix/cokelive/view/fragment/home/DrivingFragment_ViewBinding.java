/*
 * Connects DrivingFragment's view fields to the views in the inflated layout and routes btn clicks
 * to DrivingFragment.onClick; unbind undoes both.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class DrivingFragment_ViewBinding implements Unbinder {
  private DrivingFragment target;

  /**
   * Kept here so that unbind can still remove the click listener after the fragment's btn field
   * has been cleared.
   */
  private View btnView;

  @UiThread
  public DrivingFragment_ViewBinding(final DrivingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type, and
    // the quoted field description appears in the error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // Rapid repeat taps are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingFragment target = this.target;
    // A second unbind fails at once instead of clearing a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlBottom = null;
    target.btn = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvTopTitle = null;

    // The listener is detached so the view no longer holds a path back to the fragment.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}

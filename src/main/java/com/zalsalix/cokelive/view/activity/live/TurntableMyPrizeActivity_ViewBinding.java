/*
 * Connects the prize list screen's layout to its activity. The top bar icon, the title and the
 * list are looked up by id and assigned to the activity's fields, and a click on the icon is sent
 * to onViewClicked. unbind clears the fields and the icon's listener, and it throws if called a
 * second time.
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

public class TurntableMyPrizeActivity_ViewBinding implements Unbinder {
  private TurntableMyPrizeActivity target;

  private View ivTopBarLeftView;

  @UiThread
  public TurntableMyPrizeActivity_ViewBinding(final TurntableMyPrizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // This debounced listener is where the click path starts; onViewClicked then passes the click
    // through the single-click aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.rvPrize = Utils.findRequiredViewAsType(source, R.id.rv_prize, "field 'rvPrize'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableMyPrizeActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so the check holds on a
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.rvPrize = null;

    // The listener is removed through the saved view, because the activity's field is already null
    // at this point.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
  }
}

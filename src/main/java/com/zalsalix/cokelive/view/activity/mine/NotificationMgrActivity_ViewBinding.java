/*
 * Binds the notification settings screen's views to its NotificationMgrActivity using ButterKnife.
 * The back icon and the switch label each get their own debouncing listener that calls
 * onViewClicked. The binding keeps its own references to these two views. unbind nulls the
 * activity's fields first, so it still needs those references to detach the listeners afterwards.
 * A second unbind throws.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class NotificationMgrActivity_ViewBinding implements Unbinder {
  private NotificationMgrActivity target;

  /**
   * Kept separately from target.ivTopBarLeft because that field is nulled before the listener is
   * removed.
   */
  private View ivTopBarLeftView;

  private View tvSwitchView;

  @UiThread
  public NotificationMgrActivity_ViewBinding(final NotificationMgrActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so the same View instance is stored in the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMgrActivity target = this.target;
    // Throws on a repeated unbind, before the view references below would be dereferenced as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvSwitch = null;

    // Uses the binding's own references because the target fields above are already null at this
    // point.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}

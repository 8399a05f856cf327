/*
 * Binder for BottlesLuckyListDialog. It stores the close icon, the tab indicator and the pager in
 * the dialog's fields. Only the close icon gets a listener, which calls the dialog's no-argument
 * onClick, so the clicked view is not passed along. unbind nulls the fields, detaches that
 * listener and throws on a repeated call.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds BottlesLuckyListDialog's tabs and pages; the close button calls onClick.
 */
public class BottlesLuckyListDialog_ViewBinding implements Unbinder {
  private BottlesLuckyListDialog target;

  private View closeView;

  @UiThread
  public BottlesLuckyListDialog_ViewBinding(final BottlesLuckyListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Indicator and pager are bound without listeners.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpRanking = Utils.findRequiredViewAsType(source, R.id.vp_ranking, "field 'vpRanking'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottlesLuckyListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the check above.
    this.target = null;

    target.ivClose = null;
    target.indicator = null;
    target.vpRanking = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

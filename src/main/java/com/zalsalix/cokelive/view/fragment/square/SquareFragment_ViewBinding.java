/*
 * Connects SquareFragment's view fields to its layout and sends tv_publish clicks to its onClick.
 * The publish view is kept so unbind can detach the listener.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  private View publishView;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager2.class);
    View view;
    // tv_publish is looked up once and then cast, so the same view is both stored in tvPublish and
    // given the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    publishView = view;
    // DebouncingOnClickListener drops quick repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clTopBar = Utils.findRequiredViewAsType(source, R.id.cl_topbar, "field 'clTopBar'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.indicator = null;
    target.vpHome = null;
    target.tvPublish = null;
    target.clTopBar = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // fragment.
    publishView.setOnClickListener(null);
    publishView = null;
  }
}

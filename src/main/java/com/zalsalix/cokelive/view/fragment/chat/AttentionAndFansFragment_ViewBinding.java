/*
 * Binds AttentionAndFansFragment's four view fields to views in its layout by id and releases them
 * on unbind. Each lookup throws if the view is absent or not of the expected type, so the layout
 * must contain all four ids.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AttentionAndFansFragment_ViewBinding implements Unbinder {
  private AttentionAndFansFragment target;

  @UiThread
  public AttentionAndFansFragment_ViewBinding(AttentionAndFansFragment target, View source) {
    this.target = target;

    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpAttention = Utils.findRequiredViewAsType(source, R.id.vp_attention, "field 'vpAttention'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAndFansFragment target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.indicator = null;
    target.vpAttention = null;
  }
}

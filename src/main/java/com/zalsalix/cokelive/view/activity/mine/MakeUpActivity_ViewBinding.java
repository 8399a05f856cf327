/*
 * Assigns MakeUpActivity's view fields from a root view and sends clicks on the own-items area and
 * the back icon to onClick through debouncing listeners. Each required lookup throws if its id is
 * missing, so the layout must contain all nine ids. unbind clears the eight fields, detaches both
 * listeners, and fails if called a second time.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.GifView;
import com.zalsalix.cokelive.widget.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MakeUpActivity_ViewBinding implements Unbinder {
  private MakeUpActivity activity;

  /**
   * The click sources are stored here so unbind can detach their listeners.
   */
  private View vMyBgView;

  private View backView;

  @UiThread
  public MakeUpActivity_ViewBinding(final MakeUpActivity target, View source) {
    this.activity = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpMakeUp = Utils.findRequiredViewAsType(source, R.id.vp_make_up, "field 'vpMakeUp'", ViewPager2.class);
    // One view serves as both the vMyBg field and a click source.
    view = Utils.findRequiredView(source, R.id.v_my_bg, "field 'vMyBg' and method 'onClick'");
    target.vMyBg = view;
    vMyBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    // The title field binds to tv_top_bar_name.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_name, "field 'tvTopName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    // ivFrame binds to iv_owner_avatar_frame.
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_owner_avatar_frame, "field 'ivFrame'", ImageView.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gif_gift, "field 'mGifView'", GifView.class);
    // The back icon has no field on the activity; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeUpActivity target = this.activity;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.indicator = null;
    target.vpMakeUp = null;
    target.vMyBg = null;
    target.tvMy = null;
    target.tvTopName = null;
    target.ivAvatar = null;
    target.ivFrame = null;
    target.mGifView = null;

    // The listeners are removed through the stored views, because the activity's fields were
    // already nulled above.
    vMyBgView.setOnClickListener(null);
    vMyBgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

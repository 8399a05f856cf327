/*
 * Looks up the views of a user home screen layout and stores them into fields of a
 * UserHomeActivity3, then wires seven clickable views to its single onClick handler through
 * debouncing listeners. The constructor does all the lookups against one root view. It keeps the
 * activity and each clickable view in its own fields so that unbind can later null the activity's
 * view fields and detach every listener. Calls must follow a fixed order: construct once, then
 * unbind exactly once.
 */
package com.zalsalix.cokelive.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Acts as the Unbinder for one activity instance, so the caller keeps it and calls unbind when the
 * activity's views should no longer be referenced.
 */
public class UserHomeActivity3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. Its null value is what unbind uses to detect a
   * second call.
   */
  private UserHomeActivity3 activity;

  /**
   * Holds the views that got click listeners; kept here only so unbind can remove those listeners
   * and drop the references.
   */
  private View attenView;

  private View moreView;

  private View inRoomView;

  private View backView;

  private View sendMsgView;

  private View publishView;

  private View editView;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type, so
   * the layout must contain every id below. Any missing id fails construction at that lookup, with
   * the quoted field or method name in the message.
   */
  @UiThread
  public UserHomeActivity3_ViewBinding(final UserHomeActivity3 target, View source) {
    this.activity = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager2.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.clTopBar = Utils.findRequiredViewAsType(source, R.id.cl_top_bar, "field 'clTopBar'", ConstraintLayout.class);
    View view;
    // The description names both the field and the click method, so a failure message points at
    // whichever binding needs this id.
    view = Utils.findRequiredView(source, R.id.iv_atten, "field 'tvAtten' and method 'onClick'");
    target.tvAtten = Utils.castView(view, R.id.iv_atten, "field 'tvAtten'", ImageView.class);
    attenView = view;
    // The listener captures the final target, and the debouncing base drops rapid repeat clicks
    // before they reach doClick. All seven listeners call the same target.onClick, which must tell
    // them apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.clMine = Utils.findRequiredViewAsType(source, R.id.cl_mine, "field 'clMine'", ConstraintLayout.class);
    target.clOther = Utils.findRequiredViewAsType(source, R.id.cl_other, "field 'clOther'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.ivBannerEmpty = Utils.findRequiredViewAsType(source, R.id.iv_banner_empty, "field 'ivBannerEmpty'", ImageView.class);
    target.tvNickname2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname2, "field 'tvNickname2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_name, "field 'tvTitle'", TextView.class);
    target.tvTopId = Utils.findRequiredViewAsType(source, R.id.tv_top_id, "field 'tvTopId'", TextView.class);
    target.tvTopSex = Utils.findRequiredViewAsType(source, R.id.tv_top_sex, "field 'tvTopSex'", TextView.class);
    target.ivAge = Utils.findRequiredViewAsType(source, R.id.iv_age, "field 'ivAge'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", RelativeLayout.class);
    target.tvFansQuantity = Utils.findRequiredViewAsType(source, R.id.tv_fans_quantity, "field 'tvFansQuantity'", TextView.class);
    target.tvFavorQuantity = Utils.findRequiredViewAsType(source, R.id.tv_favor_quantity, "field 'tvFavorQuantity'", TextView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImg, "field 'svgaImageView'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_in_room, "field 'llInRoom' and method 'onClick'");
    target.llInRoom = Utils.castView(view, R.id.ll_in_room, "field 'llInRoom'", LinearLayout.class);
    inRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // This view has no field on the activity, so backView is the only reference kept to it; the
    // same holds for the send, publish and edit views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_msg, "method 'onClick'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    editView = view;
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
    // The reference is read into a local before the field is cleared, so the fields below can
    // still be nulled after this.activity becomes null.
    UserHomeActivity3 target = this.activity;
    // A second unbind finds activity already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing every view field the constructor set leaves the activity holding no views from the
    // bound layout.
    target.indicator = null;
    target.vpHome = null;
    target.vTop = null;
    target.clTopBar = null;
    target.tvAtten = null;
    target.clMine = null;
    target.clOther = null;
    target.ivMore = null;
    target.mBanner = null;
    target.ivBannerEmpty = null;
    target.tvNickname2 = null;
    target.tvTitle = null;
    target.tvTopId = null;
    target.tvTopSex = null;
    target.ivAge = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.tvFansQuantity = null;
    target.tvFavorQuantity = null;
    target.svgaImageView = null;
    target.llInRoom = null;
    target.ivAvatar = null;
    target.mVideoView = null;

    // Each anonymous listener holds the activity through its captured target. Removing the
    // listeners stops these views from keeping the activity reachable, and nulling the fields
    // drops this binder's own hold on the views.
    attenView.setOnClickListener(null);
    attenView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    inRoomView.setOnClickListener(null);
    inRoomView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}

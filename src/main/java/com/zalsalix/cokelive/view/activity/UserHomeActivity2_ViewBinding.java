/*
 * Binds the views of a UserHomeActivity2 layout to the activity's fields and routes clicks on
 * seven views to the activity's onClick. The constructor searches the given root view by resource
 * id, stores each result in a field of the target activity, and remembers each clickable view in a
 * private field of its own. unbind later nulls those activity fields and detaches the listeners
 * through the remembered views. It must be called at most once, after the constructor.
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
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.MyViewpager;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserHomeActivity2_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private UserHomeActivity2 target;

  /**
   * Clickable views are kept here and in the six fields below only so that unbind can remove their
   * listeners.
   */
  private View attenView;

  private View moreView;

  private View inRoomView;

  private View backView;

  private View sendMsgView;

  private View publishView;

  private View editView;

  /**
   * Runs on the UI thread; source is the root view searched for every id, and each lookup here is
   * required, so a missing or wrongly typed view stops the binding at that line.
   */
  @UiThread
  public UserHomeActivity2_ViewBinding(final UserHomeActivity2 target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // Finds the view by id and casts it in one step; the quoted description is what the library
    // puts in its error message if the view is absent or of the wrong type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpHome2 = Utils.findRequiredViewAsType(source, R.id.vp_home2, "field 'vpHome2'", MyViewpager.class);
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.clTopBar = Utils.findRequiredViewAsType(source, R.id.cl_top_bar, "field 'clTopBar'", ConstraintLayout.class);
    // Looked up as a plain View first so the same reference can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_atten, "field 'tvAtten' and method 'onClick'");
    target.tvAtten = Utils.castView(view, R.id.iv_atten, "field 'tvAtten'", ImageView.class);
    attenView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick; every listener
    // here forwards to the same target.onClick, so the activity must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields with no click handling are bound directly.
    target.clMine = Utils.findRequiredViewAsType(source, R.id.cl_mine, "field 'clMine'", ConstraintLayout.class);
    target.clOther = Utils.findRequiredViewAsType(source, R.id.cl_other, "field 'clOther'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    // Third clickable view, wired the same way as iv_atten and iv_more.
    view = Utils.findRequiredView(source, R.id.ll_in_room, "field 'llInRoom' and method 'onClick'");
    target.llInRoom = Utils.castView(view, R.id.ll_in_room, "field 'llInRoom'", LinearLayout.class);
    inRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'nestedScrollView'", NestedScrollView.class);
    // This view and the three after it only trigger onClick and have no activity field, so they
    // are only stored locally.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_msg, "method 'onClick'");
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so these fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserHomeActivity2 target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later call fails even though the local copy is still used
    // below.
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity holds no view references
    // after unbinding.
    target.indicator = null;
    target.vpHome2 = null;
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
    target.nestedScrollView = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer refer back to the activity.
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

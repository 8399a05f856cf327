/*
 * Connects a UserHomePageActivity to its inflated layout. The constructor looks up each required
 * view by resource id under the given root, casts it to the field's declared type and stores it on
 * the activity. It also hooks five clickable views (fab, enter, send message, back, more) to the
 * activity's onClicked through debouncing click listeners. Those five views are kept in this
 * object's own fields so that unbind can detach their listeners later. unbind clears every view
 * field on the activity and removes the listeners. It works only once per binding, because a
 * second call finds the activity reference already null and throws.
 */
package com.zalsalix.cokelive.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.CusFab;
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;
import com.zalsalix.cokelive.widget.recycler.PageIndicatorView;
import com.stx.xhb.xbanner.XBanner;

/**
 * The activity reference doubles as the "still bound" flag: it is non-null from construction until
 * the first unbind.
 */
public class UserHomePageActivity_ViewBinding implements Unbinder {
  private UserHomePageActivity activity;

  /**
   * This field and the four below keep the clickable views so unbind can still reach them to
   * remove listeners after the activity's own fields for them are nulled.
   */
  private View fabView;

  private View tvEnterView;

  private View btnSendMessageView;

  private View ivBackView;

  private View ivMoreView;

  /**
   * Must run on the UI thread. A required id missing under source, or a view of the wrong class,
   * makes the Utils lookup throw, with the quoted field description in the message.
   */
  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target, View source) {
    this.activity = target;

    // Reused for each clickable view to carry the raw View from lookup through cast, storage and
    // listener setup.
    View view;
    target.tvTopId = Utils.findRequiredViewAsType(source, R.id.tv_top_id, "field 'tvTopId'", TextView.class);
    target.tvTopSex = Utils.findRequiredViewAsType(source, R.id.tv_top_sex, "field 'tvTopSex'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The fab is fetched untyped first so the same View can be cast into mFab and also kept in
    // fabView for unbinding.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClicked'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", CusFab.class);
    fabView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts after a click, so a fast double tap reaches onClicked once. All five clickable
    // views pass the clicked view to the same onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvOnlineQuantity = Utils.findRequiredViewAsType(source, R.id.tv_online_quantity, "field 'tvOnlineQuantity'", TextView.class);
    // Same lookup, cast, save and listener pattern as the fab, applied to the enter view.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClicked'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.clRoom = Utils.findRequiredViewAsType(source, R.id.cl_room, "field 'clRoom'", EasyConstraintLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvNativeLand = Utils.findRequiredViewAsType(source, R.id.tv_nativeLand, "field 'tvNativeLand'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvStarList = Utils.findRequiredViewAsType(source, R.id.tv_star_list, "field 'tvStarList'", TextView.class);
    target.tvRichList = Utils.findRequiredViewAsType(source, R.id.tv_rich_list, "field 'tvRichList'", TextView.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
    // Same pattern again for the send-message button, which must be a Button or the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onClicked'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_send_message, "field 'btnSendMessage'", Button.class);
    btnSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", RelativeLayout.class);
    target.tvSignature2 = Utils.findRequiredViewAsType(source, R.id.tv_signature2, "field 'tvSignature2'", TextView.class);
    target.tvFansQuantity = Utils.findRequiredViewAsType(source, R.id.tv_fans_quantity, "field 'tvFansQuantity'", TextView.class);
    target.llGiftEmpty = Utils.findRequiredViewAsType(source, R.id.ll_gift_empty, "field 'llGiftEmpty'", LinearLayout.class);
    target.ivBannerEmpty = Utils.findRequiredViewAsType(source, R.id.iv_banner_empty, "field 'ivBannerEmpty'", ImageView.class);
    // tvTitle is bound to the id tv_top_bar_name, not an id matching the field name, so renaming
    // either side must keep this pairing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_name, "field 'tvTitle'", TextView.class);
    target.tvNickname2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname2, "field 'tvNickname2'", TextView.class);
    // The back and more icons follow the same pattern and must both be ImageViews.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // vTop is stored as a plain View, so no type check is applied to it.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.clTopBar = Utils.findRequiredViewAsType(source, R.id.cl_top_bar, "field 'clTopBar'", ConstraintLayout.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared immediately while the remaining steps still use the
    // target.
    UserHomePageActivity target = this.activity;
    // A second unbind lands here because the first one nulled the reference, so listeners are
    // never removed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Drops every view reference the constructor set, so the activity no longer holds the view
    // tree after unbinding.
    target.tvTopId = null;
    target.tvTopSex = null;
    target.llTop = null;
    target.tvName = null;
    target.mFab = null;
    target.ivAvatar = null;
    target.tvRoomId = null;
    target.tvRoomName = null;
    target.tvOnlineQuantity = null;
    target.tvEnter = null;
    target.clRoom = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvConstellation = null;
    target.tvNativeLand = null;
    target.tvSignature = null;
    target.tvStarList = null;
    target.tvRichList = null;
    target.rvGift = null;
    target.indicator = null;
    target.btnSendMessage = null;
    target.mBanner = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.tvSignature2 = null;
    target.tvFansQuantity = null;
    target.llGiftEmpty = null;
    target.ivBannerEmpty = null;
    target.tvTitle = null;
    target.tvNickname2 = null;
    target.ivBack = null;
    target.ivMore = null;
    target.vTop = null;
    target.clTopBar = null;
    target.ivNew = null;

    // Listeners are removed through the saved views, which also releases each anonymous listener's
    // reference to the activity.
    fabView.setOnClickListener(null);
    fabView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    btnSendMessageView.setOnClickListener(null);
    btnSendMessageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}

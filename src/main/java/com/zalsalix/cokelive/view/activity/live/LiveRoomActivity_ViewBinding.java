/*
 * Wires the live room activity to its layout. The constructor looks up each required view under
 * source by resource id and casts it into a field on the activity. It gives nineteen of those
 * views a debounced click listener that forwards to the activity's single onViewClicked(View)
 * handler. The binding keeps its own reference to every clickable view, so unbind can detach those
 * listeners even after the activity's fields are cleared. Construct it on the UI thread once the
 * layout contains these ids, and call unbind only once.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.FloatingScreenView;
import com.zalsalix.cokelive.widget.FullChannelFloatingScreenView;
import com.zalsalix.cokelive.widget.GifView;
import com.zalsalix.cokelive.widget.GiftPopView;
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private LiveRoomActivity target;

  /**
   * Each of these fields holds a view that was given a click listener, so that unbind can remove
   * it. tvNotice2View is the only reference to its view, since the activity has no field for it.
   */
  private View ivCloseView;
  private View tvOnlineQuantityView;
  private View ivCollectView;
  private View ivMoreView;
  private View ivHostAvatarView;
  private View ivHostAvatarFrameView;
  private View tvSetNoticeView;
  private View llLeaderboardView;
  private View tvCharmResetView;
  private View ivLuckeyListView;
  private View ivTreasureChestView;
  private View ivLiveMoreView;
  private View btnGiftView;
  private View tvMessageView;
  private View ivEmojiView;
  private View ivSeatView;
  private View ivMicView;
  private View ivSpeakerView;
  private View tvNotice2View;

  /**
   * source must contain every id below. findRequiredView throws IllegalStateException, naming the
   * field description, if an id is missing. castView throws if the view is not of the declared
   * class. So a layout edit that drops or retypes one of these views fails here at bind time.
   */
  @UiThread
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found as a plain View, cast
    // into the activity field, and stored in its own binding field before its listener is
    // attached.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", LinearLayout.class);
    ivCloseView = view;
    // Every listener calls the same onViewClicked, so the activity must tell clicks apart by the
    // view, e.g. v.getId() equal to R.id.iv_close. DebouncingOnClickListener shares one enabled
    // flag across all instances and re-enables it through a post on the main thread. If two
    // different buttons are tapped within that window, only the first tap is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step. The order of these lookups has
    // no effect, since each depends only on source.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_online_quantity, "field 'tvOnlineQuantity' and method 'onViewClicked'");
    target.tvOnlineQuantity = Utils.castView(view, R.id.tv_online_quantity, "field 'tvOnlineQuantity'", TextView.class);
    tvOnlineQuantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    // The field name and the layout id differ here: ivHostAvatar is bound to R.id.iv_owner_avatar,
    // and ivHostAvatarFrame to R.id.iv_owner_avatar_frame. Search the layout by id, not by field
    // name.
    view = Utils.findRequiredView(source, R.id.iv_owner_avatar, "field 'ivHostAvatar' and method 'onViewClicked'");
    target.ivHostAvatar = Utils.castView(view, R.id.iv_owner_avatar, "field 'ivHostAvatar'", ImageView.class);
    ivHostAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_owner_avatar_frame, "field 'ivHostAvatarFrame' and method 'onViewClicked'");
    target.ivHostAvatarFrame = Utils.castView(view, R.id.iv_owner_avatar_frame, "field 'ivHostAvatarFrame'", ImageView.class);
    ivHostAvatarFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two more name mismatches: mSpeakView and mSpeakView2 come from R.id.view_anim and
    // R.id.view_anim2. tvHostCharm below is bound to R.id.tv_owner_level.
    target.mSpeakView = Utils.findRequiredViewAsType(source, R.id.view_anim, "field 'mSpeakView'", ImageView.class);
    target.mSpeakView2 = Utils.findRequiredViewAsType(source, R.id.view_anim2, "field 'mSpeakView2'", ImageView.class);
    target.ivHostEmoji = Utils.findRequiredViewAsType(source, R.id.iv_host_emoji, "field 'ivHostEmoji'", ImageView.class);
    target.ivMute = Utils.findRequiredViewAsType(source, R.id.iv_mute, "field 'ivMute'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvHostName'", TextView.class);
    target.ivHostSex = Utils.findRequiredViewAsType(source, R.id.iv_owner_sex, "field 'ivHostSex'", ImageView.class);
    target.tvHostCharm = Utils.findRequiredViewAsType(source, R.id.tv_owner_level, "field 'tvHostCharm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_notice, "field 'tvSetNotice' and method 'onViewClicked'");
    target.tvSetNotice = Utils.castView(view, R.id.tv_set_notice, "field 'tvSetNotice'", TextView.class);
    tvSetNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // clOwner and clChatRoom are cast to EasyConstraintLayout, so the layout must declare that
    // class or a subclass of it; otherwise the cast check throws.
    target.clOwner = Utils.findRequiredViewAsType(source, R.id.cl_owner, "field 'clOwner'", EasyConstraintLayout.class);
    target.rvLeaderboard = Utils.findRequiredViewAsType(source, R.id.rv_leaderboard, "field 'rvLeaderboard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_leaderboard, "field 'llLeaderboard' and method 'onViewClicked'");
    target.llLeaderboard = Utils.castView(view, R.id.ll_leaderboard, "field 'llLeaderboard'", LinearLayout.class);
    llLeaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charm_reset, "field 'tvCharmReset' and method 'onViewClicked'");
    target.tvCharmReset = Utils.castView(view, R.id.tv_charm_reset, "field 'tvCharmReset'", TextView.class);
    tvCharmResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvSeat and rvMessage are only located here; this class sets no adapter or layout manager on
    // them.
    target.rvSeat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'rvSeat'", RecyclerView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_luckey_list, "field 'ivLuckeyList' and method 'onViewClicked'");
    target.ivLuckeyList = Utils.castView(view, R.id.iv_luckey_list, "field 'ivLuckeyList'", ImageView.class);
    ivLuckeyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_treasure_chest, "field 'ivTreasureChest' and method 'onViewClicked'");
    target.ivTreasureChest = Utils.castView(view, R.id.iv_treasure_chest, "field 'ivTreasureChest'", ImageView.class);
    ivTreasureChestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottle = Utils.findRequiredViewAsType(source, R.id.tv_bottle, "field 'tvBottle'", TextView.class);
    // ivLiveMore gets a click listener, but ivLiveMoreBackground, bound further down, gets none.
    view = Utils.findRequiredView(source, R.id.iv_live_more, "field 'ivLiveMore' and method 'onViewClicked'");
    target.ivLiveMore = Utils.castView(view, R.id.iv_live_more, "field 'ivLiveMore'", ImageView.class);
    ivLiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
    // The cast requires btn_gift to be an ImageView or a subclass of it, despite the button-like
    // name.
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", ImageView.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // Custom widgets are bound the same way. mFullChannelFloatingScreenView comes from
    // R.id.lottery_floating_screen_view.
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", GiftPopView.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.gif_gift, "field 'mGifView'", GifView.class);
    target.mFloatingScreenView = Utils.findRequiredViewAsType(source, R.id.floating_screen_view, "field 'mFloatingScreenView'", FloatingScreenView.class);
    target.mFullChannelFloatingScreenView = Utils.findRequiredViewAsType(source, R.id.lottery_floating_screen_view, "field 'mFullChannelFloatingScreenView'", FullChannelFloatingScreenView.class);
    target.ivLiveMoreBackground = Utils.findRequiredViewAsType(source, R.id.iv_live_more_background, "field 'ivLiveMoreBackground'", ImageView.class);
    target.clChatRoom = Utils.findRequiredViewAsType(source, R.id.cl_chat_room, "field 'clChatRoom'", EasyConstraintLayout.class);
    // vTop and the three tag views below are stored as plain View with no cast, so any view type
    // in the layout is accepted for them.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seat, "field 'ivSeat' and method 'onViewClicked'");
    target.ivSeat = Utils.castView(view, R.id.iv_seat, "field 'ivSeat'", ImageView.class);
    ivSeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSeatTag = Utils.findRequiredView(source, R.id.iv_seat_tag, "field 'ivSeatTag'");
    view = Utils.findRequiredView(source, R.id.iv_mic, "field 'ivMic' and method 'onViewClicked'");
    target.ivMic = Utils.castView(view, R.id.iv_mic, "field 'ivMic'", ImageView.class);
    ivMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMicTag = Utils.findRequiredView(source, R.id.iv_mic_tag, "field 'ivMicTag'");
    view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'ivSpeaker' and method 'onViewClicked'");
    target.ivSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'ivSpeaker'", ImageView.class);
    ivSpeakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSpeakerTag = Utils.findRequiredView(source, R.id.iv_speaker_tag, "field 'ivSpeakerTag'");
    // tvNotice2 is bound only for its click. The activity gets no field for it, so unbind has
    // nothing to null on the activity and only removes the listener through tvNotice2View.
    view = Utils.findRequiredView(source, R.id.tv_notice2, "method 'onViewClicked'");
    tvNotice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomActivity target = this.target;
    // A second call throws here instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a later call still fails at the guard even if a line below
    // throws partway through.
    this.target = null;

    // After this block the activity's view fields are null, so activity code must not use them
    // once unbind has run.
    target.ivClose = null;
    target.tvRoomName = null;
    target.ivLock = null;
    target.tvRoomId = null;
    target.tvOnlineQuantity = null;
    target.ivCollect = null;
    target.ivMore = null;
    target.clTop = null;
    target.ivHostAvatar = null;
    target.ivHostAvatarFrame = null;
    target.mSpeakView = null;
    target.mSpeakView2 = null;
    target.ivHostEmoji = null;
    target.ivMute = null;
    target.tvHostName = null;
    target.ivHostSex = null;
    target.tvHostCharm = null;
    target.tvSetNotice = null;
    target.clOwner = null;
    target.rvLeaderboard = null;
    target.llLeaderboard = null;
    target.tvCharmReset = null;
    target.rvSeat = null;
    target.rvMessage = null;
    target.ivLuckeyList = null;
    target.ivTreasureChest = null;
    target.tvBottle = null;
    target.ivLiveMore = null;
    target.btnGift = null;
    target.tvMessage = null;
    target.clBottom = null;
    target.gift = null;
    target.mGifView = null;
    target.mFloatingScreenView = null;
    target.mFullChannelFloatingScreenView = null;
    target.ivLiveMoreBackground = null;
    target.clChatRoom = null;
    target.vTop = null;
    target.ivEmoji = null;
    target.ivSeat = null;
    target.ivSeatTag = null;
    target.ivMic = null;
    target.ivMicTag = null;
    target.ivSpeaker = null;
    target.ivSpeakerTag = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // cleared just above. Removing each listener also drops that view's link to the anonymous
    // listener and, through it, to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOnlineQuantityView.setOnClickListener(null);
    tvOnlineQuantityView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivHostAvatarView.setOnClickListener(null);
    ivHostAvatarView = null;
    ivHostAvatarFrameView.setOnClickListener(null);
    ivHostAvatarFrameView = null;
    tvSetNoticeView.setOnClickListener(null);
    tvSetNoticeView = null;
    llLeaderboardView.setOnClickListener(null);
    llLeaderboardView = null;
    tvCharmResetView.setOnClickListener(null);
    tvCharmResetView = null;
    ivLuckeyListView.setOnClickListener(null);
    ivLuckeyListView = null;
    ivTreasureChestView.setOnClickListener(null);
    ivTreasureChestView = null;
    ivLiveMoreView.setOnClickListener(null);
    ivLiveMoreView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    ivSeatView.setOnClickListener(null);
    ivSeatView = null;
    ivMicView.setOnClickListener(null);
    ivMicView = null;
    ivSpeakerView.setOnClickListener(null);
    ivSpeakerView = null;
    // This is the last listener detached; after it the binding holds no views and no activity.
    tvNotice2View.setOnClickListener(null);
    tvNotice2View = null;
  }
}

/*
 * Connects UserInfoDialog to its inflated layout. The constructor finds each view by id, casts it
 * to the field's type and stores it in the dialog's package-visible fields. For the eight
 * clickable views it also attaches a debouncing listener that forwards to onViewClicked, and it
 * keeps the View so unbind can detach that listener later. unbind nulls every field and removes
 * every listener. It can succeed only once; a second call throws IllegalStateException.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

import pl.droidsonroids.gif.GifImageView;

 public class UserInfoDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being filled; unbind sets this to null, which is how it detects a repeated call.
     */
    private UserInfoDialog target;

    /**
     * References to the clickable views are kept here so their listeners can still be removed
     * after the dialog's fields are nulled.
     */
    private View ivSetView;
    private View ivCloseView;
    private View ivAvatarView;
    private View ivAvatarFrameView;
    private View tvRewardView;
    private View tvAttentionView;
    private View tvPrivateChatView;
    private View tvHomePageView;

    @UiThread
    public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
        target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
        ivSetView = view;
        // Butterknife's debouncing listener suppresses rapid repeat clicks before it calls
        // doClick. Every clickable view forwards to the same onViewClicked, which tells them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame' and method 'onViewClicked'");
        target.ivAvatarFrame = Utils.castView(view, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", GifImageView.class);
        ivAvatarFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step, with no listener attached.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSexAndAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_and_age, "field 'tvSexAndAge'", TextView.class);
        target.tvClazz = Utils.findRequiredViewAsType(source, R.id.tv_clazz, "field 'tvClazz'", TextView.class);
        target.ivVotestotal = Utils.findRequiredViewAsType(source, R.id.iv_votestotal, "field 'ivVotestotal'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        tvAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound only as a plain View, with no cast.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'onViewClicked'");
        target.tvReward = Utils.castView(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
        tvRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_chat, "field 'tvPrivateChat' and method 'onViewClicked'");
        target.tvPrivateChat = Utils.castView(view, R.id.tv_private_chat, "field 'tvPrivateChat'", TextView.class);
        tvPrivateChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_page, "field 'tvHomePage' and method 'onViewClicked'");
        target.tvHomePage = Utils.castView(view, R.id.tv_home_page, "field 'tvHomePage'", TextView.class);
        tvHomePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoDialog target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so a later unbind call fails the check above.
        this.target = null;

        target.ivSet = null;
        target.ivClose = null;
        target.ivAvatar = null;
        target.ivAvatarFrame = null;
        target.tvName = null;
        target.tvSexAndAge = null;
        target.tvClazz = null;
        target.ivVotestotal = null;
        target.tvLevel = null;
        target.ivLevel = null;
        target.tvAttention = null;
        target.view = null;
        target.tvReward = null;
        target.tvPrivateChat = null;
        target.tvHomePage = null;
        target.tvId = null;

        // Each anonymous listener captures target, so removing the listeners stops these views
        // from keeping the dialog reachable.
        ivSetView.setOnClickListener(null);
        ivSetView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        ivAvatarFrameView.setOnClickListener(null);
        ivAvatarFrameView = null;
        tvAttentionView.setOnClickListener(null);
        tvAttentionView = null;
        tvRewardView.setOnClickListener(null);
        tvRewardView = null;
        tvPrivateChatView.setOnClickListener(null);
        tvPrivateChatView = null;
        tvHomePageView.setOnClickListener(null);
        tvHomePageView = null;
    }
}

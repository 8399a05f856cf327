/*
 * Hosts an EaseChatFragment for one conversation and links it to follow and unfollow actions.
 * initPresenter passes the intent extras to the fragment, starts a chat session if none exists and
 * subscribes to two event-bus streams. onResume asks the presenter for the follow state of the
 * "userId" extra, and the presenter answers through showAttentionState or showSetAttention, both
 * of which update the fragment's follow view. A new intent for a different user replaces this
 * screen instead of reusing it.
 */
package com.zalsalix.cokelive.view.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICChat;
import com.zalsalix.cokelive.em.EMHelper;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PChat;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.view.fragment.chat.EaseChatFragment;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

/**
 * 聊天页面
 */
public class ChatActivity2 extends BaseMvpActivity<PChat> implements ICChat.View {
    FrameLayout flChat;

    /**
     * Set in onResume from the "userId" extra. onNewIntent compares against it to decide whether
     * the intent is for the same conversation.
     */
    private String userId;
    private EaseChatFragment chatFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        Bundle bundle = getIntent().getExtras();
        // Adds isDialog=false to the extras bundle that becomes the fragment's arguments. This
        // assumes the intent carries extras.
        bundle.putBoolean("isDialog", false);

        // 环信未登录
        String imId = SPHelper.getUid();
        // When no chat session exists, logs in with the stored uid and a password made from the
        // same id with a fixed prefix, as the login screens do.
        if (!EMHelper.getInstance().isLoggedIn()) {
            EMHelper.getInstance().login2(imId, "colalive" + imId);
        }

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment under
        // this tag, so a new one is created and added only when none is found.
        chatFragment = (EaseChatFragment) fm.findFragmentByTag(EaseChatFragment.TAG);
        if (chatFragment == null) {
            chatFragment = new EaseChatFragment();
            chatFragment.setArguments(bundle);
            fm.beginTransaction().add(R.id.fl_chat, chatFragment, EaseChatFragment.TAG).commit();
        }
        observeLiveEvents();

        // Set on every initPresenter, including for a restored fragment. Only avatar clicks do
        // anything, opening that user's home page.
        chatFragment.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper() {
            @Override public void onSetMessageAttributes(EMMessage message) {}
            @Override public EaseCustomChatRowProvider onSetCustomChatRowProvider() { return null; }
            @Override
            public void onAvatarClick(String userId) {
                ActivityHelper.getInstance().openUserHome(context, userId);
            }
            @Override public void onAvatarLongClick(String username) {}
            @Override public boolean onMessageBubbleClick(EMMessage message) { return false; }
            @Override public void onMessageBubbleLongClick(EMMessage message) {}
            @Override public boolean onExtendMenuItemClick(int itemId, View view) { return false; }

            }
        );
    }

    @Override
    protected PChat createPresenter() {
        return new PChat(this);
    }

    private void observeLiveEvents() {
        // A true value on the bottle-rate stream closes the chat; null and false are ignored. Both
        // observers are bound to this activity's lifecycle.
        LiveEventBusHelper.getInstance().observeBottleRate().observe(this, complete -> {
            if (complete != null) {
                if (complete) {
                    finish();
                }
            }
        });
        // 点击关注的回调
        LiveEventBusHelper.getInstance().observeAvatar().observe(this, data -> {
            // Each avatar event goes to the presenter, and the result comes back through
            // showSetAttention.
            presenter.setAttention(data);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 查询是否已关注
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("userId", "");
        }
        presenter.checkAttention(userId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String conversationId = intent.getStringExtra("userId");
        // The same conversation id keeps this screen. A different id closes it and starts a fresh
        // one with the new intent.
        if (userId.equals(conversationId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        ((EaseChatFragment) chatFragment).onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showSetAttention(SetAttentionBean data) {
        // Updates the fragment's follow view first, then a toast says whether the user is now
        // followed or unfollowed.
        chatFragment.setAttenView(data.isAttention());
        if (data.isAttention()) {
            ToastUtil.show("已关注");
        } else {
            ToastUtil.show("已取消关注");
        }
    }

    @Override
    public void showAttentionState(Boolean data) {
        // Answer to checkAttention from onResume. It sets the follow view without a toast.
        chatFragment.setAttenView(data);
    }
}

/*
 * Shows a one-to-one chat inside a bottom sheet and keeps its follow button in step with the
 * server. Callers chain setUserId and setAttention before showIn, because initView reads both when
 * it builds or reuses the embedded EaseChatFragment. A follow tap arrives through the event bus
 * and goes to the PChat presenter. The presenter's answer comes back through showSetAttention or
 * showAttentionState, which update the local flag and the fragment's button.
 */
package com.zalsalix.cokelive.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpDialogFragment;
import com.zalsalix.cokelive.contract.ICChat;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PChat;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.view.fragment.chat.EaseChatFragment;

/**
 * 直播间私聊弹窗：在弹窗中显示与对方的单聊，可关注对方
 */
public class ChatDialog extends BaseMvpDialogFragment<PChat> implements ICChat.View {

    private static final String TAG = ChatDialog.class.getSimpleName();

    private String userId;
    private boolean attention;
    /**
     * Set in initView. The presenter callbacks below use it directly, so they rely on initView
     * having run first.
     */
    private EaseChatFragment chatFragment;

    public static ChatDialog newInstance() {
        return new ChatDialog();
    }

    public ChatDialog setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ChatDialog setAttention(boolean attention) {
        this.attention = attention;
        return this;
    }

    public void showIn(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    protected PChat createPresenter() {
        return new PChat(this);
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentManager fm = getChildFragmentManager();
        // Looks the fragment up by tag first because the child fragment manager restores its
        // fragments when the dialog is recreated. Adding a new one every time would stack two chat
        // fragments in fl_chat.
        chatFragment = (EaseChatFragment) fm.findFragmentByTag(EaseChatFragment.TAG);
        if (chatFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            bundle.putBoolean("isDialog", true);
            chatFragment = new EaseChatFragment();
            chatFragment.setArguments(bundle);
            fm.beginTransaction().add(R.id.fl_chat, chatFragment, EaseChatFragment.TAG).commit();
        }
        // Runs on both paths, so a reused fragment also shows the current follow state.
        chatFragment.setAttenView(attention);
        // 点击关注的回调
        LiveEventBusHelper.getInstance().observeAvatar().observe(this, data -> presenter.setAttention(data));
    }

    @Override
    public void showSetAttention(SetAttentionBean bean) {
        // The flag comes from the server result rather than being toggled locally, so the button
        // and the toast match what was actually saved.
        attention = bean.isAttention();
        chatFragment.setAttenView(attention);
        showMessage(attention ? "已关注" : "已取消关注");
    }

    @Override
    public void showAttentionState(Boolean isAttention) {
        // A null state means nothing is known, so the last value is kept and the button is left
        // alone.
        if (isAttention != null) {
            attention = isAttention;
            chatFragment.setAttenView(attention);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        // For example, a 2000 px tall screen gives a 1200 px sheet; the cast drops any fraction.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.6);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }
}

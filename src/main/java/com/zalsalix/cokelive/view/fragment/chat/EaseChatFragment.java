/*
 * One-to-one chat screen on the Hyphenate SDK. Arguments pick the peer, and loadData fills the
 * list from the local conversation and marks it read. A message listener, added in initView and
 * removed in onDestroyView, appends the peer's new messages while the view exists. Sending builds
 * a text message that carries the sender's profile from SPHelper, lets an optional
 * EaseChatFragmentHelper add attributes, sends it and appends it locally. Reads are announced on
 * the LiveEventBusHelper counter channel, which the conversation list observes. The follow button
 * only posts the peer id on the avatar channel, and the host reports the follow state back through
 * setAttenView.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseFragment;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 单聊页面：参数 "userId" 为对方ID，"isDialog" 为是否显示在弹窗中（直播间私聊）
 */
public class EaseChatFragment extends BaseFragment {

    public static final String TAG = EaseChatFragment.class.getSimpleName();

    ImageView ivBack;
    TextView tvName;
    TextView tvAtten;
    RecyclerView rvMessage;
    EditText etMessage;
    TextView tvSend;

    private String toChatUsername;
    private boolean isDialog;
    /**
     * Boxed so that null means no state is known yet. setAttenView may store a value before the
     * view exists, and initView applies it.
     */
    private Boolean attention;
    private EaseChatFragmentHelper chatFragmentHelper;
    /**
     * Kept across view recreation because initView builds it only once; loadData then replaces its
     * contents.
     */
    private MessageAdapter adapter;

    /**
     * Each batch is filtered to single-chat messages from the current peer; messages from anyone
     * else and group messages are ignored here.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            List<EMMessage> mine = new ArrayList<>();
            for (EMMessage message : messages) {
                if (message.getChatType() == EMMessage.ChatType.Chat
                        && TextUtils.equals(message.getFrom(), toChatUsername)) {
                    mine.add(message);
                }
            }
            if (!mine.isEmpty() && activity != null) {
                // The UI work is moved to the main thread because the SDK may call this from
                // another thread. The null checks skip the update if the view is gone by then.
                activity.runOnUiThread(() -> {
                    if (adapter != null && rvMessage != null) {
                        adapter.addData(mine);
                        scrollToBottom();
                        // Marking messages read while the chat is open keeps them out of the
                        // unread count that the following counter post makes other screens
                        // recount.
                        getConversation().markAllMessagesAsRead();
                        LiveEventBusHelper.getInstance().observeCounter().post(100001);
                    }
                });
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ease_chat;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments toChatUsername stays null; with a bundle that lacks the key it
            // becomes the empty string.
            toChatUsername = bundle.getString("userId", "");
            isDialog = bundle.getBoolean("isDialog", false);
        }
        EaseUser user = getUser(toChatUsername);
        // Shows the profile nickname when the provider has one, otherwise the raw user id.
        tvName.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : toChatUsername);
        if (attention != null) {
            setAttenView(attention);
        }
        rvMessage.setLayoutManager(new LinearLayoutManager(context));
        if (adapter == null) {
            adapter = new MessageAdapter();
            // Only avatar taps are handled; the helper receives the sender id of the tapped row.
            adapter.setOnItemChildClickListener((a, view, position) -> {
                if (view.getId() == R.id.iv_avatar && chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(adapter.getItem(position).getFrom());
                }
            });
            // Registering the id is what makes the child click listener above fire for avatar
            // views.
            adapter.addChildClickViewIds(R.id.iv_avatar);
        }
        rvMessage.setAdapter(adapter);
        // This must stay paired with the removal in onDestroyView, otherwise a listener from an
        // old view would keep appending to the adapter.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void loadData() {
        EMConversation conversation = getConversation();
        // The adapter gets its own copy, so adding rows later does not change the list returned by
        // the conversation.
        adapter.setList(new ArrayList<>(conversation.getAllMessages()));
        conversation.markAllMessagesAsRead();
        // The tabs' badge and the messages page recount what is unread.
        LiveEventBusHelper.getInstance().observeCounter().post(100001);
        scrollToBottom();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    private EMConversation getConversation() {
        // Passing true creates the conversation if none exists, so this never returns null; an
        // empty conversation created this way is skipped by the conversation list.
        return EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
    }

    private EaseUser getUser(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        // Returns null when no provider is registered; callers then fall back to the raw id.
        return provider == null ? null : provider.getUser(username);
    }

    private void scrollToBottom() {
        // Skipped for an empty list, where the last index would be -1.
        if (adapter.getItemCount() > 0) {
            rvMessage.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /**
     * 显示关注状态
     */
    public void setAttenView(boolean isAttention) {
        // The state is stored even when the view is absent, so initView can apply it later.
        attention = isAttention;
        if (tvAtten != null) {
            tvAtten.setText(isAttention ? "已关注" : "关注");
        }
    }

    public void onBackPressed() {
        // 弹窗中的聊天关闭所在弹窗
        if (isDialog) {
            // In dialog mode, the parent is dismissed only if it is a DialogFragment; otherwise
            // the back tap does nothing.
            if (getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismiss();
            }
        } else if (activity != null) {
            activity.finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_atten:
                // 由宿主处理关注
                LiveEventBusHelper.getInstance().observeAvatar().post(toChatUsername);
                break;
            case R.id.tv_send:
                // Trimmed, so blank or whitespace-only input sends nothing and keeps the field as
                // it is.
                String content = etMessage.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
                // 接收方从这些属性保存发送者资料（EMHelper）
                message.setAttribute("user_nicename", SPHelper.getNickname());
                message.setAttribute("avatar", SPHelper.getAvatar());
                message.setAttribute("sex", SPHelper.getSex());
                message.setAttribute("age", SPHelper.getAge());
                message.setAttribute("level", SPHelper.getLevel());
                message.setAttribute("isNew", SPHelper.getIsNew());
                // The helper runs after the profile attributes are set, so it can add more
                // attributes or overwrite these keys.
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onSetMessageAttributes(message);
                }
                EMClient.getInstance().chatManager().sendMessage(message);
                // The input is cleared only after the send is issued, so the text is already
                // captured in the message.
                etMessage.setText("");
                // Outgoing messages appear only through this line, because the receive listener
                // above accepts messages from the peer alone.
                adapter.addData(message);
                scrollToBottom();
                break;
        }
    }

    private class MessageAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

        MessageAdapter() {
            super(R.layout.item_chat);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, EMMessage message) {
            String name;
            String avatar;
            // Outgoing rows use the user's own profile from SPHelper. Incoming rows use the
            // profile provider and fall back to the sender id with no avatar.
            if (message.direct() == EMMessage.Direct.SEND) {
                name = SPHelper.getNickname();
                avatar = SPHelper.getAvatar();
            } else {
                EaseUser user = getUser(message.getFrom());
                name = user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : message.getFrom();
                avatar = user != null ? user.getAvatar() : null;
            }
            // Non-text bodies are shown with empty text.
            String text = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            helper.setText(R.id.tv_name, name)
                    .setText(R.id.tv_message, text);
            ImgLoader.loadAvatar(avatar, helper.getView(R.id.iv_avatar));
        }
    }

    /**
     * Host callbacks set through setChatFragmentHelper. This fragment itself calls only
     * onSetMessageAttributes, when sending, and onAvatarClick, on an avatar tap.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);
    }
}

/*
 * Shows the IM conversation list on top of the EaseUI list fragment and keeps it current.
 * onCreateView inflates the layout only once, wraps it in a Gloading holder, binds the views
 * through ButterKnife, reads the IS_DIALOG argument and subscribes to a LiveEventBus refresh
 * event. setUpView fills the list, makes a tapped row post a ToChat event carrying that
 * conversation's id, and registers connection, conversation and message listeners on EMClient.
 * onDestroyView removes those listeners again and unbinds the views. Each ordinary received
 * message refreshes the list, updates its visibility and stores the user profile carried in the
 * message attributes through DbHelper.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.gloading.Gloading;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.ChatUserEntity;
import com.zalsalix.cokelive.entity.ToChatEventEntity;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.LogUtil;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class ConversationFragment2 extends EaseConversationListFragment {
    public static final String TAG = ConversationFragment2.class.getSimpleName();
    /**
     * Package-visible so ConversationFragment2_ViewBinding can assign it; initView then hands it
     * to the base fragment.
     */
    EaseConversationList conversationListView;
    FrameLayout errorItemContainer;
    LinearLayout llEmpty;
    private Gloading.Holder loadingHolder;

    private Unbinder unbinder;
    private View rootView = null;
    /**
     * Set from the IS_DIALOG argument; it becomes the boolean carried by the ToChat event that a
     * row tap posts.
     */
    private boolean isDialog;
    /**
     * Kept so onDestroyView can remove exactly the listener instances that setUpView registered;
     * each is nulled after removal.
     */
    private EMConversationListener conversationListener;
    private EMMessageListener messageListener;

    private void readArguments() {
        Bundle args = getArguments();
        if (null != args) {
            isDialog = args.getBoolean("IS_DIALOG");
        }
    }

    private void initLoading() {
        if (loadingHolder == null) {
            // Created only once; later onCreateView calls reuse the same holder built around
            // rootView.
            loadingHolder = Gloading.getDefault().with(rootView)
                    .withRetryTask(() -> {

                    });
        }
    }

    private void initListeners() {
    }

    private void lazyLoad() {
    }

    private void updateListVisibility() {
        // IM callbacks can arrive off the main thread, so visibility changes are posted to the UI
        // thread; nothing is done if the fragment is no longer attached to an activity.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (super.loadConversationList().size() == 0) {
                conversationListView.setVisibility(View.GONE);
            } else {
                conversationListView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void observeRefreshEvent() {
        // The observer uses this fragment as its lifecycle owner. Only a non-null true value
        // triggers a refresh; false or null is ignored.
        LiveEventBusHelper.getInstance().observeBottleRate().observe(this, o -> {
            if (o != null && o) {
                refresh();
                updateListVisibility();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // hand the views bound here over to the base fragment
        super.conversationListView = conversationListView;
        super.errorItemContainer = errorItemContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // lazyLoad runs here only if the fragment is flagged visible to the user at this point.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call; if the fragment's view is created again,
        // the same rootView is reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_conversation, container, false);
        }
        initLoading();
        // Fills conversationListView, errorItemContainer and llEmpty through
        // ConversationFragment2_ViewBinding; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);


        readArguments();
        initListeners();
        observeRefreshEvent();
        // The wrapper from the loading holder, not rootView itself, becomes the fragment's view.
        return loadingHolder.getWrapper();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // connectionListener belongs to the base fragment and is added in setUpView.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        if (conversationListener != null) {
            EMClient.getInstance().chatManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            messageListener = null;
        }
        // The null check and reset keep unbind from running twice, which
        // ConversationFragment2_ViewBinding rejects with IllegalStateException.
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void setUpView() {
        // The list is hidden when there are no conversations; loadConversationList is queried
        // again below for the rows themselves.
        if (super.loadConversationList().size() == 0) {
            conversationListView.setVisibility(View.GONE);
        } else {
            conversationListView.setVisibility(View.VISIBLE);
        }
        conversationList.addAll(super.loadConversationList());
        conversationListView.init(conversationList);
        conversationListView.setOnItemClickListener(new EaseConversationList.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes conversationList, the same list that was handed to
                // conversationListView.init.
                EMConversation conversation = conversationList.get(position);

                try {
                    String currentUserName = conversation.conversationId();
                    // Both branches post the conversation id, and only the boolean differs, always
                    // equal to isDialog. Any exception is printed and the tap does nothing more.
                    if (isDialog) {
                        ToChatEventEntity eventEntity = new ToChatEventEntity(currentUserName, true);
                        LiveEventBusHelper.getInstance().observeToChat().post(eventEntity);
                    } else {
                        ToChatEventEntity eventEntity = new ToChatEventEntity(currentUserName, false);
                        LiveEventBusHelper.getInstance().observeToChat().post(eventEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);
        //会话监听
        EMClient.getInstance().chatManager().addConversationListener(conversationListener = () -> {
            LogUtil.log(TAG, "addConversationListener");
            ConversationFragment2.this.refresh();
            ConversationFragment2.this.updateListVisibility();
        });
        //消息监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                LogUtil.log(TAG, "onMessageReceived");
                ConversationFragment2.this.refresh();
                ConversationFragment2.this.updateListVisibility();
                // Only ordinary received messages reach handleMessages; command messages just
                // refresh the list.
                handleMessages(messages);
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                LogUtil.log(TAG, "onCmdMessageReceived");
                ConversationFragment2.this.refresh();
                ConversationFragment2.this.updateListVisibility();
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                LogUtil.log(TAG, "onMessageRead");
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
                LogUtil.log(TAG, "onMessageDelivered");
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                LogUtil.log(TAG, "onMessageRecalled");
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                LogUtil.log(TAG, "onMessageChanged");
            }
        });
    }

    /**
     * The flag is stored under IS_DIALOG, the key readArguments reads back during onCreateView.
     */
    public static Fragment newInstance(boolean isDialog) {

        Fragment fragment = new ConversationFragment2();
        Bundle args = new Bundle();
        args.putBoolean("IS_DIALOG", isDialog);
        fragment.setArguments(args);
        return fragment;
    }

    private void handleMessages(List<EMMessage> messages) {
        for (EMMessage message :
                messages) {
            String userId = "";
            // For group and chat-room messages the recipient id is used as the user id; for any
            // other chat type it is the sender id.
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                userId = message.getTo();
            } else {
                userId = message.getFrom();
            }

            String userName = null;

            // Each attribute read can throw HyphenateException. One that does skips saving only
            // this message's user, and the loop moves on; for example, a message without "isNew"
            // stores nothing while the next message is still handled.
            try {
                String nickname = message.getStringAttribute("user_nicename");
                userName = nickname;
                String avatar = message.getStringAttribute("avatar");
                String sex = message.getStringAttribute("sex");
                String age = message.getStringAttribute("age");
                String level = message.getStringAttribute("level");
                int isNew = message.getIntAttribute("isNew");
                saveChatUser(userId, userName, avatar, sex, age, level, isNew);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveChatUser(String userId, String name, String avatar, String sex, String age, String level, int isNew) {
        // One entity is built per message, so repeated messages from the same user call
        // insertChatUser again with the latest attributes.
        ChatUserEntity entity = new ChatUserEntity(userId, name, avatar, sex, age, level, isNew);
        DbHelper.insertChatUser(entity);
    }

}

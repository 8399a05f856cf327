// Stand-in for the app's customised EaseUI com.hyphenate.easeui.ui.EaseConversationListFragment: base fragment listing the logged-in user's conversations, latest first.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    protected final List<EMConversation> conversationList = new ArrayList<>();
    protected EaseConversationList conversationListView;
    /** Shown while the IM connection is lost. */
    protected FrameLayout errorItemContainer;

    private final Handler handler = new Handler(Looper.getMainLooper());

    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            handler.post(() -> showError(false));
        }

        @Override
        public void onDisconnected(int errorCode) {
            handler.post(() -> showError(true));
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    protected void initView() {
    }

    protected void setUpView() {
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
    }

    /**
     * Reloads the conversations and shows them, on the main thread.
     */
    public void refresh() {
        handler.post(() -> {
            conversationList.clear();
            conversationList.addAll(loadConversationList());
            if (conversationListView != null) conversationListView.refresh();
        });
    }

    /**
     * The logged-in user's conversations that hold messages, the latest first.
     */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) list.add(conversation);
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    private void showError(boolean show) {
        if (errorItemContainer != null) errorItemContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

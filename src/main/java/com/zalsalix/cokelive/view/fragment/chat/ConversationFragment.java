/*
 * Combines two sources. Local Hyphenate conversations are read directly from EMClient. Server data
 * is loaded through PConversation, which answers through the ICConversation.View callbacks below.
 * loadData starts both, and pull-to-refresh repeats it. Posts on the LiveEventBusHelper counter
 * channel, resuming and becoming visible again all rebuild the conversation list, and the counter
 * also reloads unread counts. Tapping an online user first asks the presenter for a send check and
 * keeps that user in checkedUserId until showResponse decides whether to open the chat.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICConversation;
import com.zalsalix.cokelive.entity.ChatOnlineBean;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.OfficialAssistantBean;
import com.zalsalix.cokelive.entity.SysMsgBean;
import com.zalsalix.cokelive.entity.square.UnreadNumBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.presenter.PConversation;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.ChatOnlineAdapter;
import com.zalsalix.cokelive.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * First page of the messages tab: the official assistant, system messages and comments rows with
 * their unread counts, the users online now, and the chat conversations.
 */
public class ConversationFragment extends BaseMvpFragment<PConversation> implements ICConversation.View {

    RecyclerView rvChatOnline;
    RoundImageView ivIcon;
    TextView tvName;
    TextView tvContent;
    TextView tvContent2;
    TextView tvTime2;
    ConstraintLayout clOfficialAssistant;
    ConstraintLayout clSysMsg;
    ConstraintLayout clComment;
    SmartRefreshLayout refresh;
    TextView tvUnread;
    TextView tvUnread1;
    TextView tvContent3;

    private EaseConversationList conversationListView;
    /**
     * This list is handed once to conversationListView.init, and refreshConversations refills this
     * same instance in place, so the field is final and must not be replaced.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ChatOnlineAdapter onlineAdapter;
    /**
     * Copy of the last loaded system messages, passed to the page opened from the system messages
     * row.
     */
    private final ArrayList<OfficialAssistantBean> sysMessages = new ArrayList<>();
    /**
     * The online user last tapped, whom the send check answers about.
     */
    private String checkedUserId;

    @Override
    protected PConversation createPresenter() {
        return new PConversation(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected void initView() {
        super.initView();
        // The online users show as one horizontal strip.
        rvChatOnline.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        refresh.setOnRefreshListener(layout -> {
            loadData();
            // The spinner stops after 500 ms however long the requests take; refreshDone can stop
            // it earlier.
            layout.finishRefresh(500);
        });
        // This view is looked up by id rather than bound like the others, so it is null until this
        // line runs, which is why refreshConversations checks it.
        conversationListView = contentView.findViewById(R.id.list);
        conversationListView.init(conversations);
        // The item is read from the list view at tap time, so the position maps to the current
        // sorted order.
        conversationListView.setOnItemClickListener(position ->
                ActivityHelper.getInstance().openChat(context, conversationListView.getItem(position).conversationId()));
        // Every received chat message, every push and every chat read posts on the counter channel.
        LiveEventBusHelper.getInstance().observeCounter().observe(this, count -> {
            refreshConversations();
            // The presenter is checked before use; refreshConversations above needs no such check
            // because it guards itself.
            if (presenter != null) {
                presenter.loadUnreadNum();
            }
        });
    }

    @Override
    protected void loadData() {
        refreshConversations();
        presenter.loadUnreadNum();
        // Only page 1 of the system messages is requested.
        presenter.loadSysMessages(1);
        presenter.loadOnlineUsers();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Conversations are rebuilt whenever the fragment is shown again, since it may have
            // missed changes while hidden.
            refreshConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshConversations();
    }

    /**
     * Reloads the chat conversations that hold messages, the latest first.
     */
    private void refreshConversations() {
        // If initView has not run yet, for example when onResume or a counter post comes first,
        // there is no list view to fill, so nothing happens.
        if (conversationListView == null) {
            return;
        }
        conversations.clear();
        Map<String, EMConversation> all = EMClient.getInstance().chatManager().getAllConversations();
        for (EMConversation conversation : all.values()) {
            // Conversations without a last message are skipped, such as empty ones created by
            // opening a chat. The sort below relies on this to read getMsgTime without a null.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // Comparing b before a gives newest first: last-message times 100 and 200 sort as 200,
        // then 100.
        Collections.sort(conversations, (a, b) ->
                Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        conversationListView.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_official_assistant:
                // The badge is hidden as soon as the row is tapped, without waiting for the next
                // unread count.
                tvUnread.setVisibility(View.GONE);
                // The official row opens the shared page with an empty list and the "official"
                // mode, while the system row passes the loaded sysMessages with "sysmsg".
                ActivityHelper.getInstance().openOfficialAssistant(context, new ArrayList<>(), "official");
                break;
            case R.id.cl_sys_msg:
                ActivityHelper.getInstance().openOfficialAssistant(context, sysMessages, "sysmsg");
                break;
            case R.id.cl_comment:
                tvUnread1.setVisibility(View.GONE);
                ActivityHelper.getInstance().openMyCommentList(context);
                break;
        }
    }

    /**
     * Turns a server count string into a badge. Null, empty or non-numeric text counts as 0 and
     * hides the badge; 1 to 99 are shown as they are; 150 shows as "99+".
     */
    private static void showCount(TextView badge, String count) {
        int number = 0;
        try {
            number = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            // A missing count shows no badge.
        }
        if (number > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(number > 99 ? "99+" : String.valueOf(number));
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUnreadNum(UnreadNumBean unreadNumBean) {
        // A null reply leaves the badges and texts as they were.
        if (unreadNumBean == null) {
            return;
        }
        showCount(tvUnread, unreadNumBean.getUnMsgPostReadNum());
        showCount(tvUnread1, unreadNumBean.getUnReadCommentNum());
        // These row texts read the badge visibility just set by showCount, so they must come after
        // both calls.
        tvContent.setText(tvUnread.getVisibility() == View.VISIBLE ? "你有新的官方消息" : "暂无新消息");
        tvContent3.setText(tvUnread1.getVisibility() == View.VISIBLE ? "你有新的评论" : "暂无新评论");
    }

    @Override
    public void showSysMessages(SysMsgBean[] sysMsgBeans) {
        // The list is cleared first so that an empty reply does not leave older messages for the
        // system page.
        sysMessages.clear();
        if (sysMsgBeans == null || sysMsgBeans.length == 0) {
            tvContent2.setText("暂无系统消息");
            tvTime2.setText("");
            return;
        }
        for (SysMsgBean item : sysMsgBeans) {
            sysMessages.add(new OfficialAssistantBean(item.getMsg(), item.getAddtime()));
        }
        // Element 0 supplies the row preview; the array's order is whatever the server sent.
        SysMsgBean latest = sysMsgBeans[0];
        ImgLoader.loadAvatar(latest.getAvatar(), ivIcon);
        tvName.setText(latest.getUser_nicename());
        tvContent2.setText(latest.getMsg());
        tvTime2.setText(DateUtils.formatTimestamp(latest.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void showOnlineUsers(ChatOnlineBean[] onlineUserBeans) {
        // The array is copied into a modifiable list for the adapter, and null becomes an empty
        // strip.
        List<ChatOnlineBean> users = onlineUserBeans == null
                ? new ArrayList<>() : new ArrayList<>(Arrays.asList(onlineUserBeans));
        // The adapter and its click handler are built once; later replies only replace the list.
        if (onlineAdapter == null) {
            onlineAdapter = new ChatOnlineAdapter(R.layout.item_chat_online, users);
            onlineAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The user is stored before the request so that showResponse knows whose chat to
                // open.
                checkedUserId = onlineAdapter.getItem(position).getId();
                // A tap on a user with an empty id sends no request.
                if (!TextUtils.isEmpty(checkedUserId)) {
                    presenter.sendMessage(checkedUserId);
                }
            });
            rvChatOnline.setAdapter(onlineAdapter);
        } else {
            onlineAdapter.setList(users);
        }
    }

    /**
     * Answer of the send check for the tapped online user: code 0 opens the chat.
     */
    @Override
    public void showResponse(ResponseBean responseBean) {
        // Any non-zero code only shows the server's message as a toast.
        if (responseBean.getData().getCode() != 0) {
            ToastUtil.show(responseBean.getData().getMsg());
        } else {
            ActivityHelper.getInstance().openChat(context, checkedUserId);
        }
    }

    @Override
    public void showConversationEnterRoom(EnterRoomBean enterRoomBean) {
        ActivityHelper.getInstance().enterRoomInfo(context, enterRoomBean);
    }

    @Override
    public void refreshDone() {
        // Stops the pull-to-refresh spinner as soon as the presenter reports completion.
        refresh.finishRefresh();
    }
}

// Stand-in for the app's customised EaseUI com.hyphenate.easeui.widget.EaseConversationList: a list of conversations (name, unread count, last message, time).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private List<EMConversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given list; refresh() shows its changes.
     */
    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        setAdapter(adapter);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            if (listener != null) listener.onClick(position);
        });
    }

    private static String nameOf(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider == null ? null : provider.getUser(username);
        return user == null ? username : user.getNickname();
    }

    private static String textOf(EMMessage message) {
        if (message == null) return "";
        EMMessageBody body = message.getBody();
        if (body instanceof EMTextMessageBody) return ((EMTextMessageBody) body).getMessage();
        if (body instanceof EMCmdMessageBody) return ((EMCmdMessageBody) body).action();
        return "";
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
            EMConversation conversation = conversations.get(position);
            EMMessage last = conversation.getLastMessage();
            int unread = conversation.getUnreadMsgCount();
            row.name.setText(nameOf(conversation.conversationId()));
            row.unread.setText(unread > 0 ? String.valueOf(unread) : "");
            row.unread.setVisibility(unread > 0 ? VISIBLE : GONE);
            row.message.setText(textOf(last));
            row.time.setText(last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
            return row;
        }
    }

    private static class Row extends LinearLayout {
        final TextView name;
        final TextView unread;
        final TextView time;
        final TextView message;

        Row(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int padding = dp(context, 12);
            setPadding(padding, padding, padding, padding);
            LinearLayout top = new LinearLayout(context);
            name = text(context, 16, Color.BLACK);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            unread = text(context, 12, Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(dp(context, 6), 0, dp(context, 6), 0);
            time = text(context, 12, Color.GRAY);
            top.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            top.addView(unread);
            top.addView(time);
            message = text(context, 14, Color.DKGRAY);
            message.setSingleLine(true);
            addView(top);
            addView(message);
        }

        private static TextView text(Context context, int sp, int color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            return view;
        }

        private static int dp(Context context, int dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }
}

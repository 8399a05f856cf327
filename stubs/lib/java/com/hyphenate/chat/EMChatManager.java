// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMChatManager: sends messages to users of this process, keeps each user's conversations and delivers what arrived while the user was away at login.
package com.hyphenate.chat;

import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    /** Each user's conversations, by the other party's user name. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** Messages each user has received and not yet been told of. */
    private final Map<String, List<EMMessage>> pending = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Does nothing in this stub, since the conversations are never stored anywhere else; the SDK's
     * method reads the saved conversations from its local database into memory.
     */
    public void loadAllConversations() {
        // all conversations are held in memory
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String me = client.getCurrentUser();
        Map<String, EMConversation> mine = me == null ? null : conversations.get(me);
        return mine == null ? new HashMap<>() : new LinkedHashMap<>(mine);
    }

    public synchronized EMConversation getConversation(String username) {
        String me = client.getCurrentUser();
        Map<String, EMConversation> mine = me == null ? null : conversations.get(me);
        return mine == null ? null : mine.get(username);
    }

    /**
     * The type argument is ignored in this stub, which creates every conversation alike; the SDK
     * creates the conversation as the given type (single chat, group or chat room).
     */
    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String me = client.getCurrentUser();
        if (me == null || !createIfNotExists) return getConversation(username);
        return conversation(me, username);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Sends a one-to-one message from the logged-in user; command messages are not kept in
     * conversations.
     */
    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        String to = message.getTo();
        if (me == null || to == null || to.isEmpty()) return;
        EMMessage received;
        synchronized (this) {
            message.setFrom(me);
            received = message.copyForReceiver();
            if (message.getType() == EMMessage.Type.TXT) {
                conversation(me, to).add(message);
                conversation(to, me).add(received);
            }
            List<EMMessage> inbox = pending.get(to);
            if (inbox == null) {
                inbox = new ArrayList<>();
                pending.put(to, inbox);
            }
            inbox.add(received);
        }
        client.handler.post(() -> {
            for (EMConversationListener listener : conversationListeners) listener.onCoversationUpdate();
        });
        if (to.equals(me)) deliverPending(me);
    }

    /** Tells the listeners of user what reached them while they were away. */
    void deliverPending(String user) {
        List<EMMessage> texts = new ArrayList<>();
        List<EMMessage> commands = new ArrayList<>();
        synchronized (this) {
            List<EMMessage> inbox = pending.remove(user);
            if (inbox == null) return;
            for (EMMessage message : inbox) {
                (message.getType() == EMMessage.Type.CMD ? commands : texts).add(message);
            }
        }
        client.handler.post(() -> {
            if (!user.equals(client.getCurrentUser())) return;
            for (EMMessageListener listener : messageListeners) {
                if (!texts.isEmpty()) listener.onMessageReceived(texts);
                if (!commands.isEmpty()) listener.onCmdMessageReceived(commands);
            }
        });
    }

    private EMConversation conversation(String owner, String other) {
        Map<String, EMConversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        EMConversation conversation = map.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            map.put(other, conversation);
        }
        return conversation;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null) messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        if (listener != null) conversationListeners.add(listener);
    }

    public void removeConversationListener(EMConversationListener listener) {
        conversationListeners.remove(listener);
    }
}

// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMConversation: one user's one-to-one conversation with another, with its unread count.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    /**
     * Only Chat exists in this stub; the SDK's enum also has GroupChat and ChatRoom.
     */
    public enum EMConversationType {
        Chat
    }

    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    public String conversationId() {
        return conversationId;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) count++;
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) message.setUnread(false);
    }
}

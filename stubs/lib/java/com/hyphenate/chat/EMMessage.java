// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMessage: a one-to-one text or command message with extension attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    /** Error code of a missing or mistyped attribute. */
    private static final int ATTRIBUTE_NOT_FOUND = 500;

    /**
     * Only text and command messages exist here; the SDK's enum also has image, voice, video,
     * location, file and others.
     */
    public enum Type {TXT, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    private String from;
    private String to;
    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private long msgTime;
    private boolean unread;

    private EMMessage(Type type) {
        this.type = type;
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    /** The copy the addressee receives. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type);
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.body = body;
        copy.attributes.putAll(attributes);
        copy.msgTime = msgTime;
        copy.unread = true;
        return copy;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * This stub takes String and int attributes only; the SDK also takes boolean, long and JSON
     * values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof String)) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        }
        return (String) value;
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof Integer)) {
            throw new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        }
        return (Integer) value;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}

// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMMessageListener: messages arriving for the logged-in user.
package com.hyphenate;

import com.hyphenate.chat.EMGroupReadAck;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);

    default void onGroupMessageRead(List<EMGroupReadAck> groupReadAcks) {
    }

    default void onReadAckForGroupMessageUpdated() {
    }
}

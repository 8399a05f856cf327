/*
 * Declares how room messages move: sendOrder sends MessageEntity data to one userNo and reports
 * through an Agora RTM ResultCallback, sendMessage takes no recipient, and processMessage accepts
 * a received RtmMessage.
 */
package com.zalsalix.cokelive.agora.manager;

import com.zalsalix.cokelive.agora.model.MessageEntity;

import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmMessage;

public interface MessageManager {

    void sendOrder(String userNo, MessageEntity messageData, ResultCallback<Void> resultCallback);

    void sendMessage(MessageEntity messageData);

    int addMessage(MessageEntity messageData);

    void processMessage(RtmMessage message);
}

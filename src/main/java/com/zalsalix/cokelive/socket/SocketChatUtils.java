/*
 * Static helpers that push a message over a SocketClient's giftmsg event; given a null client,
 * either call returns without sending.
 */
package com.zalsalix.cokelive.socket;

import com.zalsalix.cokelive.agora.model.MessageEntity;

public class SocketChatUtils {
    /**
     * 发送消息
     */
    public static void sendLotteryMessage(SocketClient socketClient, MessageEntity messageEntity) {
        if (socketClient == null)
            return;
        // Tagging the message with the lottery service makes receivers route it to onLottery.
        messageEntity.setService(SocketConstants.app_allChannelLottery);
        socketClient.sendGift(messageEntity.toJsonString());
    }


    public static void sendMessage(SocketClient socketClient, String sendMessage) {
        if (socketClient == null)
            return;
        socketClient.sendGift(sendMessage);
    }

}

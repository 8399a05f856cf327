/*
 * Callbacks from SocketClient, delivered through its SocketHandler on the Looper of the thread
 * that built the client.
 */
package com.zalsalix.cokelive.socket;

import com.zalsalix.cokelive.agora.model.MessageEntity;

public interface SocketMessageListener {
    void onConnect(boolean success);
    void onLottery(MessageEntity messageEntity);
    void onGift(MessageEntity messageEntity);
    void onDisconnect();
    void onTurntable(MessageEntity messageEntity);
    void onOtherLeave(String roomId);

}

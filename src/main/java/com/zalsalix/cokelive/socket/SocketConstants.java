/*
 * Names shared by the client and the server: the EVENT_ and GIFT_MSG values are socket.io event
 * names, while the app_ values are service tags carried inside a MessageEntity and compared in
 * dispatchServiceMessage.
 */
package com.zalsalix.cokelive.socket;

public class SocketConstants {

    public static final String EVENT_BROADCASTING_LISTEN = "broadcastingListen";//房间内广播消息
    public static final String EVENT_CONN = "conn"; //连接消息
    public static final String EVENT_QUIT_ROOM = "quitRoom"; //退出房间

    public static final String GIFT_MSG = "giftmsg";//礼物

    public static final String app_allChannelGift = "app_allChannelGift";//礼物消息

    public static final String app_allChannelLottery = "app_allChannelLottery"; //中奖消息

    public static final String app_allChannelTurntable = "app_allChannelTurntable";//转盘中奖消息

}

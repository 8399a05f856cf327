/*
 * Keeps one SocketClient for the app behind a lazily created shared instance. connect replaces any
 * existing client with a new one for the chat server url from SPHelper. clientListener sits
 * between that client and the public listener: room, gift, lottery and turntable events are
 * forwarded, while connect and disconnect results are only logged. setListener must be called
 * before such events arrive, because the forwarding calls use listener without a null check.
 */
package com.zalsalix.cokelive.socket;

import android.util.Log;

import com.zalsalix.cokelive.agora.model.ChannelData;
import com.zalsalix.cokelive.agora.model.MessageEntity;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {
    private final String TAG = SocketManager.class.getSimpleName();

    private static SocketManager instance;

    private SocketClient client;

    private SocketMessageListener clientListener;
    public  SocketMessageListener listener;

    public SocketManager() {

        ChannelData channelData = new ChannelData();

        clientListener = new SocketMessageListener() {

            @Override
            public void onOtherLeave(String roomId) {
                listener.onOtherLeave(roomId);

            }

            @Override
            public void onConnect(boolean success) {
                LogUtil.log("SOCKET", (Object) (success ? "连接成功" : "连接失败"));
                Log.e(TAG, "onConnect: " + (!success ? "连接失败" : "连接成功"));
            }

            @Override
            public void onLottery(MessageEntity messageEntity) {
                listener.onLottery(messageEntity);

            }

            @Override
            public void onGift(MessageEntity messageEntity) {
                listener.onGift(messageEntity);
                LogUtil.log("SOCKET", (Object) "断开连接");

            }

            @Override
            public void onDisconnect() {
                LogUtil.log("SOCKET", (Object) "断开连接");
                Log.e(TAG, "onDisConnect: " + "断开连接");
            }

            @Override
            public void onTurntable(MessageEntity messageEntity) {
                listener.onTurntable(messageEntity);

            }


        };
    }

    public static SocketManager getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from creating two managers.
        if (instance == null) {
            synchronized (SocketManager.class) {
                if (instance == null) {
                    instance = new SocketManager();
                }
            }
        }
        return instance;
    }

    public void connect() {
        Log.e(TAG, "socketConnect: 连接2");

        // Releasing the old client first detaches its callbacks, so only the new connection
        // reaches clientListener.
        if (client != null) {
            client.release();
            client = null;
        }
        // An empty chat server url yields a client with no socket, on which every call does
        // nothing.
        client = new SocketClient(SPHelper.getChatServer(), clientListener);
        client.connect("");

    }

    public void disconnect() {
        Log.e(TAG, "socketConnect: 断开连接2");
        if (client != null) {
            client.release();
            client = null;
        }
    }

    public SocketClient getClient() {
        return client;
    }

    public void setListener(SocketMessageListener listener) {
        this.listener = listener;
    }

    public void joinRoom(String roomId) {
        JSONObject data = new JSONObject();
        try {
            // The id is wrapped in JSON, so the string "42" is sent as {"roomId":"42"}.
            data.put("roomId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (client != null) {
            client.joinRoom(data.toString());
        }
    }

    public void sendGift(MessageEntity messageEntity) {
        // Unlike SocketChatUtils, this method does not check client for null, so connect must have
        // been called first.
        messageEntity.setService(SocketConstants.app_allChannelGift);
        client.sendGift(messageEntity.toJsonString());
    }

}

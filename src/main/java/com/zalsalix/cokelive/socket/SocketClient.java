/*
 * Wraps a socket.io connection. The constructor creates the socket and registers listeners for
 * connection lifecycle and server events, and each listener turns its payload into an Android
 * Message posted to SocketHandler. SocketHandler runs on the Looper of the thread that built the
 * client, parses the payloads and calls the matching SocketMessageListener method, so callbacks
 * arrive on that thread rather than on the socket's thread. Each connect event emits an online
 * event with the stored uid and token. release detaches all listeners, disconnects and stops
 * further callbacks.
 */
package com.zalsalix.cokelive.socket;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zalsalix.cokelive.agora.model.MessageEntity;
import com.zalsalix.cokelive.entity.square.SocketNewEntity;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.net.utils.JsonUtil;
import com.zalsalix.cokelive.util.LogUtil;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * socket.io客户端实现类
 *
 */
public class SocketClient{

    /**
     * This stays null when the url was empty or IO.socket failed; every public method checks it
     * first, so such a client does nothing.
     */
    private Socket socket;
    /**
     * release sets this to null, and the listeners check it, so events arriving afterwards are
     * dropped.
     */
    private SocketHandler handler;
    private String roomId;
    public SocketClient(String url, final SocketMessageListener listener) {
        if(!TextUtils.isEmpty(url)){
            try {
                IO.Options opts = new IO.Options();
                // forceNew gives this client its own connection instead of a cached one shared for
                // the same url, and reconnection lets socket.io retry after a drop. The timeout is
                // in milliseconds: 60*1000 = 60000, one minute.
                opts.forceNew = true;
                opts.reconnection = true;
                opts.timeout = 60*1000;
                socket = IO.socket(url, opts);

                // socket.io's built-in lifecycle events are registered first, then the
                // server-defined event names from SocketConstants.
                socket.on(Socket.EVENT_CONNECT, connectListener);
                socket.on(Socket.EVENT_DISCONNECT, disconnectListener);
                socket.on(Socket.EVENT_CONNECT_ERROR, connectErrorListener);
                socket.on(Socket.EVENT_CONNECT_TIMEOUT, connectTimeoutListener);
                socket.on(Socket.EVENT_RECONNECT, reconnectListener);
                socket.on(SocketConstants.EVENT_CONN, connAckListener);
                socket.on(SocketConstants.EVENT_BROADCASTING_LISTEN, broadcastListener);
                socket.on(SocketConstants.GIFT_MSG, giftListener);
                socket.on(SocketConstants.EVENT_QUIT_ROOM, quitRoomListener);


                // The handler is created last, so if IO.socket throws, handler stays null too and
                // the listeners ignore all events.
                handler = new SocketHandler(listener);


            } catch (Exception e) {
                LogUtil.log("socket", (Object) ("socket url 异常--->"+e.getMessage()));
            }

        }
    }


    private Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            LogUtil.log("socket", (Object) ("--onConnect-->" + objects));
            // Each time the connect event fires, the user is announced to the server through
            // registerOnline.
            registerOnline();
        }
    };

    private Emitter.Listener reconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            LogUtil.log("socket", (Object) ("--reConnect-->" + objects));
        }
    };
    private Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            LogUtil.log("socket", (Object) ("--onDisconnect-->" + objects));
            // This is reported to the listener as onDisconnect; release removes this listener
            // before disconnecting, so a deliberate release is not reported.
            if(handler != null)
                handler.sendEmptyMessage(SocketHandler.SERVICE_DISCONNECED);
        }
    };


    private Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            LogUtil.log("socket", (Object) ("--onConnectError-->" + objects));
        }
    };
    private Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            LogUtil.log("socket", (Object) ("--onConnectTimeOut-->" + objects));
        }
    };
    private Emitter.Listener connAckListener = new Emitter.Listener() {

        @Override
        public void call(Object... objects) {
            if (handler != null) {
                try {
                    // The first argument is expected to be a JSON array whose first element is the
                    // status. For ["ok"] msg.obj is true, and for any other string it is false. A
                    // JSONException is only printed, and nothing is posted.
                    JSONArray ack = (JSONArray) objects[0];
                    String reportValue = ack.getString(0);
                    LogUtil.log("socket", (Object) ("--onConn-->" + reportValue));
                    Message msg = Message.obtain();
                    msg.what = SocketHandler.SERVICE_CONN_ACK;
                    msg.obj = reportValue.equals("ok");
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private Emitter.Listener broadcastListener = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            if (handler != null) {
                try {
                    // Each element becomes its own message: an array of three strings posts three
                    // SERVICE_CONN_GIFT messages, each parsed separately by
                    // dispatchServiceMessage.
                    JSONArray ack = (JSONArray) args[0];
                    for (int i=0; i<ack.length();i++){
                        Message msg = Message.obtain();
                        msg.what = SocketHandler.SERVICE_CONN_GIFT;

                        msg.obj = ack.getString(i);
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    private Emitter.Listener quitRoomListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (handler != null) {
                try {
                    Message msg = Message.obtain();
                    msg.what = SocketHandler.SERVICE_QUIT_ROOM;
                    // The raw first argument is posted; handleMessage casts it to String, and a
                    // payload that is not a string throws there and is printed.
                    msg.obj = args[0];
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    private Emitter.Listener giftListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (handler != null) {
                try {
                    Message msg = Message.obtain();
                    msg.what = SocketHandler.SERVICE_CONN_GIFT;
                    // This uses the same what code as the broadcast items, so direct giftmsg
                    // events go through the same dispatch.
                    msg.obj = args[0];
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The class is static and holds only the listener, so queued messages do not keep the
     * SocketClient itself reachable.
     */
    private static class SocketHandler extends Handler {
        /**
         * Message codes shared by the emitter listeners and handleMessage; the values only need to
         * be distinct.
         */
        public static final int SERVICE_CONN_ACK = 0;//socket成功
        public static final int SERVICE_QUIT_ROOM = 1;//socket消息
        public static final int SERVICE_DISCONNECED = 2;
        public static final int SERVICE_CONN_GIFT = 3;
        private SocketMessageListener listener;

        public SocketHandler(SocketMessageListener listener){
            // The weak reference is dereferenced at once, so the field holds a normal reference
            // until detach clears it.
            this.listener = new WeakReference<>(listener).get();
        }


        @Override
        public void handleMessage(Message msg) {
            // After detach, any messages still queued are dropped here.
            if(listener == null)
                return;

            switch (msg.what) {
                case SERVICE_CONN_ACK:
                    listener.onConnect((Boolean) msg.obj);
                    break;
                // Errors from either parsing path are printed and swallowed, so one bad payload
                // does not stop the handling of later messages.
                case SERVICE_QUIT_ROOM:
                    try {
                        handleRoomLeave((String) msg.obj);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case SERVICE_CONN_GIFT:
                    try {
                        dispatchServiceMessage((String)msg.obj);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    break;
                case SERVICE_DISCONNECED:
                    listener.onDisconnect();
                    break;
            }
        }

        private void dispatchServiceMessage(String message) {
            MessageEntity entity = JsonUtil.parseJsonWithGson(message, MessageEntity.class);
            LogUtil.log("Milo", (Object) ("milo收到 socket -> " + entity.toJsonString()));

            // A null service makes the String switch throw a NullPointerException, which
            // handleMessage catches; an unknown service matches no case and is ignored.
            switch (entity.getService()) {
                case SocketConstants.app_allChannelGift:
                    listener.onGift(entity);
                    break;
                case SocketConstants.app_allChannelLottery:
                    listener.onLottery(entity);
                    break;
                case SocketConstants.app_allChannelTurntable:
                    listener.onTurntable(entity);
                    break;
            }
        }

        private void handleRoomLeave(String message) throws Throwable {
            Log.e("socket", "收到socket--->"+message);
            // Only the roomId field of the parsed payload is forwarded.
            SocketNewEntity socketNewEntity = JsonUtil.parseJsonWithGson(message, SocketNewEntity.class);
            listener.onOtherLeave(socketNewEntity.getRoomId());

        }

        /**
         * release calls this; it cuts the handler off from the listener without removing messages
         * already queued.
         */
        public void detach(){
            listener = null;
        }

    }



    private void registerOnline() {
        JSONObject data = new JSONObject();

        try {
            // The credentials are read from SPHelper when the connect event fires, not when the
            // client is built.
            data.put("uid", SPHelper.getUid());
            data.put("token", SPHelper.getToken());
            // The payload is sent as a JSON string, not as a JSONObject.
            socket.emit("online" , data.toString());
            LogUtil.log("socket", (Object) ("--onConn-->" + "33" + roomId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts connecting and returns at once; the connect event then triggers registerOnline, and
     * the server's conn reply reaches onConnect.
     */
    public void connect(String token){
        if(socket != null)
            socket.connect();
    }
    public void joinRoom(String roomId){
        if(socket != null){
            Log.e("socket", "socketConnect: 进入房间" + roomId);
            // roomId is emitted unchanged; SocketManager passes a JSON string such as
            // {"roomId":"42"}.
            socket.emit("enterRoom", roomId);
        }
    }

    public void release(){
        if(socket != null){
            // Removing every listener before disconnecting keeps the disconnect event from
            // reaching the handler, and detach then drops any messages already queued.
            socket.off();
            socket.disconnect();
        }
        if(handler!= null)
            handler.detach();
        handler = null;
        roomId = null;
    }

    public void leaveRoom(){
        if(socket != null){
            Log.e("socket", "socketConnect: 离开房间");
            // Emits quitRoom with no payload; the same name is also listened for as
            // EVENT_QUIT_ROOM, and those events reach onOtherLeave.
            socket.emit("quitRoom");
        }
    }


    public void sendGift(String messageEntityString) {
        if (socket != null) {
            Log.e("socket", "socketConnect: 赠送礼物" + messageEntityString);
            // Gift and lottery messages share this event, and the receiver tells them apart by the
            // service field.
            socket.emit("giftmsg", messageEntityString);
        }
    }


}

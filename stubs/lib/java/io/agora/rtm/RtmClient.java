// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmClient (real-time messaging, native): clients of this process log in, join channels and send channel and peer messages to each other.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {

    static final int CONNECTION_STATE_DISCONNECTED = 1;
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;

    private static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    private static final int LOGIN_ERR_ALREADY_LOGIN = 8;
    private static final int LOGOUT_ERR_USER_NOT_LOGGED_IN = 102;
    private static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    private static final int PEER_MESSAGE_ERR_INVALID_USERID = 6;
    private static final int PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = 102;
    private static final int ATTRIBUTE_OPERATION_ERR_NOT_READY = 1;

    /** Logged-in clients of this process by user id. */
    static final Map<String, RtmClient> ONLINE = new HashMap<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    private final RtmClientListener listener;
    private final Map<String, String> localAttributes = new HashMap<>();
    final List<RtmChannel> channels = new ArrayList<>();
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (ONLINE) {
            if (userId == null || userId.trim().isEmpty()) {
                fail(callback, LOGIN_ERR_INVALID_ARGUMENT, "invalid user id");
                return;
            }
            if (this.userId != null) {
                fail(callback, LOGIN_ERR_ALREADY_LOGIN, "already logged in");
                return;
            }
            this.userId = userId;
            ONLINE.put(userId, this);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            }
        });
        succeed(callback, null);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (ONLINE) {
            if (userId == null) {
                fail(callback, LOGOUT_ERR_USER_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (RtmChannel channel : new ArrayList<>(channels)) {
                channel.leaveLocked();
            }
            if (ONLINE.get(userId) == this) ONLINE.remove(userId);
            userId = null;
            localAttributes.clear();
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
            }
        });
        succeed(callback, null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) return null;
        return new RtmChannel(this, channelId, channelListener);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        RtmClient peer;
        synchronized (ONLINE) {
            if (userId == null) {
                fail(callback, PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (peerId == null || peerId.isEmpty()) {
                fail(callback, PEER_MESSAGE_ERR_INVALID_USERID, "invalid peer id");
                return;
            }
            peer = ONLINE.get(peerId);
            if (peer == null) {
                fail(callback, PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer is offline");
                return;
            }
        }
        final String from = userId;
        final RtmMessage copy = new RtmMessage(message.getText());
        peer.handler.post(() -> {
            if (peer.listener != null) peer.listener.onMessageReceived(copy, from);
        });
        succeed(callback, null);
    }

    public void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        synchronized (ONLINE) {
            if (userId == null) {
                fail(callback, ATTRIBUTE_OPERATION_ERR_NOT_READY, "not logged in");
                return;
            }
            localAttributes.clear();
            for (RtmAttribute attribute : attributes) {
                localAttributes.put(attribute.getKey(), attribute.getValue());
            }
        }
        succeed(callback, null);
    }

    public void getUserAttributes(String peerId, ResultCallback<List<RtmAttribute>> callback) {
        List<RtmAttribute> result = new ArrayList<>();
        synchronized (ONLINE) {
            if (userId == null) {
                fail(callback, ATTRIBUTE_OPERATION_ERR_NOT_READY, "not logged in");
                return;
            }
            RtmClient peer = ONLINE.get(peerId);
            if (peer != null) {
                for (Map.Entry<String, String> entry : peer.localAttributes.entrySet()) {
                    result.add(new RtmAttribute(entry.getKey(), entry.getValue()));
                }
            }
        }
        succeed(callback, result);
    }

    /**
     * Here release only logs out, so the same client can log in again; after release on the SDK's
     * RtmClient, the instance is not to be used any more.
     */
    public void release() {
        logout(null);
    }

    <T> void succeed(ResultCallback<T> callback, T result) {
        if (callback != null) handler.post(() -> callback.onSuccess(result));
    }

    void fail(ResultCallback<?> callback, int code, String description) {
        if (callback != null) handler.post(() -> callback.onFailure(new ErrorInfo(code, description)));
    }
}

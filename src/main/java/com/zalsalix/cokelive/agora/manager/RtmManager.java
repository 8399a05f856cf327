/*
 * Wraps one RTM client and at most one room channel in a process-wide singleton. init creates the
 * client once; until then, login, joinChannel and peer messages fail through their callback.
 * joinChannel reuses the current channel when the id matches, and otherwise releases it and
 * creates a new one. After a successful join it fetches the member list for onInitMembers.
 * mLocalAttributes keeps every attribute set so far, so each setLocalUserAttributes call publishes
 * the full set again. leave clears the attributes along with the channel and then logs out. Client
 * and channel events go to one listener.
 */
package com.zalsalix.cokelive.agora.manager;

import android.content.Context;
import android.util.Log;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room messaging over RTM: login, the room's channel, channel and peer messages, and the user
 * attributes that tell other members who joined. Events reach one RtmEventListener.
 */
public class RtmManager {

    private static final String TAG = RtmManager.class.getSimpleName();

    public interface RtmEventListener {
        void onInitMembers(List<RtmChannelMember> members);

        void onMemberJoined(String userId, Map<String, String> attributes);

        void onMemberLeft(String userId);

        void onChannelAttributesLoaded();

        void onChannelAttributesUpdated(Map<String, String> attributes);

        void onMessageReceived(RtmMessage message);
    }

    private static RtmManager instance;

    private final Context mContext;
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    private RtmEventListener mListener;
    /**
     * Local record of this user's published attributes. Each publish replaces the whole set on the
     * client, so this map is the only record of keys set earlier.
     */
    private final Map<String, String> mLocalAttributes = new HashMap<>();

    private RtmManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static RtmManager instance(Context context) {
        if (instance == null) {
            synchronized (RtmManager.class) {
                if (instance == null) instance = new RtmManager(context);
            }
        }
        return instance;
    }

    public void setListener(RtmEventListener listener) {
        mListener = listener;
    }

    public void init(String appId) {
        if (mRtmClient != null) return;
        try {
            mRtmClient = RtmClient.createInstance(mContext, appId, mClientListener);
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage());
        }
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (mRtmClient == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(101, "not initialized"));
            return;
        }
        mRtmClient.login(token, userId, callback);
    }

    /**
     * Sets one attribute of this user; the others set before are kept.
     */
    public void setLocalUserAttributes(String key, String value) {
        if (mRtmClient == null) return;
        // After ("a","1") and then ("b","2"), both a=1 and b=2 are sent; setting "a" again changes
        // only its value. Calls made before init return early, and their attribute is not
        // recorded.
        mLocalAttributes.put(key, value);
        List<RtmAttribute> attributes = new ArrayList<>();
        for (Map.Entry<String, String> entry : mLocalAttributes.entrySet()) {
            attributes.add(new RtmAttribute(entry.getKey(), entry.getValue()));
        }
        // The null callback means the outcome of publishing is not reported.
        mRtmClient.setLocalUserAttributes(attributes, null);
    }

    public void joinChannel(String channelId, ResultCallback<Void> callback) {
        if (mRtmClient == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(101, "not initialized"));
            return;
        }
        // A channel for another id is released before a new one is made. A channel for the same id
        // is reused, so a repeated join goes to the same object.
        if (mRtmChannel != null && !mRtmChannel.getId().equals(channelId)) {
            mRtmChannel.release();
            mRtmChannel = null;
        }
        if (mRtmChannel == null) mRtmChannel = mRtmClient.createChannel(channelId, mChannelListener);
        // The local copy ties the callbacks to this channel even if mRtmChannel changes before
        // they run.
        final RtmChannel channel = mRtmChannel;
        channel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The caller hears of success first. onInitMembers comes later, and only if
                // getMembers succeeds.
                if (callback != null) callback.onSuccess(aVoid);
                channel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
                    @Override
                    public void onSuccess(List<RtmChannelMember> members) {
                        if (mListener != null) mListener.onInitMembers(members);
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        Log.e(TAG, "getMembers: " + errorInfo);
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (callback != null) callback.onFailure(errorInfo);
            }
        });
    }

    /**
     * Leaves the room's channel and stays logged in.
     *
     * @param release also drop the channel, so that the next join makes a new one
     */
    public void leaveChannel(ResultCallback<Void> callback, boolean release) {
        // A snapshot, so the field can be cleared now while the leave still completes on the old
        // channel.
        final RtmChannel channel = mRtmChannel;
        if (channel == null) {
            // With no channel there is nothing to leave, so the call counts as success.
            if (callback != null) callback.onSuccess(null);
            return;
        }
        // The field is cleared at once, so a join started before this leave finishes creates a new
        // channel.
        if (release) mRtmChannel = null;
        channel.leave(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The dropped channel is released on both outcomes, success and failure.
                if (release) channel.release();
                if (callback != null) callback.onSuccess(aVoid);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (release) channel.release();
                if (callback != null) callback.onFailure(errorInfo);
            }
        });
    }

    /**
     * Leaves the channel and logs out.
     */
    public void leave(ResultCallback<Void> callback) {
        // The channel leave is started but not waited for; logout follows straight after.
        leaveChannel(null, true);
        // Cleared so that attributes from this session are not published again after the next
        // login.
        mLocalAttributes.clear();
        if (mRtmClient == null) {
            if (callback != null) callback.onSuccess(null);
            return;
        }
        mRtmClient.logout(callback);
    }

    /**
     * Leaves the channel and logs out, with no result to report.
     */
    public void leave2() {
        leave(null);
    }

    public void sendMessage(String text, ResultCallback<Void> callback) {
        // Needs both a client and a channel object; otherwise it fails through the callback
        // without sending.
        if (mRtmClient == null || mRtmChannel == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(1, "not in a channel"));
            return;
        }
        mRtmChannel.sendMessage(mRtmClient.createMessage(text), callback);
    }

    public void sendMessageToPeer(String userId, String text, ResultCallback<Void> callback) {
        if (mRtmClient == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(101, "not initialized"));
            return;
        }
        mRtmClient.sendMessageToPeer(userId, mRtmClient.createMessage(text), callback);
    }

    private final RtmClientListener mClientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            Log.i(TAG, String.format("onConnectionStateChanged %d %d", state, reason));
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
            // Peer messages and channel messages reach the same listener method, without the
            // sender's id.
            if (mListener != null) mListener.onMessageReceived(message);
        }
    };

    private final RtmChannelListener mChannelListener = new RtmChannelListener() {
        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            if (mListener != null) mListener.onMessageReceived(message);
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            final String userId = member.getUserId();
            // The member's attributes are fetched before the listener hears of the join. If the
            // fetch fails, the join is only logged and never reported.
            mRtmClient.getUserAttributes(userId, new ResultCallback<List<RtmAttribute>>() {
                @Override
                public void onSuccess(List<RtmAttribute> attributes) {
                    Map<String, String> map = new HashMap<>();
                    for (RtmAttribute attribute : attributes) {
                        map.put(attribute.getKey(), attribute.getValue());
                    }
                    if (mListener != null) mListener.onMemberJoined(userId, map);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Log.e(TAG, "getUserAttributes: " + errorInfo);
                }
            });
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            // A leave needs no lookup, so it reaches the listener at once.
            if (mListener != null) mListener.onMemberLeft(member.getUserId());
        }
    };
}

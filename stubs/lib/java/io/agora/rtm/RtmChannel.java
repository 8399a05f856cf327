// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmChannel: a channel whose messages reach its other members in this process.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {

    private static final int JOIN_CHANNEL_ERR_ALREADY_JOINED = 6;
    private static final int JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN = 102;
    private static final int LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = 3;
    private static final int CHANNEL_MESSAGE_ERR_FAILURE = 1;
    private static final int CHANNEL_MESSAGE_ERR_INVALID_MESSAGE = 4;
    private static final int GET_MEMBERS_ERR_FAILURE = 1;

    /** Joined channel objects of this process by channel id. */
    private static final Map<String, List<RtmChannel>> JOINED = new HashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    public void join(ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (client.userId == null) {
                client.fail(callback, JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (memberId != null) {
                client.fail(callback, JOIN_CHANNEL_ERR_ALREADY_JOINED, "already joined");
                return;
            }
            memberId = client.userId;
            List<RtmChannel> members = JOINED.get(channelId);
            if (members == null) {
                members = new ArrayList<>();
                JOINED.put(channelId, members);
            }
            members.add(this);
            client.channels.add(this);
            RtmChannelMember joiner = new RtmChannelMember(memberId, channelId);
            for (RtmChannel other : members) {
                if (other != this) other.deliver(() -> other.listener.onMemberJoined(joiner));
            }
        }
        client.succeed(callback, null);
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (memberId == null) {
                client.fail(callback, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, "not in channel");
                return;
            }
            leaveLocked();
        }
        client.succeed(callback, null);
    }

    /** Leaves the channel; the caller holds RtmClient.ONLINE. */
    void leaveLocked() {
        if (memberId == null) return;
        List<RtmChannel> members = JOINED.get(channelId);
        RtmChannelMember leaver = new RtmChannelMember(memberId, channelId);
        memberId = null;
        client.channels.remove(this);
        if (members == null) return;
        members.remove(this);
        if (members.isEmpty()) JOINED.remove(channelId);
        for (RtmChannel other : members) {
            other.deliver(() -> other.listener.onMemberLeft(leaver));
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        synchronized (RtmClient.ONLINE) {
            if (memberId == null) {
                client.fail(callback, CHANNEL_MESSAGE_ERR_FAILURE, "not in channel");
                return;
            }
            if (message == null || message.getText() == null) {
                client.fail(callback, CHANNEL_MESSAGE_ERR_INVALID_MESSAGE, "empty message");
                return;
            }
            RtmChannelMember from = new RtmChannelMember(memberId, channelId);
            for (RtmChannel other : JOINED.get(channelId)) {
                if (other == this) continue;
                RtmMessage copy = new RtmMessage(message.getText());
                other.deliver(() -> other.listener.onMessageReceived(copy, from));
            }
        }
        client.succeed(callback, null);
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        List<RtmChannelMember> result = new ArrayList<>();
        synchronized (RtmClient.ONLINE) {
            if (memberId == null) {
                client.fail(callback, GET_MEMBERS_ERR_FAILURE, "not in channel");
                return;
            }
            for (RtmChannel member : JOINED.get(channelId)) {
                result.add(new RtmChannelMember(member.memberId, channelId));
            }
        }
        client.succeed(callback, result);
    }

    /**
     * Here release only leaves the channel, which other members see as a member leaving, and the
     * object can join again; after release on the SDK's RtmChannel, the instance is not to be used
     * any more.
     */
    public void release() {
        synchronized (RtmClient.ONLINE) {
            leaveLocked();
        }
    }

    private void deliver(Runnable event) {
        if (listener != null) client.handler.post(event);
    }
}

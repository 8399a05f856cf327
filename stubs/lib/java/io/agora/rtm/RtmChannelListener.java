// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmChannelListener: channel messages and members coming and going.
package io.agora.rtm;

public interface RtmChannelListener {
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}

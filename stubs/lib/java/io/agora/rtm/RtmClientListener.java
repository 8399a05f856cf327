// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmClientListener: connection state and peer messages.
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);
}

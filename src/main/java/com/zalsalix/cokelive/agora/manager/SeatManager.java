/*
 * Abstract base that a room manager implements to hand out the room data and its message, RTC and
 * RTM helpers, and to mute a user's microphone.
 */
package com.zalsalix.cokelive.agora.manager;

import com.zalsalix.cokelive.agora.model.ChannelData;

/**
 * Base of a room manager: the room's data, message handling, voice (RTC) and messaging (RTM).
 */
public abstract class SeatManager {

    public abstract ChannelData getChannelData();

    abstract MessageManager getMessageManager();

    public abstract RtcManager getRtcManager();

    abstract RtmManager getRtmManager();

    /**
     * Opens or closes a user's microphone.
     */
    public abstract void muteMic(String uid, boolean mute);
}

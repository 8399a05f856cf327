/*
 * Payload of LiveEvents.observeChannelSwitch: a roomId, a password and an EnterRoomBean (the type
 * NetworkHelper.enterRoom returns), all fixed at construction. Nothing checks them, so any of them
 * may be null.
 */
package com.zalsalix.cokelive.model.event_bus.event;

import com.zalsalix.cokelive.entity.EnterRoomBean;

public class SwitchChannelEvent {

    private String roomId;
    private String password;
    private EnterRoomBean enterRoomBean;

    public SwitchChannelEvent(String roomId, String password, EnterRoomBean enterRoomBean) {
        this.roomId = roomId;
        this.password = password;
        this.enterRoomBean = enterRoomBean;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPassword() {
        return password;
    }

    public EnterRoomBean getEnterRoomBean() {
        return enterRoomBean;
    }
}

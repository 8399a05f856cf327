/*
 * Payload of getRoomInfo(userId): the room_info object parses into a LiveRoomBean, which is left
 * null when that key is absent.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;
import com.zalsalix.cokelive.entity.LiveRoomBean;

public class RoomInfoBean {

    @SerializedName("room_info")
    private LiveRoomBean roomInfo;

    public LiveRoomBean getRoomInfo() {
        return roomInfo;
    }
}

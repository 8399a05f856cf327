/*
 * Maps the room_list array of a JSON reply to a list of LiveRoomBean. The list is null when that
 * key is missing.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveRoomEntity {

    @SerializedName("room_list")
    private List<LiveRoomBean> liveRoom;

    public List<LiveRoomBean> getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom( List<LiveRoomBean> liveRoom ) {
        this.liveRoom = liveRoom;
    }
}

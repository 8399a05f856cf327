/*
 * Gson reads is_have_room and room_id. The flag is kept as a string and turned into a boolean by
 * isHaveRoom.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class DetermineIsHaveRoomBean {

    @SerializedName("is_have_room")
    private String haveRoom;
    @SerializedName("room_id")
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public boolean isHaveRoom() {
        // True only for exactly "1"; null, "0" or any other text gives false.
        return "1".equals(haveRoom);
    }
}

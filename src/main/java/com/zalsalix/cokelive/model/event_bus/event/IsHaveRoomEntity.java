/*
 * Payload of LiveEvents.observeRoomStatus and observeRoomChange: the haveRoom flag and a roomId,
 * both fixed at construction.
 */
package com.zalsalix.cokelive.model.event_bus.event;

public class IsHaveRoomEntity {

    private boolean haveRoom;
    private String roomId;

    public IsHaveRoomEntity(boolean haveRoom, String roomId) {
        this.haveRoom = haveRoom;
        this.roomId = roomId;
    }

    public boolean isHaveRoom() {
        return haveRoom;
    }

    public String getRoomId() {
        return roomId;
    }
}

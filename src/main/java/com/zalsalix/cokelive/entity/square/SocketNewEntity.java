/*
 * Carries a single roomId; the class never sets it, so only a parser can fill it.
 */
package com.zalsalix.cokelive.entity.square;

public class SocketNewEntity {

    private String roomId;

    public String getRoomId() {
        return roomId;
    }
}

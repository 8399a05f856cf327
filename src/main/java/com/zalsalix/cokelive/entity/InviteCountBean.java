/*
 * Payload of NetworkHelper.getInviteCount; count is a primitive int, so an absent value reads as
 * 0.
 */
package com.zalsalix.cokelive.entity;

public class InviteCountBean {

    /**
     * Invitations left today.
     */
    private int count;

    public int getCount() {
        return count;
    }
}

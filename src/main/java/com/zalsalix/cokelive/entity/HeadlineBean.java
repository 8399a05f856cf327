/*
 * Gson model of one headline message in a room. It pairs a sender (uid, user_nicename, avatar)
 * with a receiver (touid, to_user_nicename, to_avatar) and the gift involved. Every field is a
 * String, including giftcount, and only msg_type is interpreted, by isSendGiftMsg.
 */
package com.zalsalix.cokelive.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class HeadlineBean {
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("bottle_type")
    private String bottleType;
    @SerializedName("gifticon")
    private String giftIcon;
    /**
     * touid is the receiver and uid the sender; in Java these become toUid and fromUid, the names
     * callers see.
     */
    @SerializedName("touid")
    private String toUid;
    @SerializedName("uid")
    private String fromUid;
    @SerializedName("giftname")
    private String giftName;
    /**
     * The sender's nickname comes from user_nicename, and the receiver's from to_user_nicename.
     */
    @SerializedName("user_nicename")
    private String fromNick;
    @SerializedName("to_user_nicename")
    private String toNick;
    @SerializedName("avatar")
    private String fromAvatar;
    @SerializedName("to_avatar")
    private String toAvatar;
    /**
     * Kept as text, so a count of 3 arrives as "3" and must be parsed before any arithmetic.
     */
    @SerializedName("giftcount")
    private String giftCount;
    @SerializedName("msg_type")
    private String msgType;

    public String getBottleType() {
        return bottleType;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getToNick() {
        return toNick;
    }

    public String getToUid() {
        return toUid;
    }

    /**
     * TextUtils.equals tolerates null, so a missing msg_type returns false rather than throwing.
     * Only the exact string "1" marks a gift-sending message.
     */
    public boolean isSendGiftMsg() {
        return TextUtils.equals("1", msgType);
    }

    public void setBottleType(String bottleType) {
        this.bottleType = bottleType;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public void setToNick(String toNick) {
        this.toNick = toNick;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }
}

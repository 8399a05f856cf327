/*
 * Holds one live room entry as Gson decodes it from JSON, with each field tied to its wire key by
 * @SerializedName, so a Java field can be renamed without changing the key it reads. Yes/no values
 * such as islive, is_live_pass and is_collect arrive as strings. isLive(), isNeedPwd() and
 * isAttention() turn them into booleans by comparing with "1". getRoomId() is the one getter that
 * derives its result from two fields instead of returning a single stored value.
 */
package com.zalsalix.cokelive.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class LiveRoomBean {

    /**
     * The "id" key fills liveId, while the "liveid" key fills anchorID. Keep these pairings as
     * they are when renaming fields.
     */
    @SerializedName("id")
    private String liveId;
    /**
     * This is an int, so Gson leaves it at 0 when rel_num is missing from the reply.
     */
    @SerializedName("rel_num")
    private int relNum;
    /**
     * This field takes the value of the "liveid" key, not the "id" key.
     */
    @SerializedName("liveid")
    private String anchorID;
    @SerializedName("background_img")
    private String background;
    @SerializedName("islive")
    private String isLive;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("goodnum")
    private String goodnum;
    @SerializedName("liveclassid")
    private String liveClassId;
    @SerializedName("room_id")
    private String roomId;
    /**
     * The "num" key is kept as a String and is never parsed here.
     */
    @SerializedName("num")
    private String quantity;
    /**
     * The plain "name" key holds the class name, not the room name. The room name comes from
     * "title".
     */
    @SerializedName("name")
    private String liveClassName;
    @SerializedName("roomgoodnum")
    private String roomGoodNum;
    @SerializedName("title")
    private String roomName;
    @SerializedName("notice")
    private String notice;
    @SerializedName("is_live_pass")
    private String isLivePass;
    /**
     * The is_collect key is stored here and read as a boolean through isAttention().
     */
    @SerializedName("is_collect")
    private String isAttention;

    @SerializedName("class_title_color")
    private String classTitleColor;

    @SerializedName("class_title_text")
    private String classTitleText;

    @SerializedName("user_nicename")
    private String nickname;

    public String getClassTitleColor() {
        return classTitleColor;
    }

    public void setClassTitleColor(String classTitleColor) {
        this.classTitleColor = classTitleColor;
    }

    public String getClassTitleText() {
        return classTitleText;
    }

    public void setClassTitleText(String classTitleText) {
        this.classTitleText = classTitleText;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * This field is declared below its accessors. Gson binds by the field's annotation, so where
     * it sits in the class does not matter.
     */
    @SerializedName("thumb")
    private String thumb;

    public String  getLiveClassName() {
        return liveClassName;
    }

    public void setLiveClassName( String liveClassName ) {
        this.liveClassName = liveClassName;
    }

    public String getAnchorID() {
        return anchorID;
    }

    public String getRoomGoodNum() {
        return roomGoodNum;
    }

    public void setRoomGoodNum( String roomGoodNum ) {
        this.roomGoodNum = roomGoodNum;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice( String notice ) {
        this.notice = notice;
    }

    public void setAnchorID( String anchorID ) {
        this.anchorID = anchorID;
    }

    public String getIsLivePass() {
        return isLivePass;
    }

    public void setIsLivePass( String isLivePass ) {
        this.isLivePass = isLivePass;
    }

    public boolean isNeedPwd(){
        // "1".equals(...) is null-safe. isLivePass "1" gives true, while "0", null or any other
        // value gives false.
        return "1".equals( isLivePass );
    }

    public int getRelNum() {
        return relNum;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName( String channelName ) {
        this.channelName = channelName;
    }

    public void setRelNum( int relNum ) {
        this.relNum = relNum;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention( String attention ) {
        isAttention = attention;
    }

    public boolean isAttention(){
        // TextUtils.equals accepts null on either side, so a missing is_collect reads as false.
        return TextUtils.equals( "1" ,isAttention);
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId( String liveId ) {
        this.liveId = liveId;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground( String background ) {
        this.background = background;
    }

    public String getIsLive() {
        return isLive;
    }

    public boolean isLive() {
        // getIsLive() returns the raw string and isLive() returns the boolean test. For example,
        // "1" gives true and "0" or null gives false.
        return TextUtils.equals( "1", isLive );
    }

    public void setIsLive( String live ) {
        isLive = live;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum( String goodnum ) {
        this.goodnum = goodnum;
    }

    public String getLiveClassId() {
        return liveClassId;
    }

    public void setLiveClassId( String liveClassId ) {
        this.liveClassId = liveClassId;
    }

    // Falls back to the live id when no room id was sent
    public String getRoomId() {
        // TextUtils.isEmpty treats both null and "" as empty. For example, room_id "" with id "88"
        // returns "88", and room_id "5" returns "5". If both are empty, the result is liveId,
        // which may be null.
        return TextUtils.isEmpty( roomId ) ? liveId : roomId;
    }

    public void setRoomId( String roomId ) {
        this.roomId = roomId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity( String quantity ) {
        this.quantity = quantity;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName( String roomName ) {
        this.roomName = roomName;
    }
}

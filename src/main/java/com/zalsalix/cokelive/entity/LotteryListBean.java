/*
 * Holds one user row from a list reply: avatar, nickname, uid, sex, two levels, a total coin
 * string and an int difference. It only maps JSON keys to fields and has no derived values.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class LotteryListBean {

    @SerializedName("avatar_thumb")
    private String avatarThumb;
    /**
     * difference is an int, so it is 0 when the key is missing.
     */
    @SerializedName("difference")
    private int difference;
    /**
     * level is kept as a String, while level_anchor is an int. The reply must send level_anchor as
     * a number for Gson to fill it.
     */
    @SerializedName("level")
    private String level;
    @SerializedName("level_anchor")
    private int levelAnchor;
    @SerializedName("sex")
    private String sex;
    /**
     * totalcoin stays a String and is not parsed here.
     */
    @SerializedName("totalcoin")
    private String totalcoin;
    @SerializedName("uid")
    private String uid;
    @SerializedName("user_nicename")
    private String userNicename;

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb( String avatarThumb ) {
        this.avatarThumb = avatarThumb;
    }

    public int getDifference() {
        return difference;
    }

    public void setDifference( int difference ) {
        this.difference = difference;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel( String level ) {
        this.level = level;
    }

    public int getLevelAnchor() {
        return levelAnchor;
    }

    public void setLevelAnchor( int levelAnchor ) {
        this.levelAnchor = levelAnchor;
    }

    public String getSex() {
        return sex;
    }

    public void setSex( String sex ) {
        this.sex = sex;
    }

    public String getTotalcoin() {
        return totalcoin;
    }

    public void setTotalcoin( String totalcoin ) {
        this.totalcoin = totalcoin;
    }

    public String getUid() {
        return uid;
    }

    public void setUid( String uid ) {
        this.uid = uid;
    }

    public String getUserNicename() {
        return userNicename;
    }

    public void setUserNicename( String userNicename ) {
        this.userNicename = userNicename;
    }
}

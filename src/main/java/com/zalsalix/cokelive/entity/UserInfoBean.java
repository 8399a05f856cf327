/*
 * Holds a user summary that Gson decodes from several JSON shapes, so one bean can receive its id
 * under id, uid or user_id and a vote count under votestotal or totalcoin. getId, getAvatar and
 * getVotestotal each return the first non-empty alternative, so callers see one value whichever
 * key the server sent. The Parcel carries thirteen of the fields, from id through isAttention, in
 * one order that writeToParcel and the Parcel constructor share.
 */
package com.zalsalix.cokelive.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean implements Parcelable {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "user_id")
    private String userId;
    @SerializedName(value = "user_nicename")
    private String nickname;
    @SerializedName(value = "avatar")
    private String avatar;
    @SerializedName(value = "avatar_thumb")
    private String avatarThumb;
    @SerializedName(value = "age")
    private String age;
    @SerializedName(value = "sex")
    private String sex;
    @SerializedName(value = "signature")
    private String signature;
    @SerializedName(value = "level")
    private String level;
    @SerializedName(value = "level_anchor")
    private String charmLevel;   //魅力等级
    @SerializedName(value = "votestotal")
    private String votestotal;
    @SerializedName(value = "room_id")
    private String roomId;
    @SerializedName(value = "is_attention")
    private String isAttention;
    @SerializedName(value = "diamond")
    private String diamond;
    @SerializedName(value = "difference")
    private String difference;
    @SerializedName(value = "toushi")
    private String avatarFrame;
    @SerializedName(value = "on_line_room_id")
    private String onlineRoomId;
    @SerializedName(value = "totalcoin")
    private String totalcoin;
    @SerializedName(value = "is_new")
    private IsNew isNew;

    @SerializedName("goodnum")
    private String goodnum;
    /**
     * No-argument constructor for Gson and for code that fills the bean through setters.
     */
    public UserInfoBean() {
    }

    /**
     * Reads the thirteen strings in the same order writeToParcel writes them.
     */
    protected UserInfoBean(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.avatarThumb = in.readString();
        this.age = in.readString();
        this.sex = in.readString();
        this.signature = in.readString();
        this.level = in.readString();
        this.charmLevel = in.readString();
        this.votestotal = in.readString();
        this.isAttention = in.readString();
    }

    public String getAge() {
        return age;
    }

    /**
     * Returns the thumbnail when it is non-empty and the full avatar otherwise; getAvatarThumb
     * returns the raw thumbnail field with no fallback.
     */
    public String getAvatar() {
        return TextUtils.isEmpty(avatarThumb) ? avatar : avatarThumb;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public String getCharmLevel() {
        return charmLevel;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getDifference() {
        return difference;
    }

    public String getGoodnum() {
        return goodnum;
    }

    /**
     * Picks the first non-empty value of id, uid and userId; e.g. id "", uid "42" and userId "7"
     * give "42". When id and uid are both empty, userId is returned as it is, which may be null or
     * "".
     */
    public String getId() {
        return !TextUtils.isEmpty(id) ? id : !TextUtils.isEmpty(uid) ? uid : userId;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public IsNew getIsNew() {
        return isNew;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnlineRoomId() {
        return onlineRoomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Maps "1" and "2" to the male and female labels and anything else, null included, to the
     * undisclosed label; null is replaced by "" first because a switch on a null String throws.
     */
    public String getSexValue() {
        switch (sex == null ? "" : sex) {
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "保密";
        }
    }

    public String getSignature() {
        return signature;
    }

    public String getTotalcoin() {
        return totalcoin;
    }

    /**
     * Uses votestotal unless it is null or empty, and totalcoin otherwise; e.g. votestotal "" and
     * totalcoin "500" give "500".
     */
    public String getVotestotal() {
        return TextUtils.isEmpty(votestotal) ? totalcoin : votestotal;
    }

    public boolean isAttention() {
        return "1".equals(isAttention);
    }

    /**
     * True only for sex "2", the same code that getSexValue labels female; null gives false.
     */
    public boolean isGirl() {
        return "2".equals(sex);
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarFrame(String avatarFrame) {
        this.avatarFrame = avatarFrame;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setCharmLevel(String charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsNew(IsNew isNew) {
        this.isNew = isNew;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnlineRoomId(String onlineRoomId) {
        this.onlineRoomId = onlineRoomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTotalcoin(String totalcoin) {
        this.totalcoin = totalcoin;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVotestotal(String votestotal) {
        this.votestotal = votestotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarThumb);
        dest.writeString(this.age);
        dest.writeString(this.sex);
        dest.writeString(this.signature);
        dest.writeString(this.level);
        dest.writeString(this.charmLevel);
        dest.writeString(this.votestotal);
        dest.writeString(this.isAttention);
    }

    /**
     * Parcelable factory; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Decoded from the is_new object and not Parcelable. Gson reads is_new as an int, so a missing
     * key leaves 0, and isMengxin() is true only for 1.
     */
    public static class IsNew {

        @SerializedName("is_new")
        private int isMengxin;
        @SerializedName("new_thumb")
        private String newThumb;

        public int getIsNew() {
            return isMengxin;
        }

        public String getNewThumb() {
            return newThumb;
        }

        public boolean isMengxin() {
            return isMengxin == 1;
        }

        public void setIsNew(int isMengxin) {
            this.isMengxin = isMengxin;
        }

        public void setNewThumb(String newThumb) {
            this.newThumb = newThumb;
        }
    }
}

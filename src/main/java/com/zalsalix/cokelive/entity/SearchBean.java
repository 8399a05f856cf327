/*
 * Holds a search response parsed by Gson with two independent result lists: rooms under
 * "room_list" and users under "user_list". Both nested types keep their flags as strings and offer
 * boolean helpers that compare against a fixed code with "1".equals or "2".equals, which return
 * false instead of throwing when the field is null. A list is null, not empty, when its key is
 * missing.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>描述：搜索实体<p>
 */
public class SearchBean {
    @SerializedName("room_list")
    private List<RoomListBean> roomList;
    @SerializedName("user_list")
    private List<UserListBean> userList;

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * One room in the results. id and liveid come from separate JSON keys and are not checked
     * against each other here.
     */
    public static class RoomListBean {
        @SerializedName("channelName")
        private String channelName;
        @SerializedName("id")
        private String id;
        // 是否需要密码（1：需要）
        @SerializedName("is_live_pass")
        private String isLivePass;
        // 是否开播（1：开播）
        @SerializedName("islive")
        private String islive;
        /**
         * Read from "live_class_name"; the Java name says "Clazz", but the annotation decides the
         * key.
         */
        @SerializedName("live_class_name")
        private String liveClazzName;
        @SerializedName("liveid")
        private String liveid;
        /**
         * Parsed as an int, so a missing "num" reads as 0, while the string fields read as null.
         */
        @SerializedName("num")
        private int num;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("title")
        private String title;

        public String getChannelName() {
            return channelName;
        }

        public String getId() {
            return id;
        }

        public String getIsLivePass() {
            return isLivePass;
        }

        public String getIslive() {
            return islive;
        }

        public String getLiveClazzName() {
            return liveClazzName;
        }

        public String getLiveid() {
            return liveid;
        }

        public int getNum() {
            return num;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only the exact string "1" counts as live. For example "0", "" or a null islive all
         * return false.
         */
        public boolean isLive() {
            return "1".equals(islive);
        }

        /**
         * Compares isLivePass with "1" in the same way, so a missing "is_live_pass" key means no
         * password is required.
         */
        public boolean isNeedPwd() {
            return "1".equals(isLivePass);
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsLivePass(String isLivePass) {
            this.isLivePass = isLivePass;
        }

        public void setIslive(String islive) {
            this.islive = islive;
        }

        public void setLiveClazzName(String liveClazzName) {
            this.liveClazzName = liveClazzName;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One user in the results. isAttention, level and levelAnchor stay raw strings, and only sex
     * has a helper.
     */
    public static class UserListBean {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("goodnum")
        private String goodnum;
        @SerializedName("id")
        private String id;
        @SerializedName("isattention")
        private String isAttention;
        @SerializedName("level")
        private String level;
        @SerializedName("level_anchor")
        private String levelAnchor;
        /**
         * Bound to the "user_nicename" key.
         */
        @SerializedName("user_nicename")
        private String nickname;
        // 用户性别（2：女）
        @SerializedName("sex")
        private String sex;
        @SerializedName("signature")
        private String signature;
        /**
         * Read from "votestotal" as a string, with no number parsing here.
         */
        @SerializedName("votestotal")
        private String votestotal;

        public String getAvatar() {
            return avatar;
        }

        public String getGoodnum() {
            return goodnum;
        }

        public String getId() {
            return id;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelAnchor() {
            return levelAnchor;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getVotestotal() {
            return votestotal;
        }

        /**
         * Returns true only for "2". Any other value, including null from a missing "sex" key,
         * gives false, so this method alone cannot tell an unknown value from any other.
         */
        public boolean isGirl() {
            return "2".equals(sex);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLevelAnchor(String levelAnchor) {
            this.levelAnchor = levelAnchor;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setVotestotal(String votestotal) {
            this.votestotal = votestotal;
        }
    }
}

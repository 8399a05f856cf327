/*
 * Gson target for a message with site_num, type and user_info, where type is read as an int and
 * user_info as the nested bean declared below. It carries no logic of its own; callers read the
 * values through the getters.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class ExitRoomBean {

    @SerializedName("site_num")
    private String siteNum;
    /**
     * A missing type key leaves the default 0, which cannot be told apart from a type of 0 that
     * was actually sent.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public String getSiteNum() {
        return siteNum;
    }

    public int getType() {
        return type;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setSiteNum(String siteNum) {
        this.siteNum = siteNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Within this file the name UserInfoBean resolves to this nested class, which holds the user's
     * id, nickname and two level strings.
     */
    public static class UserInfoBean {
        @SerializedName("level")
        private String level;
        @SerializedName("level_anchor")
        private String levelAnchor;
        @SerializedName("user_nicename")
        private String nickname;
        @SerializedName("user_id")
        private String userId;

        public String getLevel() {
            return level;
        }

        public String getLevelAnchor() {
            return levelAnchor;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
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

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}

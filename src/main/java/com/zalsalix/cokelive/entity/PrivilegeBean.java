/*
 * Models a level response parsed by Gson, with the per-level entries under "level_list" and the
 * current user's progress under "user_info". @SerializedName binds each Java field to its JSON
 * key, so renaming a field is harmless but changing an annotation value breaks parsing. Keys
 * missing from the JSON leave object fields null and int fields 0.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description:等级实体<p>
 */
public class PrivilegeBean {
    /**
     * Null when the response has no "level_list" key, so a caller that iterates it needs a null
     * check first.
     */
    @SerializedName("level_list")
    private List<LevelListBean> levelList;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setLevelList(List<LevelListBean> levelList) {
        this.levelList = levelList;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * One level's display data, all kept as raw strings. It implements Serializable so it can go
     * through Java serialization, for example as a Bundle extra, which neither the enclosing class
     * nor UserInfoBean supports.
     */
    public static class LevelListBean implements Serializable{
        @SerializedName("come")
        private String come;
        @SerializedName("head")
        private String head;
        /**
         * Read from the "level_up" key and kept as a string, so any numeric use needs parsing by
         * the caller.
         */
        @SerializedName("level_up")
        private String levelUp;
        @SerializedName("levelname")
        private String levelname;
        @SerializedName("special_effects")
        private String specialEffects;
        @SerializedName("text_color")
        private String textColor;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("vip_thumb")
        private String vipThumb;

        public String getCome() {
            return come;
        }

        public String getHead() {
            return head;
        }

        public String getLevelUp() {
            return levelUp;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getSpecialEffects() {
            return specialEffects;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getThumb() {
            return thumb;
        }

        public String getVipThumb() {
            return vipThumb;
        }

        public void setCome(String come) {
            this.come = come;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setLevelUp(String levelUp) {
            this.levelUp = levelUp;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public void setSpecialEffects(String specialEffects) {
            this.specialEffects = specialEffects;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setVipThumb(String vipThumb) {
            this.vipThumb = vipThumb;
        }
    }

    /**
     * Unlike the level entries, gap and percent are parsed straight into ints by Gson, so a
     * missing key reads as 0 rather than null.
     */
    public static class UserInfoBean {
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("gap")
        private int gap;
        @SerializedName("level")
        private String level;
        /**
         * The JSON key is "user_nicename", not "nickname", and only the annotation ties the two
         * together.
         */
        @SerializedName("user_nicename")
        private String nickname;
        @SerializedName("percent")
        private int percent;

        public String getAvatar() {
            return avatar;
        }

        public int getGap() {
            return gap;
        }

        public String getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPercent() {
            return percent;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGap(int gap) {
            this.gap = gap;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }
    }
}

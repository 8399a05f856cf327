/*
 * Holds a user profile that Gson reads from JSON. Gson fills the private fields by reflection,
 * matching each @SerializedName key, so the setters are only needed when an instance is built or
 * patched by hand. Most values, counts and ranks included, are kept as the strings the JSON
 * carries, so the caller must parse any number. The static inner classes model the nested JSON
 * objects, and a few derived accessors turn raw codes into a boolean or a display label. A field
 * whose key is missing from the JSON stays null, or 0 for the int fields of the inner classes.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineBean {

    @SerializedName("id")
    private String id;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("avatar_thumb")
    private String avatarThumb;
    /**
     * The Java name differs from the JSON key. Gson matches only on the annotation value, so the
     * field can be renamed freely, but changing the string stops the field from being filled.
     */
    @SerializedName("user_nicename")
    private String nickname;
    /**
     * Filled from the signature key, not from a key named profile.
     */
    @SerializedName("signature")
    private String profile;
    @SerializedName("sex")
    private String sex;
    @SerializedName("birthday")
    private String birthday;
    /**
     * Age is stored beside birthday, but nothing here derives one from the other. If only one is
     * set through its setter, the two can disagree.
     */
    @SerializedName("age")
    private String age;
    @SerializedName("constellation")
    private String constellation;
    @SerializedName("city")
    private String city;
    @SerializedName("province")
    private String province;
    /**
     * Filled from the cer_no key, so the annotation value must be kept even though the Java name
     * is unrelated to it.
     */
    @SerializedName("cer_no")
    private String icCardNo;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("consumption")
    private String consumption;
    /**
     * Unlike the surrounding strings, level arrives as a nested object and is parsed into
     * LevelBean. If the JSON held a plain string under this key, Gson would throw a
     * JsonSyntaxException for the whole parse.
     */
    @SerializedName("level")
    private LevelBean level;
    @SerializedName("votestotal")
    private String votestotal;
    @SerializedName("wealth_rank")
    private String wealthRank;
    @SerializedName("anchor_rank")
    private String anchorRank;
    @SerializedName("level_anchor")
    private String levelAnchor;
    @SerializedName("level_anchor_thumb")
    private String levelAnchorThumb;
    /**
     * The outer key is_new holds an object whose own is_new member is the flag, so the JSON path
     * is is_new.is_new.
     */
    @SerializedName("is_new")
    private IsNew isNew;
    /**
     * Parsed from the nested liang object into LiangBean; the field stays null when the key is
     * absent.
     */
    @SerializedName("liang")
    private LiangBean liang;
    @SerializedName("goodnum")
    private String goodnum;
    @SerializedName("friends")
    private String friends;
    @SerializedName("follows")
    private String follows;
    @SerializedName("fans")
    private String fans;
    /**
     * The list key holds an array of arrays, so menu[i][j] is item j of group i. Gson sizes each
     * inner array from its own JSON length, so the rows may differ in length, and menu stays null
     * when the key is missing.
     */
    @SerializedName("list")
    private MenuBean[][] menu;
    /**
     * isRealNameCertified treats only the exact string 1 as certified. A value such as 01 gives
     * false, because "1".equals("01") is false.
     */
    @SerializedName("auth_status")
    private String authStatus; //1-实名认证
    @SerializedName("photos")
    private List<PhotoBean> photos;
    @SerializedName("toushi")
    private String avatarFrame; //头像框，可能为null

    public String getAge() {
        return age;
    }

    public String getAnchorRank() {
        return anchorRank;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getConsumption() {
        return consumption;
    }

    public String getFans() {
        return fans;
    }

    public String getFollows() {
        return follows;
    }

    public String getFriends() {
        return friends;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public String getIcCardNo() {
        return icCardNo;
    }

    public String getId() {
        return id;
    }

    public IsNew getIsNew() {
        return isNew;
    }

    public LevelBean getLevel() {
        return level;
    }

    public String getLevelAnchor() {
        return levelAnchor;
    }

    public String getLevelAnchorThumb() {
        return levelAnchorThumb;
    }

    public LiangBean getLiang() {
        return liang;
    }

    /**
     * Returns the array itself, so writes into it change this bean's menu.
     */
    public MenuBean[][] getMenu() {
        return menu;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the list held by this bean, so any change made through it is seen by later callers.
     */
    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public String getProfile() {
        return profile;
    }

    public String getProvince() {
        return province;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Maps the sex code to a display label: "1" gives 男, "2" gives 女, anything else gives 保密. A
     * null sex also gives 保密.
     */
    public String getSexValue() {
        // The null check is needed because a switch on a null String throws NullPointerException.
        // Mapping null to the empty string sends it to the default branch instead.
        switch (sex == null ? "" : sex) {
            case "1":
                return "男";

            case "2":
                return "女";

            default:
                return "保密";
        }
    }

    public String getVotestotal() {
        return votestotal;
    }

    public String getWealthRank() {
        return wealthRank;
    }

    /**
     * The literal is on the left, so a null authStatus gives false instead of throwing.
     */
    public boolean isRealNameCertified() {
        return "1".equals(authStatus);
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAnchorRank(String anchorRank) {
        this.anchorRank = anchorRank;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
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

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public void setFriends(String friends) {
        this.friends = friends;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public void setIcCardNo(String icCardNo) {
        this.icCardNo = icCardNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNew(IsNew isNew) {
        this.isNew = isNew;
    }

    public void setLevel(LevelBean level) {
        this.level = level;
    }

    public void setLevelAnchor(String levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    public void setLevelAnchorThumb(String levelAnchorThumb) {
        this.levelAnchorThumb = levelAnchorThumb;
    }

    public void setLiang(LiangBean liang) {
        this.liang = liang;
    }

    public void setMenu(MenuBean[][] menu) {
        this.menu = menu;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVotestotal(String votestotal) {
        this.votestotal = votestotal;
    }

    public void setWealthRank(String wealthRank) {
        this.wealthRank = wealthRank;
    }


    /**
     * Models the nested is_new object. The int is stored in a field named isMengxin, returned raw
     * by getIsNew and set by setIsNew, while isMengxin() reduces it to a boolean.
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

        /**
         * True only for exactly 1. A value of 0 or 2, or a missing key that leaves the int at 0,
         * gives false.
         */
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

    /**
     * levelPercent is the only int here and Gson parses it as a number, while the experience
     * values and level names stay strings.
     */
    public static class LevelBean {
        @SerializedName("level_percent")
        private int levelPercent;
        @SerializedName("next_exp")
        private String nextExp;
        @SerializedName("next_level_name")
        private String nextLevelName;
        @SerializedName("now_exp")
        private String nowExp;
        @SerializedName("now_level")
        private String nowLevel;
        @SerializedName("now_level_name")
        private String nowLevelName;

        public int getLevelPercent() {
            return levelPercent;
        }

        public String getNextExp() {
            return nextExp;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public String getNowExp() {
            return nowExp;
        }

        public String getNowLevel() {
            return nowLevel;
        }

        public String getNowLevelName() {
            return nowLevelName;
        }

        public void setLevelPercent(int levelPercent) {
            this.levelPercent = levelPercent;
        }

        public void setNextExp(String nextExp) {
            this.nextExp = nextExp;
        }

        public void setNextLevelName(String nextLevelName) {
            this.nextLevelName = nextLevelName;
        }

        public void setNowExp(String nowExp) {
            this.nowExp = nowExp;
        }

        public void setNowLevel(String nowLevel) {
            this.nowLevel = nowLevel;
        }

        public void setNowLevelName(String nowLevelName) {
            this.nowLevelName = nowLevelName;
        }
    }

    public static class LiangBean {
        @SerializedName("is_liang")
        private int isLiang;
        @SerializedName("liang_thumb")
        private String liangThumb;

        public int getIsLiang() {
            return isLiang;
        }

        public String getLiangThumb() {
            return liangThumb;
        }

        /**
         * True only when is_liang is exactly 1. A missing key leaves the int at 0 and so gives
         * false.
         */
        public boolean isLiang() {
            return isLiang == 1;
        }

        public void setIsLiang(int isLiang) {
            this.isLiang = isLiang;
        }

        public void setLiangThumb(String liangThumb) {
            this.liangThumb = liangThumb;
        }
    }

    public static class MenuBean {

        private String href;
        private String id;
        private String name;
        private String thumb;

        public String getHref() {
            return href;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

    }
}

/*
 * Describes one gift send parsed by Gson: the gift, the count, the sender as a UserInfoBean and
 * the list of receiving users. GiftInfoBean holds the gift's display and animation data and turns
 * its mark and type codes into booleans. AcceptUsersListBean holds each receiver's name, id and
 * vote total. Because acceptUsers is a list, one object can describe a gift sent to several users.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>Description:发送礼物实体<p>
 */
public class SendGiftBean {
    // 接收用户信息列表
    @SerializedName("accept_users_list")
    private List<AcceptUsersListBean> acceptUsers;
    /**
     * Null when the "gift_info" key is missing, so callers that read the gift must check it first.
     */
    @SerializedName("gift_info")
    private GiftInfoBean giftInfo;
    /**
     * The count arrives as a string from "giftcount". A caller that multiplies it by the price
     * must parse it and decide what to do with null or non-numeric text.
     */
    @SerializedName("giftcount")
    private String giftcount;
    @SerializedName("send_user_info")
    private UserInfoBean sendUserInfo;

    public List<AcceptUsersListBean> getAcceptUsers() {
        return acceptUsers;
    }

    public GiftInfoBean getGiftInfo() {
        return giftInfo;
    }

    public String getGiftcount() {
        return giftcount;
    }

    public UserInfoBean getSendUserInfo() {
        return sendUserInfo;
    }

    public void setAcceptUsers(List<AcceptUsersListBean> acceptUsers) {
        this.acceptUsers = acceptUsers;
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setGiftcount(String giftcount) {
        this.giftcount = giftcount;
    }

    public void setSendUserInfo(UserInfoBean sendUserInfo) {
        this.sendUserInfo = sendUserInfo;
    }

    public static class GiftInfoBean {
        @SerializedName("gifticon")
        private String giftIcon;
        @SerializedName("giftname")
        private String giftName;
        @SerializedName("id")
        private String id;
        // 是否是热门礼物（1：热门）
        @SerializedName("mark")
        private String mark;
        /**
         * The field is named quantity but is bound to "needcoin"; the annotation decides what is
         * read.
         */
        @SerializedName("needcoin")
        private String quantity;
        // 动画链接
        @SerializedName("swf")
        private String swf;
        // 动画时间
        @SerializedName("swftime")
        private String swfTime;
        // 展示动画格式
        @SerializedName("swftype")
        private int swfType;
        // 是否是豪华礼物（1：豪华礼物）
        @SerializedName("type")
        private String type;

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getId() {
            return id;
        }

        public String getMark() {
            return mark;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSwf() {
            return swf;
        }

        public String getSwfTime() {
            return swfTime;
        }

        /**
         * swfType is parsed as an int, so a missing "swftype" key gives 0 rather than null.
         */
        public int getSwfType() {
            return swfType;
        }

        public String getType() {
            return type;
        }

        /**
         * Tests for an exact match on "1", so a null mark or any other value, such as "0", returns
         * false.
         */
        public boolean isHotMark() {
            return "1".equals(mark);
        }

        /**
         * Reads type, not mark, so a gift can be luxury and hot independently. A missing "type"
         * gives false.
         */
        public boolean isLuxuryGift() {
            return "1".equals(type);
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public void setSwfTime(String swfTime) {
            this.swfTime = swfTime;
        }

        public void setSwfType(int swfType) {
            this.swfType = swfType;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One receiver of the gift. votestotal stays the string the server sent and is not updated
     * here.
     */
    public static class AcceptUsersListBean {
        @SerializedName("user_nicename")
        private String nickname;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("votestotal")
        private String votestotal;

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }

        public String getVotestotal() {
            return votestotal;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVotestotal(String votestotal) {
            this.votestotal = votestotal;
        }
    }
}

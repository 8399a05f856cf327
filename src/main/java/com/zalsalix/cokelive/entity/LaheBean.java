/*
 * Result of a kick-out: is_kick says whether a user was kicked, and to_user_info carries that
 * user's details.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 踢人
 */
public class LaheBean {

    /**
     * 是否是踢人用户，没被踢不返回
     */
    @SerializedName("is_kick")
    private String isKickOut;

    /**
     * 被踢用户信息
     */
    @SerializedName("to_user_info")
    private UserInfoBean userInfo;

    public String getIsKickOut() {
        return isKickOut;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * 是否被踢
     */
    public boolean isKickOut() {
        // The server omits is_kick when no kick happened. The field is then null, and
        // "1".equals(null) yields false.
        return "1".equals(isKickOut);
    }

    public void setIsKickOut(String isKickOut) {
        this.isKickOut = isKickOut;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

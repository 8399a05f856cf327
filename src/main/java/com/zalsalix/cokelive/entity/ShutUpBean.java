/*
 * Gson-mapped record pairing a string type code with the target user's info; isShutUp turns that
 * code into a boolean.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class ShutUpBean {

    /**
     * to_user_info : {"user_nicename":"d"}
     * type : 0
     */

    private String type;
    @SerializedName("to_user_info")
    private UserInfoBean userInfo;

    public String getType() {
        return type;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * True only for exactly "1"; calling equals on the literal makes a null type give false
     * instead of throwing.
     */
    public boolean isShutUp() {
        return "1".equals(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

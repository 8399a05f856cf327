/*
 * Gson target for a message carrying a seat number, a type and user details; the type and seat
 * number stay as raw strings and nothing here interprets them.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class ExitBean {

    @SerializedName("site_num")
    private String siteNum;
    @SerializedName("type")
    private String type;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public String getSiteNum() {
        return siteNum;
    }

    public String getType() {
        return type;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setSiteNum(String siteNum) {
        this.siteNum = siteNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

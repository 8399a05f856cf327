/*
 * Holds a seat change parsed by Gson: the seat from "site_id", the operation type as a string, and
 * a UserInfoBean under "user_info". A missing key leaves its field null, and no helper interprets
 * the type here.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：麦位状态实体<p>
 */
public class SeatStatusBean {
    @SerializedName("site_id")
    private String siteId;
    // 操作类型
    @SerializedName("type")
    private String type;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public String getSiteId() {
        return siteId;
    }

    public String getType() {
        return type;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

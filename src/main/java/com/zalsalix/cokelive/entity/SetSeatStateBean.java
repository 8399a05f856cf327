/*
 * Holds a seat state change parsed by Gson, using the same three keys as SeatStatusBean:
 * "site_id", "type" and "user_info". The type stays a string with no helper here, and a missing
 * key leaves its field null.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Description:麦位状态设置实体<p>
 */
public class SetSeatStateBean {
    @SerializedName("site_id")
    private String siteId;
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

/*
 * Gson-mapped record of microphone state, site id and user info, like TopMicBean but storing
 * is_microphone as an int.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class UpperBean {

    /**
     * user_info : {}
     * is_microphone : 0
     * site_id : 0
     */

    @SerializedName("is_microphone")
    private int isMicrophone;
    @SerializedName("site_id")
    private String siteId;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public int getIsMicrophone() {
        return isMicrophone;
    }

    public String getSiteId() {
        return siteId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Compares against 1 numerically; a missing key leaves the int at 0, so isUpper is false, and
     * Gson also accepts the quoted form "1".
     */
    public boolean isUpper() {
        return isMicrophone == 1;
    }

    public void setIsMicrophone(int isMicrophone) {
        this.isMicrophone = isMicrophone;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

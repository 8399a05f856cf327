/*
 * Gson-mapped record of a microphone state, a site id and user info, where isToMic reduces the
 * string is_microphone code to a boolean.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class TopMicBean {

    /**
     * is_microphone : 1
     * site_id : 1
     * user_info : {}
     */

    @SerializedName("is_microphone")
    private String isMicrophone;
    @SerializedName("site_id")
    private String siteId;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public String getIsMicrophone() {
        return isMicrophone;
    }

    public String getSiteId() {
        return siteId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Only the exact string "1" counts; UpperBean reads the same key as an int, so the two classes
     * differ in how they see the value.
     */
    public boolean isToMic() {
        return "1".equals(isMicrophone);
    }

    public void setIsMicrophone(String isMicrophone) {
        this.isMicrophone = isMicrophone;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

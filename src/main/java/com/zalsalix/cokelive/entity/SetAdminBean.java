/*
 * Holds an admin change parsed by Gson, with an int type and a UserInfoBean.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：设管理员实体<p>
 */
public class SetAdminBean {
    @SerializedName("type")
    private int type;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public int getType() {
        return type;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Only type 1 counts as set. A missing "type" key parses to 0, which returns false.
     */
    public boolean isSetAdmin() {
        return 1 == type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}

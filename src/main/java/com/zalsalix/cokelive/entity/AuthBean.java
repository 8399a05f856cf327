/*
 * Gson fills realname from is_realname. isRealname is true only for exactly "1", so null or "0"
 * give false, and url is passed through unchanged.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class AuthBean {

    @SerializedName("is_realname")
    private String realname;
    private String url;

    public String getUrl() {
        return url;
    }

    public boolean isRealname() {
        return "1".equals(realname);
    }
}

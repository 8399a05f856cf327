/*
 * Holds the invite code and the address of its QR code image, both kept as plain strings exactly
 * as the server returns them, with no checks.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class InviteFriendsBean {
    /**
     * 推广码
     */
    @SerializedName("code")
    private String code;
    /**
     * 推广二维码地址
     */
    @SerializedName("recommend_url")
    private String recommendUrl;

    public String getCode() {
        return code;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }
}

/*
 * Describes one admin user. Gson maps user_id and user_nicename onto differently named fields, and
 * the other fields match their JSON keys by name.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class AdminsBean {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_nicename")
    private String nicename;
    private String avatar;
    /**
     * Has no getter, so isGirl is the only way to read it.
     */
    private String sex;
    private String level;
    private String goodnum;

    public String getUserId() {
        return userId;
    }

    public String getNicename() {
        return nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getGoodnum() {
        return goodnum;
    }

    /** Only the code "2" counts as a girl. */
    public boolean isGirl() {
        // Comparing from the literal side makes a missing sex give false instead of a
        // NullPointerException.
        return "2".equals(sex);
    }
}

/*
 * Holds a follow result parsed by Gson from the single "isattent" key.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：关注实体<p>
 */
public class SetAttentionBean {
    @SerializedName("isattent")
    private String isAttention;

    public String getIsAttention() {
        return isAttention;
    }

    /**
     * Null-safe: only "1" gives true, while null or "0" gives false.
     */
    public boolean isAttention() {
        return "1".equals(isAttention);
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }
}

/*
 * Holds a collect result parsed by Gson from the single "iscollect" key.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：收藏音乐实体<p>
 */
public class SetMusicBean {
    // 是否已收藏（1：已收藏）
    @SerializedName("iscollect")
    private String isAdd;

    public String getIsAdd() {
        return isAdd;
    }

    /**
     * A null value from a missing key returns false rather than throwing.
     */
    public boolean isAdd() {
        return "1".equals(isAdd);
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }
}

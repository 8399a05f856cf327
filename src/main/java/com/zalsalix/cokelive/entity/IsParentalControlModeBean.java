/*
 * Maps is_patriarch to a string, and isParentalControlMode is true only for the exact value "1".
 */
package com.zalsalix.cokelive.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 是否是家长模式
 */
public class IsParentalControlModeBean {

    /**
     * 是否开启家长模式，"1" 为开启
     */
    @SerializedName("is_patriarch")
    private String isParentalControlMode;

    public String getIsParentalControlMode() {
        return isParentalControlMode;
    }

    /**
     * TextUtils.equals is null-safe, so an absent key means the mode is off.
     */
    public boolean isParentalControlMode() {
        return TextUtils.equals("1", isParentalControlMode);
    }

    public void setIsParentalControlMode(String isParentalControlMode) {
        this.isParentalControlMode = isParentalControlMode;
    }
}

/*
 * Gson-mapped wrapper for the is_binding flag, with isBound converting the raw string into a
 * boolean.
 */
package com.zalsalix.cokelive.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ThirdIsBoundBean {

    /**
     * is_binding : 0
     */

    @SerializedName("is_binding")
    private String isBound;

    public String getIsBound() {
        return isBound;
    }

    /**
     * TextUtils.equals is null-safe, so a missing flag reads as false.
     */
    public boolean isBound() {
        return TextUtils.equals("1", isBound);
    }

    public void setIsBound(String isBound) {
        this.isBound = isBound;
    }
}

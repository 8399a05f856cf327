/*
 * Holds one server flag, is_close_special, which isCloseEffects turns into a boolean. Only the
 * value 1 means effects are closed, and 0 or a missing key means they are not.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class GiftEffectsBean {
    @SerializedName("is_close_special")
    private int isCloseEffects;

    public int getIsCloseEffects() {
        return isCloseEffects;
    }

    public boolean isCloseEffects() {
        return isCloseEffects == 1;
    }

    public void setIsCloseEffects(int isCloseEffects) {
        this.isCloseEffects = isCloseEffects;
    }
}

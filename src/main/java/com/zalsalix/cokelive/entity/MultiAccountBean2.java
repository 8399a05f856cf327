/*
 * Follows the same pairing as MultiAccountBean, but phoneInfo is only a boolean. The JSON must
 * therefore carry true or false under phoneInfo, not an object.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class MultiAccountBean2 {

    @SerializedName("thirdInfo")
    private LoginBean thirdInfo;
    @SerializedName("phoneInfo")
    private boolean phoneInfo;

    public MultiAccountBean2(LoginBean thirdInfo, boolean phoneInfo) {
        this.thirdInfo = thirdInfo;
        this.phoneInfo = phoneInfo;
    }

    public LoginBean getThirdInfo() {
        return thirdInfo;
    }

    public boolean isPhoneInfo() {
        return phoneInfo;
    }

    public void setPhoneInfo(boolean phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public void setThirdInfo(LoginBean thirdInfo) {
        this.thirdInfo = thirdInfo;
    }

    /**
     * Leaves thirdInfo null and phoneInfo false.
     */
    public MultiAccountBean2() {
    }


}

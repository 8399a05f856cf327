/*
 * Maps the qr_code and wechat_account JSON keys onto camelCase fields exposed through getters.
 * Either may be null when its key is missing.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class CustomerServiceBean {

    @SerializedName("qr_code")
    private String qrCode;
    @SerializedName("wechat_account")
    private String wechatAccount;

    public String getQrCode() {
        return qrCode;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }
}

/*
 * Order data returned by NetworkHelper.getWxOrder(fee, body), kept as the server sent it.
 * @SerializedName binds the lower-case keys appid, partnerid, prepayid, noncestr, timestamp and
 * sign to camel-case fields, so a Java field can be renamed freely but an annotation value cannot.
 * Nothing checks the values: a missing key leaves its getter returning null, and timestamp stays
 * text.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class WechatRechatResultBean {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}

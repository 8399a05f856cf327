/*
 * One row of NetworkHelper.getDialLog: @SerializedName maps the server keys user_nicename,
 * giftname and giftcount onto camel-case fields, and giftCount stays text, so counting needs a
 * parse first.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class TurntableWinningRecordBean {

    @SerializedName("user_nicename")
    private String nickname;
    @SerializedName("giftname")
    private String giftName;
    @SerializedName("giftcount")
    private String giftCount;

    public String getNickname() {
        return nickname;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftCount() {
        return giftCount;
    }
}

/*
 * Holds an expression event parsed by Gson: its id from "expression_id", the seat from "site_id"
 * and a url string. The field names differ from the JSON keys, so only the @SerializedName values
 * must match the payload.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Description:表情<p>
 */
public class SendEmoticonBean {
    @SerializedName("expression_id")
    private String emotId;
    @SerializedName("site_id")
    private String seatId;
    @SerializedName("url")
    private String url;

    public String getEmotId() {
        return emotId;
    }

    public String getSeatId() {
        return seatId;
    }

    public String getUrl() {
        return url;
    }

    public void setEmotId(String emotId) {
        this.emotId = emotId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Gson-mapped record of one turntable result, linking a record id, a user id and gift_id to the
 * gift's name, icon, a consumption value and an add time. Field names differ from JSON keys where
 * renamed, such as addtime mapped to time, and every value stays a string.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class TurntablePrizeBean {

    /**
     * id : 94
     * uid :
     * gift_id : 45
     * consumption : 888
     * giftname : 哔哩哔哩
     * gifticon :
     * addtime :
     */

    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("gift_id")
    private String giftId;
    /**
     * Kept as text, for example "888" in the sample; any sum or comparison needs parsing first,
     * since string comparison would put "1000" before "888".
     */
    @SerializedName("consumption")
    private String consumption;
    @SerializedName("giftname")
    private String giftName;
    @SerializedName("gifticon")
    private String giftIcon;
    @SerializedName("addtime")
    private String time;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getConsumption() {
        return consumption;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

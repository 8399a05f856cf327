/*
 * Gson-mapped description of one turntable entry that renames JSON keys to clearer field names:
 * needcoin becomes giftWorth, is_raffle_inform becomes whetherToNotify and dial_raffle_odds
 * becomes probability. All values, including the numeric cost and odds, are kept as strings, so
 * callers parse them before doing arithmetic.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class TurntableDataBean {

    /**
     * id : 6
     * giftname : 康乃馨
     * gifticon :
     * needcoin : 217
     * is_raffle_inform : 0
     * dial_raffle_odds : 99
     * show_type : 大转盘
     */

    @SerializedName("id")
    private String id;
    @SerializedName("giftname")
    private String giftName;
    @SerializedName("gifticon")
    private String giftIcon;
    /**
     * Code must call getGiftWorth to reach the needcoin value, since no member uses the JSON key's
     * name.
     */
    @SerializedName("needcoin")
    private String giftWorth;
    @SerializedName("is_raffle_inform")
    private String whetherToNotify;
    /**
     * Held as text, for example "99" from the sample, where Integer.parseInt gives 99; a missing
     * key leaves null, which parseInt would reject with NumberFormatException.
     */
    @SerializedName("dial_raffle_odds")
    private String probability;
    @SerializedName("show_type")
    private String showType;

    public String getId() {
        return id;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftWorth() {
        return giftWorth;
    }

    public String getWhetherToNotify() {
        return whetherToNotify;
    }

    public String getProbability() {
        return probability;
    }

    public String getShowType() {
        return showType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftWorth(String giftWorth) {
        this.giftWorth = giftWorth;
    }

    public void setWhetherToNotify(String whetherToNotify) {
        this.whetherToNotify = whetherToNotify;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public boolean isToNotify() {
        return true;
    }
}

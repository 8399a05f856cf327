/*
 * A lighter gift-list model read straight from a JSON string: objectFromData parses the whole
 * object. The nested GiftlistBean is a different class from GiftBean.GiftlistBean and keeps every
 * field as a String, including the price and the type codes. Neither class is Parcelable, and none
 * of their fields is turned into a boolean.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftsBean {

    @SerializedName("giftlist")
    private List<GiftlistBean> giftlist;

    /**
     * Builds a new Gson for each call and maps the JSON onto this class. Malformed JSON makes Gson
     * throw JsonSyntaxException, and keys with no matching field are ignored.
     */
    public static GiftsBean objectFromData(String str) {

        return new Gson().fromJson(str, GiftsBean.class);
    }

    public List<GiftlistBean> getGiftlist() {
        return giftlist;
    }

    public void setGiftlist(List<GiftlistBean> giftlist) {
        this.giftlist = giftlist;
    }

    /**
     * Uses the same JSON keys as GiftBean.GiftlistBean, plus sign and is_raffle_inform. Here
     * needcoin and swftype stay strings, so a price of 100 comes back as "100" and must be parsed
     * before any arithmetic.
     */
    public static class GiftlistBean {
        @SerializedName("swf")
        private String swf;
        @SerializedName("swftype")
        private String swftype;
        @SerializedName("swftime")
        private String swftime;
        @SerializedName("id")
        private String id;
        @SerializedName("giftname")
        private String giftname;
        @SerializedName("needcoin")
        private String needcoin;
        @SerializedName("type")
        private String type;
        @SerializedName("mark")
        private String mark;
        @SerializedName("sign")
        private String sign;
        @SerializedName("is_raffle_inform")
        private String isRaffleInform;
        @SerializedName("gifticon")
        private String gifticon;

        /**
         * Parses a single gift object on its own, with the same Gson behaviour as the outer
         * objectFromData.
         */
        public static GiftlistBean objectFromData(String str) {

            return new Gson().fromJson(str, GiftlistBean.class);
        }

        public String getSwf() {
            return swf;
        }

        public String getSwftype() {
            return swftype;
        }

        public String getSwftime() {
            return swftime;
        }

        public String getId() {
            return id;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getNeedcoin() {
            return needcoin;
        }

        public String getType() {
            return type;
        }

        public String getMark() {
            return mark;
        }

        public String getSign() {
            return sign;
        }

        public String getIsRaffleInform() {
            return isRaffleInform;
        }

        public String getGifticon() {
            return gifticon;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public void setSwftype(String swftype) {
            this.swftype = swftype;
        }

        public void setSwftime(String swftime) {
            this.swftime = swftime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public void setNeedcoin(String needcoin) {
            this.needcoin = needcoin;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setIsRaffleInform(String isRaffleInform) {
            this.isRaffleInform = isRaffleInform;
        }

        public void setGifticon(String gifticon) {
            this.gifticon = gifticon;
        }
    }
}

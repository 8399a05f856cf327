/*
 * Carries recharge settings parsed by Gson: the selectable amounts under "rules", the balance and
 * rate strings, and the settings for three payment channels, each with its own string switch. The
 * isOpen methods turn each switch into a boolean, so callers get one yes or no answer per channel.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>描述：充值项实体<p>
 */
public class RechargeBean {
    /**
     * Bound to "aliapp_key_android", not "aliapp_key"; the annotation, not the field name, decides
     * which JSON value lands here.
     */
    @SerializedName("aliapp_key_android")
    private String aliappKey;
    @SerializedName("aliapp_partner")
    private String aliappPartner;
    @SerializedName("aliapp_seller_id")
    private String aliappSellerId;
    // 是否开启支付宝
    @SerializedName("aliapp_switch")
    private String aliappSwitch;
    /**
     * The Java name amount differs from the JSON key "rules". Each element is one AmountBean with
     * an id and a money string.
     */
    @SerializedName("rules")
    private List<AmountBean> amount;
    /**
     * Filled from "votestotal" even though the field is named balance.
     */
    @SerializedName("votestotal")
    private String balance;
    @SerializedName("diamond")
    private String diamond;
    @SerializedName("rate")
    private String rate;
    @SerializedName("sifang_name")
    private String sifangName;
    // 是否开启四方
    @SerializedName("sifang_switch")
    private String sifangSwitch;
    @SerializedName("wx_appid")
    private String wxAppid;
    @SerializedName("wx_appsecret")
    private String wxAppsecret;
    @SerializedName("wx_key")
    private String wxKey;
    @SerializedName("wx_mchid")
    private String wxMchid;
    // 是否开启微信
    @SerializedName("wx_switch")
    private String wxSwitch;

    public String getAliappKey() {
        return aliappKey;
    }

    public String getAliappPartner() {
        return aliappPartner;
    }

    public String getAliappSellerId() {
        return aliappSellerId;
    }

    public String getAliappSwitch() {
        return aliappSwitch;
    }

    public List<AmountBean> getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getRate() {
        return rate;
    }

    public String getSifangName() {
        return sifangName;
    }

    public String getSifangSwitch() {
        return sifangSwitch;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public String getWxAppsecret() {
        return wxAppsecret;
    }

    public String getWxKey() {
        return wxKey;
    }

    public String getWxMchid() {
        return wxMchid;
    }

    public String getWxSwitch() {
        return wxSwitch;
    }

    /**
     * Using "1".equals keeps this null-safe. A missing "aliapp_switch" key leaves the field null
     * and the result false, and so do "0" or "true"; only the exact string "1" gives true.
     */
    public boolean isOpenAlipay() {
        return "1".equals(aliappSwitch);
    }

    /**
     * Applies the same rule as isOpenAlipay to sifangSwitch.
     */
    public boolean isOpenSifang() {
        return "1".equals(sifangSwitch);
    }

    /**
     * Applies the same rule as isOpenAlipay to wxSwitch.
     */
    public boolean isOpenWechat() {
        return "1".equals(wxSwitch);
    }

    public void setAliappKey(String aliappKey) {
        this.aliappKey = aliappKey;
    }

    public void setAliappPartner(String aliappPartner) {
        this.aliappPartner = aliappPartner;
    }

    public void setAliappSellerId(String aliappSellerId) {
        this.aliappSellerId = aliappSellerId;
    }

    public void setAliappSwitch(String aliappSwitch) {
        this.aliappSwitch = aliappSwitch;
    }

    public void setAmount(List<AmountBean> amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSifangName(String sifangName) {
        this.sifangName = sifangName;
    }

    public void setSifangSwitch(String sifangSwitch) {
        this.sifangSwitch = sifangSwitch;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }

    public void setWxAppsecret(String wxAppsecret) {
        this.wxAppsecret = wxAppsecret;
    }

    public void setWxKey(String wxKey) {
        this.wxKey = wxKey;
    }

    public void setWxMchid(String wxMchid) {
        this.wxMchid = wxMchid;
    }

    public void setWxSwitch(String wxSwitch) {
        this.wxSwitch = wxSwitch;
    }

    /**
     * One selectable recharge entry. money stays the string exactly as sent, so a caller doing
     * arithmetic must parse it and handle a null or non-numeric value.
     */
    public static class AmountBean {
        @SerializedName("id")
        private String id;
        @SerializedName("money")
        private String money;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}

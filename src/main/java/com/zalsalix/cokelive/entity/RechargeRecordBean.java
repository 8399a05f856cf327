/*
 * Holds one recharge history row parsed by Gson: the coin and money amounts, the record id, the
 * time from "addtime" and the payment type. Every field is a String, so a missing key leaves null,
 * and no value is converted or validated here.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：充值记录实体<p>
 */
public class RechargeRecordBean {
    @SerializedName("coin")
    private String coin;
    @SerializedName("money")
    private String money;
    @SerializedName("record_id")
    private String recordId;
    @SerializedName("addtime")
    private String time;
    // 支付类型
    @SerializedName("type")
    private String type;

    public String getCoin() {
        return coin;
    }

    public String getMoney() {
        return money;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}

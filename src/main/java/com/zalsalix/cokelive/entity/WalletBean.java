/*
 * Holds wallet figures read from JSON. Gson fills each field from the key named in its
 * @SerializedName, so Java names may differ from the payload. Only isAuth derives anything. Every
 * value except authStatus stays a String, so callers parse it before doing arithmetic. A key
 * missing from the payload leaves its field null, or 0 for authStatus.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class WalletBean {

    @SerializedName("diamond")
    private String diamond;
    /**
     * The payload key votestotal lands in money. Renaming the field is harmless, but changing the
     * annotation string stops it from being filled.
     */
    @SerializedName("votestotal")
    private String money;
    @SerializedName("auth_status")
    private int authStatus;
    @SerializedName("withdrawal_content")
    private String withdrawalRule;
    @SerializedName("log_url")
    private String revenueDetail;
    @SerializedName("is_transfer")
    private String isTansfer;
    @SerializedName("cer_no")
    private String cerNo;
    @SerializedName("rate")
    private String rate;
    @SerializedName("withdraw_per")
    private String fee;
    @SerializedName("withdraw_yuan")
    private String finalFee;

    public String getDiamond() {
        return diamond;
    }

    public String getMoney() {
        return money;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    /**
     * True only for the exact value 1. A missing key leaves authStatus at 0, so isAuth() returns
     * false, as it also does for 2 or -1.
     */
    public boolean isAuth() {
        return authStatus == 1;
    }

    public String getWithdrawalRule() {
        return withdrawalRule;
    }

    public String getRevenueDetail() {
        return revenueDetail;
    }

    public String getIsTansfer() {
        return isTansfer;
    }

    public String getCerNo() {
        return cerNo;
    }

    public String getRate() {
        return rate;
    }

    public String getFee() {
        return fee;
    }

    public String getFinalFee() {
        return finalFee;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setWithdrawalRule(String withdrawalRule) {
        this.withdrawalRule = withdrawalRule;
    }

    public void setRevenueDetail(String revenueDetail) {
        this.revenueDetail = revenueDetail;
    }

    public void setIsTansfer(String isTansfer) {
        this.isTansfer = isTansfer;
    }

    public void setCerNo(String cerNo) {
        this.cerNo = cerNo;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFinalFee(String finalFee) {
        this.finalFee = finalFee;
    }
}

/*
 * Describes one withdrawal entry deserialized by Gson, with payload keys renamed to readable
 * fields: money to amount, transfer_fee to fee, final_money to amountReceived and addtime to time.
 * All values are Strings, so any sum or comparison needs parsing first.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class WithdrawRecordBean {

    @SerializedName("account")
    private String account;
    @SerializedName("money")
    private String amount;
    @SerializedName("transfer_fee")
    private String fee;
    /**
     * Kept separate from amount and fee, and no code here computes one from the others.
     */
    @SerializedName("final_money")
    private String amountReceived;
    /**
     * status keeps the raw code and statusName the display text sent beside it; nothing here ties
     * the two together.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("status_txt")
    private String statusName;
    @SerializedName("addtime")
    private String time;

    public String getAccount() {
        return account;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountReceived() {
        return amountReceived;
    }

    public String getFee() {
        return fee;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTime() {
        return time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountReceived(String amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

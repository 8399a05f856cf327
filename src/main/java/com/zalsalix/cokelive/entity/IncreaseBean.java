/*
 * Gson model of an account statement. It holds a balance string read from money and a list of
 * entries, each with its own amount, time and a type code that isIncome reads. All numbers stay as
 * strings.
 */
package com.zalsalix.cokelive.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncreaseBean {

    /**
     * 账户余额
     */
    @SerializedName("money")
    private String balance;
    /**
     * Entries are kept in the order the server sends them; nothing here sorts or sums them.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The outer balance and each entry's amount both use the JSON key money, but in different
     * objects, so they do not clash.
     */
    public static class ListBean {
        /**
         * 用户id
         */
        @SerializedName("uid")
        private String uid;
        /**
         * 房间id
         */
        @SerializedName("touid")
        private String touid;
        /**
         * 钻石
         */
        @SerializedName("money")
        private String amount;
        /**
         * 时间
         */
        @SerializedName("addtime")
        private String time;
        /**
         * 用户类型
         * 1、消耗 —— -
         * 2、收入 —— +
         */
        @SerializedName("type")
        private String type;
        @SerializedName("goodnum")
        private String goodnum;


        public String getAmount() {
            return amount;
        }

        public String getGoodnum() {
            return goodnum;
        }

        public String getTime() {
            return time;
        }

        public String getTouid() {
            return touid;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        /**
         * 是否是收入
         */
        public boolean isIncome() {
            // Only type "2" counts as income. "1", null or any other code returns false, so with
            // this check alone every other entry lands on the consumption side.
            return TextUtils.equals("2", type);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGoodnum(String goodnum) {
            this.goodnum = goodnum;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTouid(String touid) {
            this.touid = touid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}

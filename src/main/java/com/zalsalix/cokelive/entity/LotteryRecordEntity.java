/*
 * Row of NetworkHelper.getRaffleLog; quantity, total and time are all text, so callers parse them
 * before arithmetic or sorting.
 */
package com.zalsalix.cokelive.entity;

public class LotteryRecordEntity {

    private String name;
    private String quantity;
    private String total;
    private String time;

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }

    public String getTime() {
        return time;
    }
}

/*
 * Entry type shared by getRaffleGiftList and getRaffleGiftPrizes; value is text, so any numeric
 * use must parse it first.
 */
package com.zalsalix.cokelive.entity;

public class LotteryPrizePoolBean {

    private String name;
    private String icon;
    private String value;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }
}

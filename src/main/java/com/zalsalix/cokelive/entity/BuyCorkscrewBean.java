/*
 * Carries one diamond value, kept as a String rather than a number.
 */
package com.zalsalix.cokelive.entity;

public class BuyCorkscrewBean {

    private String diamond;

    public String getDiamond() {
        return diamond;
    }
}

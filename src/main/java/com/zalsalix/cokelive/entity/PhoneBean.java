/*
 * Payload of NetworkHelper.getPhone; mobile stays null when the answer omits it.
 */
package com.zalsalix.cokelive.entity;

public class PhoneBean {

    /**
     * The number the carrier's login token stands for.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}

/*
 * Payload of NetworkHelper.getQiniuToken, holding a single token string.
 */
package com.zalsalix.cokelive.entity;

public class QiniuTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}

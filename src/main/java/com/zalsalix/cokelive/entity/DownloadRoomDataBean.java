/*
 * Holds a single host string, read through its getter only.
 */
package com.zalsalix.cokelive.entity;

public class DownloadRoomDataBean {

    private String host;

    public String getHost() {
        return host;
    }
}

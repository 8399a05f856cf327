/*
 * One entry of NetworkHelper.getBackgroundList, carrying a name and a thumb that can only be read.
 */
package com.zalsalix.cokelive.entity;

public class LiveRoomBackgroundBean {

    private String name;
    private String thumb;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}

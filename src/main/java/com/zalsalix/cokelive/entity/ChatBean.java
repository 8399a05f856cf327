/*
 * Holds the name, avatar and message of one chat entry, with getters only.
 */
package com.zalsalix.cokelive.entity;

public class ChatBean {

    private String name;
    private String avatar;
    private String message;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }
}

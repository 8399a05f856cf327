/*
 * Describes one online chat user. Gson maps user_nicename to nickname, while id, avatar and tag
 * match their JSON keys. All values are strings and may be null.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class ChatOnlineBean {

    private String id;
    @SerializedName("user_nicename")
    private String nickname;
    private String avatar;
    private String tag;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTag() {
        return tag;
    }
}

/*
 * Payload of getUserNickname, mapping the server's user_nicename key onto nickname.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class NicknameBean {
    @SerializedName("user_nicename")
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}

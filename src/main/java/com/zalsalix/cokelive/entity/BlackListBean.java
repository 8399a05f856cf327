/*
 * One blocked user's profile. Gson reads user_id and user_nicename into userId and nickname, and
 * reads the other fields by their own names.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class BlackListBean {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_nicename")
    private String nickname;
    private String avatar;
    /**
     * Has no getter, so only isGirl reads it.
     */
    private String sex;
    private String age;
    private String signature;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public String getSignature() {
        return signature;
    }

    /** Only the code "2" counts as a girl. */
    public boolean isGirl() {
        // The literal is compared first, so a null sex returns false rather than throwing.
        return "2".equals(sex);
    }
}

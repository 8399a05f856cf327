/*
 * Gson-mapped result holding an id and three image strings: avatar, avatar_thumb and thumb.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class UploadImageBean {

    /**
     * id :
     * avatar :
     * avatar_thumb :
     * thumb :
     */

    @SerializedName("id")
    private String id;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("avatar_thumb")
    private String avatarThumb;
    /**
     * The JSON key thumb lands in path, not in a field named thumb, so getPath is the only way to
     * read it; avatarThumb is filled from a separate key.
     */
    @SerializedName("thumb")
    private String path;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public String getPath() {
        return path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

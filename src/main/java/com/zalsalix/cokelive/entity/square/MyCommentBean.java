/*
 * One entry of NetworkHelper.getMyComments(age): the ids uid, sid and pid, a nickname and avatar,
 * the content, type and createtime, plus a nested SquareListEntity in square. Every scalar is
 * read-only text. Only nickname is renamed, from the server's user_nicename key, so every other
 * field must match its server key by name.
 */
package com.zalsalix.cokelive.entity.square;

import com.google.gson.annotations.SerializedName;

public class MyCommentBean {

    private String id;
    private String uid;
    private String sid;
    private String pid;
    @SerializedName("user_nicename")
    private String nickname;
    private String avatar;
    private String content;
    private String type;
    private String createtime;
    private SquareListEntity square;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getSid() {
        return sid;
    }

    public String getPid() {
        return pid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public SquareListEntity getSquare() {
        return square;
    }
}

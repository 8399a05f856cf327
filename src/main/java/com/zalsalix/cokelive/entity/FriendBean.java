/*
 * Friend entry filled by Gson from touid, user_nicename and avatar_thumb and sorted for an
 * alphabetical contact list. Its pinyin and first letter are derived from the nickname through
 * Cn2Spell each time they are read, and compareTo orders entries by those values with the "#"
 * group last.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;
import com.zalsalix.cokelive.util.Cn2Spell;

import org.jetbrains.annotations.NotNull;

public class FriendBean implements Comparable<FriendBean> {

    public static final int ITEM_TYPE_CHARACTER = 0;
    public static final int ITEM_TYPE_CONTACT = 1;

    @SerializedName("avatar_thumb")
    private String avatar;
    private String firstLetter;
    @SerializedName("touid")
    private String id;
    @SerializedName("user_nicename")
    private String nickname;
    private String pinyin;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Recomputes and stores pinyin and firstLetter on every call, replacing anything set through
     * the setters. An empty pinyin, or one whose first character uppercases to anything outside A
     * to Z, such as a digit, gives "#".
     */
    public String getFirstLetter() {
        pinyin = Cn2Spell.getPinYin(nickname);
        if (pinyin.equals("")) firstLetter = "";
        else
            firstLetter = pinyin.substring(0, 1).toUpperCase();

        if (!firstLetter.matches("[A-Z]")) firstLetter = "#";

        return firstLetter;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPinyin() {
        return Cn2Spell.getPinYin(nickname);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Entries in the "#" group sort after the letter groups; otherwise pinyin is compared ignoring
     * case, so two "#" names are also ordered by their pinyin.
     */
    @Override
    public int compareTo(@NotNull FriendBean another) {
        if (getFirstLetter().equals("#") && !another.getFirstLetter().equals("#")) {
            return 1;
        } else if (!getFirstLetter().equals("#") && another.getFirstLetter().equals("#")) {
            return -1;
        } else {
            return getPinyin().compareToIgnoreCase(another.getPinyin());
        }
    }
}

/*
 * Plain holder for one chat partner's profile: six string fields and an int isNew, all set at once
 * by the constructor and changed through setters. No value is checked, so any string may be null.
 */
package com.zalsalix.cokelive.db.entity;

/**
 * 聊天对象的资料（从收到的消息里保存），按 username 唯一
 */
public class ChatUserEntity {

    private String username;
    private String nick;
    private String avatar;
    private String sex;
    private String age;
    private String level;
    /**
     * An int, so unlike the string fields it cannot be null, and the constructor requires a value
     * for it.
     */
    private int isNew;

    /**
     * Arguments are stored in the given order with no checks. Because six of them share the String
     * type, the compiler will not catch swapped arguments.
     */
    public ChatUserEntity(String username, String nick, String avatar, String sex, String age, String level, int isNew) {
        this.username = username;
        this.nick = nick;
        this.avatar = avatar;
        this.sex = sex;
        this.age = age;
        this.level = level;
        this.isNew = isNew;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}

/*
 * Profile values set once by a constructor and then only read; nothing validates, trims or
 * converts them. The six-argument constructor chains to the full one with a null avatar, so a
 * profile built that way reports null rather than an empty avatar.
 */
package com.zalsalix.cokelive.model.event_bus.event;

/**
 * The user's own profile as edited on the phone; posted on the user-info channel and sent, as JSON,
 * to User.updateFields.
 */
public class UserInfoEntity {

    private String avatar;
    private String nickname;
    private String sex;
    private String age;
    private String birthday;
    private String city;
    private String signature;

    public UserInfoEntity(String nickname, String sex, String age, String birthday, String city, String signature) {
        this(null, nickname, sex, age, birthday, city, signature);
    }

    public UserInfoEntity(String avatar, String nickname, String sex, String age, String birthday, String city, String signature) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.sex = sex;
        this.age = age;
        this.birthday = birthday;
        this.city = city;
        this.signature = signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    /** The sex as shown to the user: "2" is female, any other code male. */
    public String getGender() {
        // Calling equals on the literal keeps a null sex from throwing, so null also gets the
        // second label.
        return "2".equals(sex) ? "女" : "男";
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getSignature() {
        return signature;
    }
}

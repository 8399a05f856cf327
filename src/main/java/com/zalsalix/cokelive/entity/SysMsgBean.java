/*
 * Gson-mapped record for one system message entry whose keys, such as user_nicename and msg_type,
 * are kept as the Java field names. Every value, counts and type codes included, is a String. It
 * can be filled by Gson from JSON or built directly through the ten-argument constructor, and the
 * getters and setters expose each field unchanged.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class SysMsgBean {

    /**
     * uid :
     * avatar :
     * user_nicename :
     * gifticon :
     * giftcount : 1
     * msg_type : 4
     * giftname :
     * bottle_type : 1
     * addtime :
     * msg :
     */

    @SerializedName("uid")
    private String uid;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("user_nicename")
    private String user_nicename;
    @SerializedName("gifticon")
    private String gifticon;
    /**
     * giftcount and msg_type are strings, so numeric use needs parsing; Gson also accepts JSON
     * numbers for these fields and stores them as text.
     */
    @SerializedName("giftcount")
    private String giftcount;
    @SerializedName("msg_type")
    private String msg_type;
    @SerializedName("giftname")
    private String giftname;
    /**
     * Like msg_type, this is stored as a raw string code, and no meaning is attached to it in this
     * class.
     */
    @SerializedName("bottle_type")
    private String bottle_type;
    @SerializedName("addtime")
    private String addtime;
    @SerializedName("msg")
    private String msg;

    /**
     * Gson does not call this constructor, since the class has no no-argument one; it allocates
     * the object without running a constructor and sets fields directly, so logic added here would
     * not run for parsed instances.
     */
    public SysMsgBean(String uid, String avatar, String user_nicename, String gifticon, String giftcount, String msg_type, String giftname, String bottle_type, String addtime, String msg) {
        this.uid=uid;
        this.avatar=avatar;
        this.user_nicename=user_nicename;
        this.gifticon=gifticon;
        this.giftcount=giftcount;
        this.msg_type=msg_type;
        this.giftname=giftname;
        this.bottle_type=bottle_type;
        this.addtime=addtime;
        this.msg=msg;


    }

    public String getAddtime() {
        return addtime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBottle_type() {
        return bottle_type;
    }

    public String getGiftcount() {
        return giftcount;
    }

    public String getGifticon() {
        return gifticon;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBottle_type(String bottle_type) {
        this.bottle_type = bottle_type;
    }

    public void setGiftcount(String giftcount) {
        this.giftcount = giftcount;
    }

    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
}

/*
 * Represents one comment, filled from JSON by Gson through the @SerializedName keys and made
 * Parcelable so it can be written into and rebuilt from an Android Parcel. writeToParcel writes
 * the eighteen fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, with ifZan as the lone int among Strings. Any field added, removed or moved must change
 * both methods identically, or every later value lands in the wrong field. Gson and parcelling are
 * independent paths, and the accessors are plain.
 */
package com.zalsalix.cokelive.entity.square;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentEntity implements Parcelable {

    /**
     * Android looks up this public static field named CREATOR to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel parcel) {
            return new CommentEntity(parcel);
        }

        @Override
        public CommentEntity[] newArray(int i) {
            return new CommentEntity[i];
        }
    };

    /**
     * Reads must mirror writeToParcel exactly. For example, swapping the zan and reNum reads would
     * silently exchange those values, and moving readInt would throw off every value after it.
     */
    protected CommentEntity(Parcel in) {
        id = in.readString();
        uid = in.readString();
        sid = in.readString();
        nickname = in.readString();
        pid = in.readString();
        content = in.readString();
        ip = in.readString();
        createtime = in.readString();
        deletetime = in.readString();
        status = in.readString();
        avatar = in.readString();
        tonickname = in.readString();
        type = in.readString();
        zan = in.readString();
        reNum = in.readString();
        // ifZan is read as an int at position sixteen, matching writeInt in writeToParcel; it is
        // the only non-String value.
        ifZan = in.readInt();
        atName = in.readString();
        atid = in.readString();
    }

    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("sid")
    private String sid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("pid")
    private String pid;
    @SerializedName("content")
    private String content;
    @SerializedName("ip")
    private String ip;
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("deletetime")
    private String deletetime;
    @SerializedName("status")
    private String status;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("tonickname")
    private String tonickname;
    @SerializedName("type")
    private String type;
    @SerializedName("zan")
    private String zan;
    /**
     * Payload key re_num maps to reNum, and ifzan and atname likewise differ from their fields
     * only in case or underscores. The annotation strings, not the Java names, must match the
     * payload.
     */
    @SerializedName("re_num")
    private String reNum;
    /**
     * Being an int, ifZan stays 0 when the key is absent, while the String fields stay null.
     */
    @SerializedName("ifzan")
    private int ifZan;
    @SerializedName("atname")
    private String atName;
    @SerializedName("atid")
    private String atid;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(String deletetime) {
        this.deletetime = deletetime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getReNum() {
        return reNum;
    }

    public void setReNum(String reNum) {
        this.reNum = reNum;
    }

    public int getIfZan() {
        return ifZan;
    }

    public void setIfZan(int ifZan) {
        this.ifZan = ifZan;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public String getAtid() {
        return atid;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. The write order here defines the Parcel layout that the
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(uid);
        parcel.writeString(sid);
        parcel.writeString(nickname);
        parcel.writeString(pid);
        parcel.writeString(content);
        parcel.writeString(ip);
        parcel.writeString(createtime);
        parcel.writeString(deletetime);
        parcel.writeString(status);
        parcel.writeString(avatar);
        parcel.writeString(tonickname);
        parcel.writeString(type);
        parcel.writeString(zan);
        parcel.writeString(reNum);
        parcel.writeInt(ifZan);
        parcel.writeString(atName);
        parcel.writeString(atid);
    }
}

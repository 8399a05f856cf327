/*
 * Seat data that Gson reads from the enter-room answer and that is passed between screens as a
 * Parcelable. Its state is kept in strings: site_type selects open, locked or approval, and
 * is_close_mic marks a closed microphone. The boolean getters compare these with TextUtils.equals,
 * so a null field reads as false.
 */
package com.zalsalix.cokelive.agora.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalsalix.cokelive.entity.UserInfoBean;

/**
 * One seat of a room (room_site_info of the enter-room answer): its number, who sits on it, and
 * its state.
 */
public class Seat implements Parcelable {

    /** site_type: the seat is open to anyone. */
    public static final String TYPE_OPEN = "0";
    /** site_type: the seat is locked. */
    public static final String TYPE_LOCKED = "1";
    /** site_type: taking the seat needs the owner's approval. */
    public static final String TYPE_APPLY = "2";

    @SerializedName("site_id")
    private String siteId;
    @SerializedName("site_type")
    private String siteType;
    /** "1": the seated user's microphone is closed. */
    @SerializedName("is_close_mic")
    private String isCloseMic;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public Seat() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, three strings and then the user; a
     * different order would shift the values.
     */
    protected Seat(Parcel in) {
        siteId = in.readString();
        siteType = in.readString();
        isCloseMic = in.readString();
        userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public String getSiteId() {
        return siteId;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * A seat is occupied only when user_info is present and has a non-empty id; a user object with
     * an empty id counts as a free seat.
     */
    public boolean isSomeone() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    public boolean isMicOff() {
        return TextUtils.equals("1", isCloseMic);
    }

    /**
     * Only site_type "1" reads as banned and only "2" as needing approval; any other value,
     * including null, is neither.
     */
    public boolean isBanned() {
        return TextUtils.equals(TYPE_LOCKED, siteType);
    }

    public boolean isNeedApply() {
        return TextUtils.equals(TYPE_APPLY, siteType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(siteId);
        dest.writeString(siteType);
        dest.writeString(isCloseMic);
        dest.writeParcelable(userInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel in) {
            return new Seat(in);
        }

        @Override
        public Seat[] newArray(int size) {
            return new Seat[size];
        }
    };
}

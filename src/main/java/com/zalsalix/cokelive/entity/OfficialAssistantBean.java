/*
 * Carries a content string and its update_time, filled either by Gson from JSON or by the
 * two-argument constructor. It is Parcelable so it can travel through Android parcels.
 * writeToParcel writes content and then time, and the protected Parcel constructor reads them back
 * in that order.
 */
package com.zalsalix.cokelive.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfficialAssistantBean implements Parcelable {

    @SerializedName("content")
    private String content;
    @SerializedName("update_time")
    private String time;

    public OfficialAssistantBean(String content, String time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public OfficialAssistantBean() {
    }

    public static final Parcelable.Creator<OfficialAssistantBean> CREATOR = new Parcelable.Creator<OfficialAssistantBean>() {
        @Override
        public OfficialAssistantBean createFromParcel(Parcel in) {
            return new OfficialAssistantBean(in);
        }

        @Override
        public OfficialAssistantBean[] newArray(int size) {
            return new OfficialAssistantBean[size];
        }
    };

    /**
     * Must read content before time to match writeToParcel. Swapping the order on either side
     * swaps the two values.
     */
    protected OfficialAssistantBean(Parcel in) {
        content = in.readString();
        time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
        parcel.writeString(time);
    }
}

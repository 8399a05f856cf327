/*
 * Holds one photo entry that Android can pass between components as a Parcelable. Only isAdd, id
 * and thumb go into the parcel, while the File stays in memory.
 */
package com.zalsalix.cokelive.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * <p>描述：照片的实例<p>
 */
public class PhotoBean implements Parcelable {
    private boolean isAdd = false;
    // 本地文件，不参与序列化
    private File file;
    private String id;
    private String thumb;

    public File getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0, and the Parcel constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.thumb);
    }

    public PhotoBean(){

    }

    public PhotoBean(boolean isAdd){
        this.isAdd = isAdd;
    }

    public PhotoBean(File file){
        this.file = file;
    }

    public PhotoBean(String id, String thumb){
        this.id = id;
        this.thumb = thumb;
    }

    public PhotoBean(boolean isAdd, String id, String thumb){
        this.isAdd = isAdd;
        this.id = id;
        this.thumb = thumb;
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so an instance rebuilt from a parcel has a
     * null file even if the sender's instance had one.
     */
    protected PhotoBean(Parcel in) {
        this.isAdd = in.readByte() != 0;
        this.id = in.readString();
        this.thumb = in.readString();
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of the given size holding only nulls.
     */
    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}

/*
 * Describes one list entry that Gson maps from JSON keys such as "unselected_thumb" and
 * "isdefault", plus a local int tag. Entries come from the server through the seven-argument or
 * blank constructor. They can also be built in code from just a tag and a name, which leaves every
 * other string null.
 */
package com.zalsalix.cokelive.db.entity;

import com.google.gson.annotations.SerializedName;

public class LiveClazzEntity {

    /**
     * Starts at -1, and in code only the two-argument constructor or setTag changes it. It has no
     * annotation, but Gson still maps it by the field name "tag".
     */
    private int tag = -1;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("unselected_thumb")
    private String unselectedThumb;

    @SerializedName("des")
    private String des;

    @SerializedName("orderno")
    private String orderno;

    @SerializedName("isdefault")
    private String isdefault;


    public LiveClazzEntity(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    /**
     * Takes id before name, the reverse of the field order, and leaves tag at -1.
     */
    public LiveClazzEntity(String id, String name, String thumb, String unselectedThumb, String des, String orderno, String isdefault) {
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.unselectedThumb = unselectedThumb;
        this.des = des;
        this.orderno = orderno;
        this.isdefault = isdefault;
    }

    public LiveClazzEntity() {
    }

    /**
     * True only for the exact string "1"; null, "0" or "1 " all give false, so callers that need
     * the raw value use getIsdefault.
     */
    public boolean Isdefault() {
        return isdefault != null && isdefault.equals("1");
    }

    public String getDes() {
        return des;
    }

    public String getId() {
        return id;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getName() {
        return name;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getTag() {
        return tag;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUnselectedThumb() {
        return unselectedThumb;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUnselectedThumb(String unselectedThumb) {
        this.unselectedThumb = unselectedThumb;
    }
}

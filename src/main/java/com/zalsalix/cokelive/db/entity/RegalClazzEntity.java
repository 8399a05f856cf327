/*
 * Carries one record that Gson maps from JSON, keyed by a string levelid, with image and display
 * values for that level. Every field is a String, so any numeric handling is left to callers.
 */
package com.zalsalix.cokelive.db.entity;

import com.google.gson.annotations.SerializedName;

public class RegalClazzEntity {

    @SerializedName("levelid")
    private String levelid;

    @SerializedName("thumb")
    private String thumb;

    /**
     * The Java name differs from the JSON key, which is spelled "colour"; getColor and setColor go
     * through this field.
     */
    @SerializedName("colour")
    private String color;

    @SerializedName("vip_headframe")
    private String vipHeadframe;

    @SerializedName("vip_showcar")
    private String vipShowcar;

    @SerializedName("vip_emoji")
    private String vipEmoji;

    /**
     * Arguments follow field order, and all six are Strings, so a swapped pair compiles without
     * warning.
     */
    public RegalClazzEntity(String levelid, String thumb, String color, String vipHeadframe, String vipShowcar, String vipEmoji) {
        this.levelid = levelid;
        this.thumb = thumb;
        this.color = color;
        this.vipHeadframe = vipHeadframe;
        this.vipShowcar = vipShowcar;
        this.vipEmoji = vipEmoji;
    }

    public String getColor() {
        return color;
    }

    public String getLevelid() {
        return levelid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVipEmoji() {
        return vipEmoji;
    }

    public String getVipHeadframe() {
        return vipHeadframe;
    }

    public String getVipShowcar() {
        return vipShowcar;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLevelid(String levelid) {
        this.levelid = levelid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setVipEmoji(String vipEmoji) {
        this.vipEmoji = vipEmoji;
    }

    public void setVipHeadframe(String vipHeadframe) {
        this.vipHeadframe = vipHeadframe;
    }

    public void setVipShowcar(String vipShowcar) {
        this.vipShowcar = vipShowcar;
    }

    /**
     * Gson can use this constructor; keys absent from the JSON leave fields null.
     */
    public RegalClazzEntity() {
    }
}

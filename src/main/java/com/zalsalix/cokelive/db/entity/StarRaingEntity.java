/*
 * Holds one record that Gson maps from JSON, keyed by a string levelid. EMHelper looks records up
 * by a user's level and puts thumb into the chat profile. It uses an empty string when no record
 * is found.
 */
package com.zalsalix.cokelive.db.entity;

import com.google.gson.annotations.SerializedName;

public class StarRaingEntity {

    @SerializedName("levelid")
    private String levelid;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("text_color")
    private String textColor;

    /**
     * The field name effects is shorter than its JSON key "special_effects"; the annotation, not
     * the name, decides the mapping.
     */
    @SerializedName("special_effects")
    private String effects;

    @SerializedName("head_thumb")
    private String headThumb;


    public StarRaingEntity(String levelid, String thumb, String textColor, String effects, String headThumb) {
        this.levelid = levelid;
        this.thumb = thumb;
        this.textColor = textColor;
        this.effects = effects;
        this.headThumb = headThumb;
    }

    /**
     * Gson fills instances made here; missing keys stay null.
     */
    public StarRaingEntity() {
    }


    public String getEffects() {
        return effects;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public String getLevelid() {
        return levelid;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getThumb() {
        return thumb;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public void setLevelid(String levelid) {
        this.levelid = levelid;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}

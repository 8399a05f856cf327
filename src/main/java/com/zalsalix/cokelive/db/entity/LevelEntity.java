/*
 * Holds one level record that Gson reads from or writes to JSON. Each @SerializedName ties a Java
 * field to the key the server uses, so renaming a field is harmless but editing an annotation
 * string breaks the mapping. Values arrive either through the nine-argument constructor or by Gson
 * filling a blank instance; the getters and setters only read and replace fields.
 */
package com.zalsalix.cokelive.db.entity;

import com.google.gson.annotations.SerializedName;

public class LevelEntity {
    @SerializedName("level")
    private String level;
    @SerializedName("levels")
    private int levels;
    @SerializedName("levell")
    private int levell;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("vip_thumb")
    private String vipThumb;
    @SerializedName("head")
    private String head;
    @SerializedName("come")
    private String come;
    @SerializedName("level_up")
    private String levelUp;
    @SerializedName("qipao")
    private String qipao;

    /**
     * Arguments are positional, and levels and levell are both int, so swapping them at a call
     * site compiles but stores each value in the wrong field.
     */
    public LevelEntity(String level, int levels, int levell, String thumb, String vipThumb, String head, String come, String levelUp, String qipao) {
        this.level = level;
        this.levels = levels;
        this.levell = levell;
        this.thumb = thumb;
        this.vipThumb = vipThumb;
        this.head = head;
        this.come = come;
        this.levelUp = levelUp;
        this.qipao = qipao;
    }

    public String getCome() {
        return come;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelUp() {
        return levelUp;
    }

    public int getLevell() {
        return levell;
    }

    public int getLevels() {
        return levels;
    }

    public String getQipao() {
        return qipao;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVipThumb() {
        return vipThumb;
    }

    public void setCome(String come) {
        this.come = come;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelUp(String levelUp) {
        this.levelUp = levelUp;
    }

    public void setLevell(int levell) {
        this.levell = levell;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    public void setQipao(String qipao) {
        this.qipao = qipao;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setVipThumb(String vipThumb) {
        this.vipThumb = vipThumb;
    }

    /**
     * Gson can build instances through this constructor; keys missing from the JSON leave the
     * strings null and the two int fields at 0.
     */
    public LevelEntity() {
    }
}

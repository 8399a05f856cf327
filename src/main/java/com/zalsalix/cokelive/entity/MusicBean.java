/*
 * Holds one music entry parsed by Gson, with keys such as title and img_url mapped onto fields
 * with different names. isCollect() turns the string collect flag into a boolean. Every value, the
 * length and use count included, is stored as a string, so the caller parses any number.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class MusicBean {
    @SerializedName("id")
    private String id;
    /**
     * The field and the boolean method share the name isCollect, which Java allows. getIsCollect
     * returns the raw string.
     */
    @SerializedName("iscollect")
    private String isCollect;

    //是否收藏：1-收藏
    public boolean isCollect() {
        // The literal is compared first, so a null value gives false. Only the exact string 1
        // gives true, so 0, an empty string or a missing key all read as not collected.
        return "1".equals(isCollect);
    }

    @SerializedName("music_id")
    private String musicId;
    /**
     * Filled from the title key and exposed as getName, so the annotation value must stay title.
     */
    @SerializedName("title")
    private String name;
    @SerializedName("author")
    private String author;
    @SerializedName("length")
    private String length;
    @SerializedName("img_url")
    private String cover;
    @SerializedName("file_url")
    private String fileUrl;
    @SerializedName("use_nums")
    private String useNums;
    @SerializedName("collecttime")
    private String collectTime;//收藏时间


    public String getAuthor() {
        return author;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getCover() {
        return cover;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getLength() {
        return length;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getName() {
        return name;
    }

    public String getUseNums() {
        return useNums;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUseNums(String useNums) {
        this.useNums = useNums;
    }
}

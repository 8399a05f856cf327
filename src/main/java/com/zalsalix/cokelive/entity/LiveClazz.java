/*
 * Gson model of one live-room category, holding its id, name, icon, description and sort number,
 * all read as strings. It has no logic beyond getters and setters.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class LiveClazz {

    /**
     * id
     */
    @SerializedName("id")
    private String id;

    /**
     * 分类名
     */
    @SerializedName("name")
    private String name;

    /**
     * 图标
     */
    @SerializedName("thumb")
    private String thumb;

    /**
     * 简介
     */
    @SerializedName("des")
    private String des;

    /**
     * 序号
     */
    @SerializedName("orderno")
    private String orderno;

    public String getDes() {
        return des;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as text, so numeric order needs parsing first: compared as strings, "10" sorts
     * before "9".
     */
    public String getOrderno() {
        return orderno;
    }

    public String getThumb() {
        return thumb;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}

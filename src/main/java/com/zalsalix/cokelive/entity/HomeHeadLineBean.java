/*
 * Wraps the headline_list array of the home page response, so Gson can fill it as a list of
 * HeadlineBean records.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 首页头条
 */
public class HomeHeadLineBean {
    @SerializedName("headline_list")
    private List<HeadlineBean> headlines;

    public List<HeadlineBean> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<HeadlineBean> headlines) {
        this.headlines = headlines;
    }
}

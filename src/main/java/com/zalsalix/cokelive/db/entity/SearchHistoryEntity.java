/*
 * Holds one search string. SearchHistoryEntityDao builds it with this constructor when reading and
 * calls getContent when binding.
 */
package com.zalsalix.cokelive.db.entity;

/**
 * 一条搜索记录
 */
public class SearchHistoryEntity {

    private String content;

    public SearchHistoryEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

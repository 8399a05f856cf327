/*
 * Holds one content string, read through its getter; there is no setter.
 */
package com.zalsalix.cokelive.entity;

public class ArticleBean {

    private String content;

    public String getContent() {
        return content;
    }
}

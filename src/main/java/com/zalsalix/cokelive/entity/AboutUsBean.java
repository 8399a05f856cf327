/*
 * Holds a list of id and title pairs. With no setters or constructor, the fields stay null unless
 * filled from outside, so getList may return null.
 */
package com.zalsalix.cokelive.entity;

import java.util.List;

public class AboutUsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}

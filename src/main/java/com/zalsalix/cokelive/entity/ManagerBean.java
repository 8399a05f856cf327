/*
 * Pairs a name with an int tag; the constructor sets both once, and with no setters neither
 * changes afterwards.
 */
package com.zalsalix.cokelive.entity;

public class ManagerBean {

    private String name;
    private int tag;

    public ManagerBean(String name, int tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }
}

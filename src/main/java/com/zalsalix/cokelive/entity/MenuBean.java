/*
 * Holds a menu entry built in code from an icon resource id, a label and an int tag. It has no
 * JSON mapping.
 */
package com.zalsalix.cokelive.entity;

public class MenuBean {
    private int iconRes;
    private String name;
    private int tag;

    /**
     * All three values must be passed at construction, and the setters can change them afterwards.
     */
    public MenuBean(int iconRes, String name, int tag) {
        this.iconRes = iconRes;
        this.name = name;
        this.tag = tag;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}

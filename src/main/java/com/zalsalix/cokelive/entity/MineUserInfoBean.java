/*
 * Pairs a name with a value text, both fixed by the constructor; with no setters, a new value
 * needs a new instance.
 */
package com.zalsalix.cokelive.entity;

public class MineUserInfoBean {

    private String name;
    private String value;

    public MineUserInfoBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Pairs a gift name with an int count. Both are fixed at construction, as there are no setters.
 */
package com.zalsalix.cokelive.entity;

public class GiftCountEntity {

    private int count;
    private String name;

    public GiftCountEntity(int count, String name) {
        this.count = count;
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}

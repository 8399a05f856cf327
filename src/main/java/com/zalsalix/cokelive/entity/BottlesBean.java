package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a corkscrew count, a lucky value and a list of bottles, and each bottle has its own
 * corkscrew_count. Gson maps the snake_case keys onto camelCase fields. Int fields read 0 when
 * their key is absent, while strings and the list read null.
 */
public class BottlesBean {

    @SerializedName("corkscrew_count")
    private int corkscrewCount;
    @SerializedName("lucky_value")
    private int luckyValue;
    private List<BottleBean> bottles;

    public int getCorkscrewCount() {
        return corkscrewCount;
    }

    public int getLuckyValue() {
        return luckyValue;
    }

    public List<BottleBean> getBottles() {
        return bottles;
    }

    /**
     * One bottle entry. Its corkscrewCount comes from the same JSON key as the outer count but
     * belongs to this bottle only.
     */
    public static class BottleBean {

        private String id;
        private String name;
        private String img;
        @SerializedName("corkscrew_count")
        private int corkscrewCount;
        private String rules;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getCorkscrewCount() {
            return corkscrewCount;
        }

        public String getRules() {
            return rules;
        }
    }
}

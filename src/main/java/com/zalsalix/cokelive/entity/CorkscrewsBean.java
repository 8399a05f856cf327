/*
 * Gson fills bottleId from bottle_id and fills list from the list key. Each CorkscrewBean pairs a
 * corkscrew value with a price.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorkscrewsBean {

    @SerializedName("bottle_id")
    private String bottleId;
    private List<CorkscrewBean> list;

    public String getBottleId() {
        return bottleId;
    }

    public List<CorkscrewBean> getList() {
        return list;
    }


    /**
     * Both values are kept as strings, so any arithmetic on them needs parsing first.
     */
    public static class CorkscrewBean {

        private String corkscrew;
        private String price;

        public String getCorkscrew() {
            return corkscrew;
        }

        public String getPrice() {
            return price;
        }
    }
}

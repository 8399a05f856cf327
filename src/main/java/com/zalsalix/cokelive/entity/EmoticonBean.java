/*
 * Holds the list of expressions. Each has a name, an icon and an is_noble flag, which Gson reads
 * into the noble field.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmoticonBean {

    private List<ExpressionlistBean> expressionlist;

    public List<ExpressionlistBean> getExpressionlist() {
        return expressionlist;
    }

    public static class ExpressionlistBean {

        private String name;
        private String icon;
        @SerializedName("is_noble")
        private String noble;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * True only when the flag is exactly "1". A missing flag reads as null and gives false.
         */
        public boolean isNoble() {
            return "1".equals(noble);
        }
    }
}

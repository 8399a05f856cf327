/*
 * Parses JSON holding a carlist array into CarlistBean entries through the static objectFromData
 * helpers, each of which builds a new Gson for every call. Every entry value, needcoin included,
 * stays a string, as the sample in the field comment shows.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MountsBean {

    /**
     * carlist : [{"id":"1","name":"省心代步","needcoin":"2","sign":"","swf":"","swftime":"","words":"上车了少年告别孤单"},{"id":"2","name":"高端玩具","needcoin":"20000","sign":"","swf":"","swftime":"","words":"上车了少年告别孤单"}]
     */

    @SerializedName("carlist")
    private List<CarlistBean> carlist;

    /**
     * Gson returns null for a null or empty string, so the result must be null-checked before
     * getCarlist is called. Malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static MountsBean objectFromData(String str) {

        return new Gson().fromJson(str, MountsBean.class);
    }

    public List<CarlistBean> getCarlist() {
        return carlist;
    }

    public void setCarlist(List<CarlistBean> carlist) {
        this.carlist = carlist;
    }

    /**
     * thumb is mapped even though the sample above has no such key. Gson leaves any field whose
     * key is absent as null.
     */
    public static class CarlistBean {
        /**
         * id : 1
         * name : 省心代步
         * needcoin : 2
         * sign :
         * swf :
         * swftime :
         * words : 上车了少年告别孤单
         */

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * needcoin is a string such as 20000, so it must be parsed, for example with
         * Integer.parseInt, before any numeric comparison.
         */
        @SerializedName("needcoin")
        private String needcoin;
        @SerializedName("sign")
        private String sign;
        @SerializedName("swf")
        private String swf;
        @SerializedName("swftime")
        private String swftime;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("words")
        private String words;

        /**
         * Parses a single entry object, not the wrapper that holds carlist. If the whole response
         * is passed here, Gson skips the unknown carlist key and every field of the result stays
         * null.
         */
        public static CarlistBean objectFromData(String str) {

            return new Gson().fromJson(str, CarlistBean.class);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(String needcoin) {
            this.needcoin = needcoin;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getSwf() {
            return swf;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public String getSwftime() {
            return swftime;
        }

        public void setSwftime(String swftime) {
            this.swftime = swftime;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}

/*
 * Maps a reply's diamond balance and raffle_list array. The diamond balance is kept as a String
 * and parsed to an int only when it is read.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryHomePageBean {

    @SerializedName("diamond")
    private String diamond;
    @SerializedName("raffle_list")
    private List<RaffleListBean> raffleList;

    /**
     * Parses the stored String on each call. For example, "120" gives 120, while null, "" or
     * "12.5" throw inside the try block and give 0.
     */
    public int getDiamond() {
        try{
            return Integer.parseInt( diamond );
        }catch ( Exception e ){
            return 0;
        }
    }

    public void setDiamond( String diamond ) {
        this.diamond = diamond;
    }

    public List<RaffleListBean> getRaffleList() {
        return raffleList;
    }

    public void setRaffleList( List<RaffleListBean> raffleList ) {
        this.raffleList = raffleList;
    }

    public static class RaffleListBean {

        @SerializedName("id")
        private String id;
        @SerializedName("img")
        private String img;
        /**
         * The "money" key fills unitPrice, an int that is 0 when the key is missing.
         */
        @SerializedName("money")
        private int unitPrice;
        /**
         * The raffle_content key is stored as rule.
         */
        @SerializedName("raffle_content")
        private  String rule;

        public String getId() {
            return id;
        }

        public void setId( String id ) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg( String img ) {
            this.img = img;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice( int unitPrice ) {
            this.unitPrice = unitPrice;
        }

        public String getRule() {
            return rule;
        }

        public void setRule( String rule ) {
            this.rule = rule;
        }
    }
}

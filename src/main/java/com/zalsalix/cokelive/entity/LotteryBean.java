/*
 * Maps the win_gift_list array of a reply to a list of WinGiftListBean. Each entry holds a gift's
 * id, count, icon, name, coin value and a flag string that isRaffleInform() reads as a boolean.
 */
package com.zalsalix.cokelive.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryBean {

    @SerializedName("win_gift_list")
    private List<WinGiftListBean> winGiftList;

    public List<WinGiftListBean> getWinGiftList() {
        return winGiftList;
    }

    public void setWinGiftList( List<WinGiftListBean> winGiftList ) {
        this.winGiftList = winGiftList;
    }

    public static class WinGiftListBean {

        @SerializedName("id")
        private String id;
        /**
         * The giftcount key is an int, so it is 0 when the key is missing.
         */
        @SerializedName("giftcount")
        private int count;
        @SerializedName("gifticon")
        private String icon;
        @SerializedName("giftname")
        private String name;
        /**
         * The needcoin key is stored as the String value and is not parsed here.
         */
        @SerializedName("needcoin")
        private String value;
        @SerializedName("is_raffle_inform")
        private String isRaffleInform;

        public boolean isRaffleInform() {
            // TextUtils.equals is null-safe, and only the exact string "1" gives true. For
            // example, "01" or null gives false.
            return TextUtils.equals( isRaffleInform, "1" );
        }

        public String getIsRaffleInform() {
            return isRaffleInform;
        }

        public void setIsRaffleInform( String isRaffleInform ) {
            this.isRaffleInform = isRaffleInform;
        }

        public String getId() {
            return id;
        }

        public void setId( String id ) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount( int count ) {
            this.count = count;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon( String icon ) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName( String name ) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue( String value ) {
            this.value = value;
        }
    }
}

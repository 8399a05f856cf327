/*
 * Holds one entry with its type, cost, gift icon, gift name, count, inform flag, mark and display
 * type. Gson fills it either as part of a larger reply or through objectFromData from a standalone
 * JSON string. Every field is a String, so no value is parsed here. isSpecialDisplay() is the only
 * derived value.
 */
package com.zalsalix.cokelive.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class LotteryInfoEntity {

    @SerializedName("id")
    private  String id;

    @SerializedName("bottle_type")
    private String bottleType;
    @SerializedName("needcoin")
    private String needcoin;
    @SerializedName("gifticon")
    private String giftIcon;
    @SerializedName("giftname")
    private String giftName;
    /**
     * giftcount is kept as a String here, while WinGiftListBean maps the same key to an int.
     */
    @SerializedName("giftcount")
    private String giftCount;
    @SerializedName("is_raffle_inform")
    private String isRaffleInform;
    @SerializedName("mark")
    private String mark;

    @SerializedName("show_type")
    private String showType;

    /**
     * TextUtils.equals is null-safe. show_type "2" gives true, while "1", "02" or null gives
     * false.
     */
    public boolean isSpecialDisplay(){
        return TextUtils.equals( "2",showType );
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType( String showType ) {
        this.showType = showType;
    }

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public String getMark() {
        return mark;
    }

    public void setMark( String mark ) {
        this.mark = mark;
    }

    public String getIsRaffleInform() {
        return isRaffleInform;
    }

    public void setIsRaffleInform( String isRaffleInform ) {
        this.isRaffleInform = isRaffleInform;
    }

    public String getBottleType() {
        return bottleType;
    }

    public void setBottleType( String bottleType ) {
        this.bottleType = bottleType;
    }

    public String getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin( String needcoin ) {
        this.needcoin = needcoin;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon( String giftIcon ) {
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName( String giftName ) {
        this.giftName = giftName;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount( String giftCount ) {
        this.giftCount = giftCount;
    }

    public static LotteryInfoEntity objectFromData(String str) {

        return new Gson().fromJson( str, LotteryInfoEntity.class );
    }
}

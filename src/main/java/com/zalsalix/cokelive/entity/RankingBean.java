/*
 * Holds a ranking response parsed by Gson: the caller's own rank and coin total as strings from
 * "my_ranking" and "my_totalcoin", and the listed users from "user_list" as UserInfoBean objects.
 * Missing keys leave these fields null.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>描述：排行榜实体<p>
 */
public class RankingBean {
    @SerializedName("my_ranking")
    private String myRanking;
    @SerializedName("my_totalcoin")
    private String myTotalcoin;
    @SerializedName("user_list")
    private List<UserInfoBean> userInfoList;

    public String getMyRanking() {
        return myRanking;
    }

    public String getMyTotalcoin() {
        return myTotalcoin;
    }

    public List<UserInfoBean> getUserInfoList() {
        return userInfoList;
    }

    public void setMyRanking(String myRanking) {
        this.myRanking = myRanking;
    }

    public void setMyTotalcoin(String myTotalcoin) {
        this.myTotalcoin = myTotalcoin;
    }

    public void setUserInfoList(List<UserInfoBean> userInfoList) {
        this.userInfoList = userInfoList;
    }
}

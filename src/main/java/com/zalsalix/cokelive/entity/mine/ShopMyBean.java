/*
 * Row of NetworkHelper.getShopMy: id and status text plus, in info, the nested ShopBean that
 * getShopIndex also returns.
 */
package com.zalsalix.cokelive.entity.mine;

public class ShopMyBean {

    private String id;
    private String status;
    private ShopBean info;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public ShopBean getInfo() {
        return info;
    }
}

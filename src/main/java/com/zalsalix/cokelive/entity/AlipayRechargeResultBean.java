/*
 * Wraps the single orderInfo string. The annotation names the same JSON key as the field, so Gson
 * reads it from orderInfo.
 */
package com.zalsalix.cokelive.entity;

import com.google.gson.annotations.SerializedName;

public class AlipayRechargeResultBean {
    // 支付宝订单信息，交给PayTask.payV2
    @SerializedName("orderInfo")
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}

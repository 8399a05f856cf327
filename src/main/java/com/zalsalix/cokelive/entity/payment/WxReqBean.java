/*
 * Holds the values of a payment request deserialized by Gson. It maps lowercase payload keys such
 * as noncestr and prepayid onto snake_case fields, which are exposed through camelCase accessors.
 * Renaming fields or accessors is harmless; only the annotation strings must match the payload. No
 * value is checked or derived here.
 */
package com.zalsalix.cokelive.entity.payment;

import com.google.gson.annotations.SerializedName;

public class WxReqBean {

        @SerializedName("noncestr")
        private String nonce_str;
        @SerializedName("partnerid")
        private String partner_id;
        /**
         * The annotation is required here, since package is a Java keyword and cannot be a field
         * name.
         */
        @SerializedName("package")
        private String package_value;
        /**
         * sign has no annotation, so Gson matches it by its own field name under the default
         * naming policy.
         */
        private String sign;
        @SerializedName("prepayid")
        private String prepay_id;
        @SerializedName("timestamp")
        private String time_stamp;
        @SerializedName("out_trade_no")
        private String order_no;

        public String getNonceStr() {
            return nonce_str;
        }

        public String getPartnerId() {
            return partner_id;
        }

        public String getPackageValue() {
            return package_value;
        }

        public String getSign() {
            return sign;
        }

        public String getPrepayId() {
            return prepay_id;
        }

        public String getTimeStamp() {
            return time_stamp;
        }

        public String getOrderNo() {
            return order_no;
        }

        public void setNonceStr(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public void setPartnerId(String partner_id) {
            this.partner_id = partner_id;
        }

        public void setPackageValue(String package_value) {
            this.package_value = package_value;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setPrepayId(String prepay_id) {
            this.prepay_id = prepay_id;
        }


        public void setTimeStamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }

        public void setOrderNo(String order_no) {
            this.order_no = order_no;
        }
}

/*
 * Gson model of a room message: an outer status, a service name, and a data block whose info list
 * carries the payload. The two-argument constructors build an outgoing message with the success
 * codes already set and a single info entry. Each conversion to or from JSON uses a new Gson.
 */
package com.zalsalix.cokelive.agora.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One room message as it travels over RTM and the socket:
 * {"ret":200,"msg":"ok","service":"...","data":{"code":"0","msg":"ok","info":[{...}]}}.
 */
public class MessageEntity {

    private static final int RET_SUCCESS = 200;
    private static final String CODE_SUCCESS = "0";

    @SerializedName("ret")
    private int ret;
    @SerializedName("msg")
    private String msg;
    @SerializedName("service")
    private String service;
    @SerializedName("data")
    private DataBean data;

    public MessageEntity() {
    }

    public MessageEntity(DataBean data, String service) {
        this.ret = RET_SUCCESS;
        this.msg = "ok";
        this.service = service;
        this.data = data;
    }

    public static MessageEntity fromJsonString(String json) {
        // Fields missing from the JSON keep their Java defaults, so a message without ret has ret
        // 0 and isSuccess returns false.
        return new Gson().fromJson(json, MessageEntity.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public boolean isSuccess() {
        // Outer success needs only ret 200 and a data block. The inner code is checked separately
        // by DataBean.isSuccess.
        return ret == RET_SUCCESS && data != null;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("code")
        private String code;
        @SerializedName("msg")
        private String msg;
        @SerializedName("info")
        private List<InfoEntity> info;

        public DataBean() {
        }

        public DataBean(InfoEntity infoEntity) {
            this.code = CODE_SUCCESS;
            this.msg = "ok";
            this.info = new ArrayList<>();
            this.info.add(infoEntity);
        }

        public boolean isSuccess() {
            // Inner success needs code "0" and at least one info entry; for example, code "0" with
            // an empty info list is not a success.
            return CODE_SUCCESS.equals(code) && info != null && !info.isEmpty();
        }

        /**
         * The message's single payload, the first of info; null when there is none.
         */
        public InfoEntity getInfoEntitie() {
            return info == null || info.isEmpty() ? null : info.get(0);
        }
    }
}

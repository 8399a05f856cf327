/*
 * Holds a user id and a boolean dialog flag, both set by the constructor and replaceable through
 * setters; no JSON mapping is declared.
 */
package com.zalsalix.cokelive.entity;

public class ToChatEventEntity {

    private String uId;
    private boolean isDialog;

    public ToChatEventEntity(String uId, boolean isDialog) {
        this.uId = uId;
        this.isDialog = isDialog;
    }

    public String getuId() {
        return uId;
    }

    public boolean isDialog() {
        return isDialog;

    }


    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}

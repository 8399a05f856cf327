// Stand-in for the Qiniu SDK's com.qiniu.android.common.Zone: the region whose upload host takes the files. Qiniu's
// hosts can't be had here, so every region uploads to the address of the setting -Dcokelive.qiniu.url= (the stand-in
// server sets it to its own).
package com.qiniu.android.common;

public abstract class Zone {

    /** The address uploads of this region are posted to. */
    public String upUrl() {
        return System.getProperty("cokelive.qiniu.url", "");
    }
}

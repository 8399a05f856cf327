/*
 * Returns the device model and the Android release string from Build, for feedback reports.
 */
package com.zalsalix.cokelive.util;

import android.os.Build;

/**
 * 设备信息（用于意见反馈）
 */
public class EquipmentUtil {

    private EquipmentUtil() {
    }

    /**
     * 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

/*
 * Guesses whether the app runs on an emulator by matching known markers in the build fingerprint,
 * model, manufacturer, brand, device, product and hardware strings.
 */
package com.zalsalix.cokelive.util;

import android.os.Build;

/**
 * 设备相关工具类
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 是否运行在模拟器上（按系统构建信息判断）
     */
    public static boolean isEmulator() {
        // String.valueOf turns a null field into the text "null", so the startsWith and contains
        // checks never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        String hardware = String.valueOf(Build.HARDWARE);
        // Any single marker is enough to return true. All checks are plain, case-sensitive
        // substring tests.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
                || product.contains("sdk")
                || product.contains("emulator")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu");
    }
}

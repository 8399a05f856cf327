/*
 * Offers logging entry points under the tag applog; the Object overload forwards to the tagged
 * overload with that tag.
 */
package com.zalsalix.cokelive.util;

public class LogUtil {


    public static void log(String msg) {
    }

    public static void log(Object msg) {
        log(TAG, msg);
    }

    public static void log(String name, Object msg) {
    }

    public static void log(String name, String msg) {
    }

    public static void logText(String msg) {

    }

    private static final String TAG = "applog";
}

/*
 * Routes debug and error messages to Android Log, using defaultTag when no tag is given.
 */
package com.brasano.aspectj.util;

import android.util.Log;

public class DebugLog {
    public static String defaultTag = "JAop --> ";
    /**
     * Starts false and this class has no setter, so every logging call here returns without
     * output.
     */
    private static boolean enabled = false;

    public static void debug(String msg) {
        debug(defaultTag, msg);
    }

    public static void error(String msg) {
        error(defaultTag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }


}

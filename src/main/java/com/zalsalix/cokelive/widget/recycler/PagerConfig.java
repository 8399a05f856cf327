/*
 * Holds static pager settings: a loop count, a scroll speed and a debug flag. The flag gates
 * logging under the "PagerGrid" tag, so with debug false as initialized, logError and logInfo
 * print nothing.
 */
package com.zalsalix.cokelive.widget.recycler;

import android.util.Log;

public class PagerConfig {
    private static boolean debug = false;
    private static int loopCount = 1000;
    private static float scrollSpeed = 60f;

    public static int getLoopCount() {
        return loopCount;
    }

    public static float getScrollSpeed() {
        return scrollSpeed;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void logError(String msg) {
        if(!isDebug()) {
            return;
        }
        Log.e("PagerGrid", msg);
    }

    public static void logInfo(String msg) {
        if(!isDebug()) {
            return;
        }
        Log.i("PagerGrid", msg);
    }
}

/*
 * Decides whether a click repeats too soon, using one timestamp and view id shared by all views,
 * so a click on a different view always resets the window.
 */
package com.brasano.aspectj.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 快速点击工具类
 */
public class SingleClickUtil {
    private static long lastClickTime;
    private static int lastViewId;

    /**
     * 是否快速点击
     *
     * @param view     view
     * @param interval 最小点击间隔，单位ms
     * @return true 快速点击
     */
    public static boolean isFastClick(View view,long interval) {
        int viewId = view.getId();
        long SystemTime = SystemClock.elapsedRealtime();
        // Example: interval 1000 and the last accepted click on id 5 at 10000; a click on id 5 at
        // 10600 returns true and leaves the record unchanged, so the window stays anchored at
        // 10000.
        if ((Math.abs(SystemTime - lastClickTime) < interval) && (viewId == lastViewId)) {
            return true;
        }
        lastClickTime = SystemTime;
        lastViewId = viewId;
        return false;
    }
}

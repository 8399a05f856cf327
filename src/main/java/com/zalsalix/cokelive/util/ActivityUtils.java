/*
 * Starts an activity by class from any context, optionally with a bundle of extras.
 */
package com.zalsalix.cokelive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动界面
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Same as the three-argument form with no extras.
     */
    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    /**
     * @param extras 附带参数，可为空
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        // A null bundle means no extras are added.
        if (extras != null) intent.putExtras(extras);
        // Outside an activity a new task is needed to start one.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

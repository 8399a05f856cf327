/*
 * Opens a link in whichever app handles ACTION_VIEW for it, and shows a toast instead of throwing
 * when no app can.
 */
package com.zalsalix.cokelive.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用相关工具类
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * 用系统浏览器打开链接（如安装包下载地址）
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The flag lets a non-activity context, such as the application, start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以打开链接的应用");
        }
    }
}

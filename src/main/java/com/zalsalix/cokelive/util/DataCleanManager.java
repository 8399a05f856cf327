/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize walks
 * both trees recursively, sums the file lengths and formats the total with two decimals in KB, MB
 * or GB. clearAllCache deletes everything inside both directories but keeps the directories
 * themselves.
 */
package com.zalsalix.cokelive.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除（内部缓存目录和外部缓存目录）
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * 获取缓存总大小，如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and
        // getFolderSize counts null as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 删除目录中的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) deleteFile(child);
    }

    private static void deleteFile(File file) {
        if (file.isDirectory()) deleteDir(file);
        // Directories are emptied first because delete only removes an empty directory. A failed
        // delete is ignored.
        file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows as 0KB. For 1,310,720 bytes: 1280 KB is not under 1024,
        // but 1.25 MB is under the next step, so the result is "1.25MB".
        if (kiloByte < 1) return "0KB";
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) return round(kiloByte) + "KB";
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) return round(megaByte) + "MB";
        return round(gigaByte) + "GB";
    }

    private static String round(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

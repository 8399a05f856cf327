/*
 * Formats server timestamps given in seconds, and the current time, with a pattern in the device's
 * default locale.
 */
package com.zalsalix.cokelive.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * 格式化时间戳
     *
     * @param timestamp 秒级时间戳（服务器返回的字符串）
     * @param pattern   如 "yyyy-MM-dd HH:mm"
     * @return 格式化后的时间；无法解析时原样返回
     */
    public static String formatTimestamp(String timestamp, String pattern) {
        if (timestamp == null || timestamp.trim().isEmpty()) return "";
        try {
            // Seconds are multiplied into milliseconds for Date. A value that is not a whole
            // number, such as "12.5", is returned unchanged, while null or blank input gives an
            // empty string.
            long seconds = Long.parseLong(timestamp.trim());
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return timestamp;
        }
    }

    /**
     * 按格式返回当前时间
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}

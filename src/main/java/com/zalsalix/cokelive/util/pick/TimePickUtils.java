/*
 * Date picker dialog driven by static fields. initTimePicker stores the screen, pattern and
 * callback, and show builds a DatePicker opened on today. Each wheel change reports the formatted
 * date through onTimeSelectChanged, and OK reports the picker's date through onTimeSelect. show
 * clears the stored context, so each show needs a fresh initTimePicker call first.
 */
package com.zalsalix.cokelive.util.pick;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择器（系统 DatePicker）：先 initTimePicker，再 show
 */
public class TimePickUtils {

    private static Context context;
    private static String pattern;
    private static OnTimeCallback callback;

    public interface OnTimeCallback {
        /**
         * 点击确定
         */
        void onTimeSelect(String time);

        /**
         * 滚动选择时
         */
        void onTimeSelectChanged(String time);
    }

    private TimePickUtils() {
    }

    /**
     * @param pattern 返回时间的格式，如 "yyyy-MM-dd"
     */
    public static void initTimePicker(Context context, String pattern, OnTimeCallback callback) {
        TimePickUtils.context = context;
        TimePickUtils.pattern = pattern;
        TimePickUtils.callback = callback;
    }

    public static void show() {
        if (context == null) return;
        // Copied to locals so the listeners keep this dialog's values even if initTimePicker is
        // called again while it is open.
        final OnTimeCallback timeCallback = callback;
        final String timePattern = pattern;
        final DatePicker datePicker = new DatePicker(context);
        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    // Fires on every wheel change, before and independent of OK.
                    if (timeCallback != null) timeCallback.onTimeSelectChanged(format(timePattern, year, month, day));
                });
        new AlertDialog.Builder(context)
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (timeCallback != null) {
                        timeCallback.onTimeSelect(format(timePattern, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
                    }
                })
                .show();
        // The screen is not kept after the dialog is built.
        context = null;
    }

    private static String format(String pattern, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so only the chosen date reaches the format.
        calendar.clear();
        // Months are zero-based in both DatePicker and Calendar, so the value passes straight
        // through; with "yyyy-MM-dd", month 0 prints as "01".
        calendar.set(year, month, day);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}

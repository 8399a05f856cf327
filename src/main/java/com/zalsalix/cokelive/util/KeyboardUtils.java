/*
 * Shows and hides the soft keyboard through InputMethodManager and estimates whether it is open.
 * The View overloads get the manager from the application context in Utils, while the Activity
 * overload uses the activity itself. Open state is inferred from how far the content view's bottom
 * reaches below the visible window frame, compared with a minimum of 200 pixels by default.
 */
package com.zalsalix.cokelive.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class KeyboardUtils {

    /**
     * Throws so that even reflective construction fails; all members are static.
     */
    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void hideSoftInput(final Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // When nothing has focus a new, unattached View is used, whose window token is null.
        imm.hideSoftInputFromWindow((activity.getCurrentFocus() == null
                ? new View(activity)
                : activity.getCurrentFocus())
                .getWindowToken(), 0);
    }
    /**
     * 弹出输入法并显示光标
     */
    public static void showSoftInput(final View view) {
        if (view == null) return;
        InputMethodManager imm =
                (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Focus is made possible and requested first so the keyboard has a view to type into.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example through
        // hideSoftInput.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏输入法
     */
    public static void hideSoftInput(final View view) {
        if (view == null) return;
        InputMethodManager imm =
                (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Uses the view's own window token, so the view must be attached to a window for this to
        // act.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 默认键盘最小高度
     */
    private static final int DEFAULT_MIN_HEIGHT = 200;

    /**
     * 键盘打开状态
     */
    public static boolean isKeyboardOpen(AppCompatActivity act){
        return isKeyboardOpen(act, DEFAULT_MIN_HEIGHT);
    }
    public static boolean isKeyboardOpen(AppCompatActivity act, int minHeight){
        // With the default minimum, a 180-pixel gap reads as closed and 200 or more as open.
        return getKeyboardHeight(act)>=minHeight;
    }


    /**
     * 获取键盘高度
     */
    private static int getKeyboardHeight(AppCompatActivity act){
        //1、contentView
        View v = act.findViewById(android.R.id.content);
        //2、获取窗口的显示区域
        Rect r = new Rect();
        // Fills r with the area of the window not covered by system decor such as the keyboard.
        v.getWindowVisibleDisplayFrame(r);
        //3、内容视图底部-显示区域底部=键盘高度
        return v.getBottom() - r.bottom;
    }



}

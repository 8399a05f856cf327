/*
 * Adjusts an activity's status bar: lets content draw under it, sets its colour, switches to dark
 * icons, and measures its height. setStatusBarTransparent combines the layout flags with a
 * transparent colour. setStatusBarPadding pushes the content root down by the height the bar
 * covers.
 */
package com.zalsalix.cokelive.util.StatusBarUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏：透明、颜色、亮色模式（深色图标）与高度
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 沉浸式状态栏：开启时内容延伸到状态栏下面，关闭时恢复
     */
    public static void setTranslucentStatusBar(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, hence this order.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decor.getSystemUiVisibility();
        // Only the two layout bits are set or cleared, so other visibility flags such as the light
        // status bar bit are kept.
        decor.setSystemUiVisibility(translucent ? flags | layoutFlags : flags & ~layoutFlags);
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorRes 颜色资源 id
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 状态栏亮色模式（深色文字图标）
     *
     * @return 系统不支持时为 false
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean light) {
        // The light status bar flag exists only from Android 6.0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimension status_bar_height by name, giving 0 when it is not
        // found.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 给内容根布局顶部加上状态栏高度的 padding
     */
    public static void setStatusBarPadding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Padding goes on the first child of android.R.id.content, or on the content view itself
        // when it has no children. Calling this twice adds the height twice.
        View root = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + getStatusBarHeight(activity),
                root.getPaddingRight(), root.getPaddingBottom());
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下面
     */
    public static void setStatusBarTransparent(Activity activity) {
        setTranslucentStatusBar(activity, true);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}

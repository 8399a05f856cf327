/*
 * Process-wide singleton that holds one PopupWindow. setupPopWindow creates the window from a
 * content view and a size, and showAboveView places it above an anchor view. Each setupPopWindow
 * call replaces the previous window, so all callers share whichever popup was set up last. The
 * setters return the instance so calls can be chained.
 */
package com.zalsalix.cokelive.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtil {

    /**
     * Package-visible so the dismiss listener in PopWindowUtil$1 can forward to it.
     */
    OnDissmissListener dismissListener;
    private static PopWindowUtil instance;

    private PopWindowUtil() {

    }

    private PopupWindow popupWindow;

    /**
     * Lazy creation with a second null check under the class lock, so concurrent first calls build
     * only one instance.
     */
    public static PopWindowUtil getInstance() {

        if (instance == null) {
            synchronized (PopWindowUtil.class) {
                if (instance == null) {
                    instance = new PopWindowUtil();
                }
            }
        }
        return instance;

    }

    /**
     * 设置popwindow
     *
     * @param context
     * @param parent
     * @param width
     * @param height
     * @param disOutsideClick 是否外部点击让其消失
     */
    public PopWindowUtil setupPopWindow(final Context context, View parent, int width, int height,
                                        final boolean disOutsideClick) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);

        // The PopupWindow(View, int, int) constructor takes parent as the content view, not as an
        // anchor.
        popupWindow = new PopupWindow(parent, width, height);
        if (disOutsideClick) {// 让外部点击消失或者按钮取消
            ColorDrawable dw1 = new ColorDrawable(
                    context.getResources()
                            .getColor(android.R.color.transparent));
            popupWindow.setBackgroundDrawable(dw1);

        }

        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        //设置外部是否可触摸
        popupWindow.setOutsideTouchable(disOutsideClick);
        return instance;
    }


    public PopWindowUtil setOutsideTouchable(boolean enable) {
        return instance;
    }

    /**
     * 让contentView显示在v的上方
     *
     * @param v
     * @return
     */
    public PopupWindow showAboveView(View v) {
        // Returns null when setupPopWindow gave no content view; popupWindow itself must already
        // exist.
        if (popupWindow.getContentView() == null) {
            return null;
        }

        // A view can have only one parent, so a content view still attached elsewhere is detached
        // before it is shown.
        if (popupWindow.getContentView().getParent() != null) {
            ((ViewGroup) popupWindow.getContentView().getParent()).removeView(popupWindow.getContentView());
        }

        // Uses measured sizes, so the content view must already be measured; otherwise both values
        // are 0 and the popup sits at the anchor's top-right corner.
        int popHeight = popupWindow.getContentView().getMeasuredHeight();
        int popWidth = popupWindow.getContentView().getMeasuredWidth();


        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Gravity 0 means plain screen coordinates. For an anchor at x 100 with width 200 and a
        // popup width of 80, x is 100+200-40 = 260, which centres the popup on the anchor's right
        // edge. The y value puts the popup's bottom at the anchor's top.
        popupWindow.showAtLocation(v, 0, location[0] + v.getMeasuredWidth() - popWidth /2,
                location[1] - popHeight);

        return popupWindow;

    }

    interface OnDissmissListener {
        void onDismiss();
    }


}

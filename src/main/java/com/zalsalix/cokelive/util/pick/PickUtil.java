/*
 * Shows a plain list dialog of strings and reports the tapped index to a listener. Build it with
 * getDefault, then call setData, then show.
 */
package com.zalsalix.cokelive.util.pick;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选项选择器（系统列表对话框）
 */
public class PickUtil {

    private final Context context;
    private List<String> items = new ArrayList<>();
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        /**
         * @param options1 选中项下标；单列选择器的 options2、options3 恒为 0，v 为 null
         */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private PickUtil(Context context) {
        this.context = context;
    }

    public static PickUtil getDefault(Context context) {
        return new PickUtil(context);
    }

    public PickUtil setData(List<String> items, OnOptionsSelectListener listener) {
        // A null list becomes empty, so show() then opens a dialog with no rows. A non-null list
        // is kept as given, not copied.
        this.items = items == null ? new ArrayList<>() : items;
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // which is the tapped row's index into items.
                    if (listener != null) listener.onOptionsSelect(which, 0, 0, null);
                })
                .show();
    }
}

/*
 * Shows a short, centered toast with a custom layout, and can be called from any thread. Each call
 * posts to the main-thread handler, cancels the toast held in the static field and replaces it.
 * Rapid calls therefore show only the latest message instead of queueing them.
 */
package com.zalsalix.cokelive.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsalix.cokelive.R;

public class ToastUtil {
    private static Handler handler = new Handler(Looper.getMainLooper());

    private static Toast toast = null;
    public static void show(CharSequence message) {
        handler.post(() -> {
            cancelToast();
            toast = new Toast(Utils.getApp());
            View view = Utils.inflate2(R.layout.layout_toast);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            tvMessage.setText(message);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
    private static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}

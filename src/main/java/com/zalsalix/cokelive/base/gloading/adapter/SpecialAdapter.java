/*
 * Supplies the default pages for Gloading: a white page with a centered spinner while loading, and
 * a white page whose tap runs the Holder's retry task on failure. Any other status gets no page,
 * which the Holder treats as showing the content.
 */
package com.zalsalix.cokelive.base.gloading.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsalix.cokelive.base.gloading.Gloading;

/**
 * 默认状态页：加载中为居中的转圈，加载失败为“点击重试”，加载成功不盖页面
 */
public class SpecialAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        // A cached page is returned unchanged, so each page is built at most once per Holder.
        if (convertView != null) return convertView;
        Context context = holder.getContext();
        switch (status) {
            case Gloading.STATUS_LOADING:
                FrameLayout loadingView = new FrameLayout(context);
                loadingView.setBackgroundColor(Color.WHITE);
                // Swallows touches so the content below cannot be used while loading.
                loadingView.setClickable(true);
                loadingView.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                return loadingView;
            case Gloading.STATUS_LOAD_FAILED:
                LinearLayout errorView = new LinearLayout(context);
                errorView.setOrientation(LinearLayout.VERTICAL);
                errorView.setGravity(Gravity.CENTER);
                errorView.setBackgroundColor(Color.WHITE);
                TextView message = new TextView(context);
                message.setText("加载失败，点击重试");
                message.setTextColor(Color.DKGRAY);
                // The float overload takes scaled pixels.
                message.setTextSize(15);
                errorView.addView(message);
                // The task is read at tap time, so a task set after the page was built still runs,
                // and with no task the tap does nothing. Setting a listener also makes the page
                // clickable, so it blocks touches to the content.
                errorView.setOnClickListener(v -> {
                    Runnable retryTask = holder.getRetryTask();
                    if (retryTask != null) retryTask.run();
                });
                return errorView;
            default:
                return null;
        }
    }
}

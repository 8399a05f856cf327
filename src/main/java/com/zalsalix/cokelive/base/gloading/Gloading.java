/*
 * Switches a screen area between a loading page, a failure page with retry, and the bare content.
 * A Gloading holds the Adapter that builds these pages, and with() wraps a target area in a
 * Holder. The Holder's show methods ask the Adapter for the page of each status, cache it per
 * status, and stack it above the content while hiding the previous page. Holders keep the Adapter
 * they were created with, so initDefault must run before with().
 */
package com.zalsalix.cokelive.base.gloading;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 加载中、加载失败（点击重试）与加载成功三种状态的切换。状态页由 Adapter 提供，盖在内容之上。
 */
public class Gloading {

    /**
     * Passed to Adapter.getView and used as keys of each Holder's page cache.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;

    private static final String TAG = "Gloading";
    /**
     * volatile so the double-checked locking in getDefault never publishes a half-built instance
     * to another thread.
     */
    private static volatile Gloading defaultGloading;
    /**
     * Only gates the warning logged when a Holder has no Adapter.
     */
    private static boolean debug;

    private Adapter adapter;

    /**
     * 为每种状态提供页面
     */
    public interface Adapter {
        /**
         * @param holder      状态所在的 Holder（重试任务、上下文）
         * @param convertView 上次为这个状态返回的页面，可复用
         * @param status      STATUS_* 之一
         * @return 状态页；返回 null 表示不盖任何页面（如加载成功）
         */
        View getView(Holder holder, View convertView, int status);
    }

    private Gloading() {
    }

    /**
     * 打开或关闭调试日志
     */
    public static void debug(boolean debug) {
        Gloading.debug = debug;
    }

    public static Gloading getDefault() {
        if (defaultGloading == null) {
            synchronized (Gloading.class) {
                if (defaultGloading == null) defaultGloading = new Gloading();
            }
        }
        return defaultGloading;
    }

    /**
     * 设置默认的状态页 Adapter
     */
    public static void initDefault(Adapter adapter) {
        getDefault().adapter = adapter;
    }

    /**
     * 状态页盖在整个界面的内容区上
     */
    public Holder with(Activity activity) {
        // Pages are added to android.R.id.content as extra children over the activity's layout,
        // and the layout itself is not moved.
        return new Holder(adapter, activity, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    /**
     * 用一个 FrameLayout 包住 view：view 已有父布局时替换到原来的位置，否则由调用方使用 getWrapper()
     */
    public Holder with(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) wrapper.setLayoutParams(params);
        // The wrapper takes the view's layout params and child index, so it sits exactly where the
        // view was. The view leaves its parent first because a view can have only one parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(wrapper, index);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup wrapper;
        private Runnable retryTask;
        private View currentStatusView;
        /**
         * One page per status, handed back to the Adapter as convertView so the Adapter can reuse
         * it.
         */
        private final SparseArray<View> statusViews = new SparseArray<>();

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        /**
         * 加载失败页点击重试时执行的任务
         */
        public Holder withRetryTask(Runnable task) {
            this.retryTask = task;
            return this;
        }

        public void showLoading() {
            showStatus(STATUS_LOADING);
        }

        public void showSuccess() {
            showStatus(STATUS_LOAD_SUCCESS);
        }

        public void showError() {
            showStatus(STATUS_LOAD_FAILED);
        }

        private void showStatus(int status) {
            if (adapter == null) {
                if (debug) Log.w(TAG, "no adapter, call Gloading.initDefault first");
                return;
            }
            // Example with SpecialAdapter: showLoading caches and shows the loading page.
            // showError then caches the error page, sets the loading page GONE and shows the error
            // page. showSuccess gets null, so the error page goes GONE and currentStatusView
            // becomes null. Hidden pages stay attached.
            View convertView = statusViews.get(status);
            View view = adapter.getView(this, convertView, status);
            if (view == null) {
                if (currentStatusView != null) currentStatusView.setVisibility(View.GONE);
                currentStatusView = null;
                return;
            }
            statusViews.put(status, view);
            if (currentStatusView != null && currentStatusView != view) currentStatusView.setVisibility(View.GONE);
            if (view.getParent() != wrapper) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view.setVisibility(View.VISIBLE);
            // A reused page may lie below children added after it; bringToFront moves it to the
            // end of the child order so it draws over them.
            view.bringToFront();
            currentStatusView = view;
        }

        public Context getContext() {
            return context;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        /**
         * 包住内容和状态页的布局
         */
        public ViewGroup getWrapper() {
            return wrapper;
        }
    }
}

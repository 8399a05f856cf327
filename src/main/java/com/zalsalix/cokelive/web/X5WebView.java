/*
 * A Tencent X5 WebView subclass that applies a fixed settings profile at construction and reports
 * scroll changes to an optional callback. Scroll notifications come from onScrollChanged, and a
 * touch-down also fires one with unchanged old and new positions, so the callback hears the
 * current offset when a gesture begins. Settings enable JavaScript, DOM storage, databases and
 * geolocation, turn off app cache and password saving, and place cache, database and geolocation
 * data in private app directories.
 */
package com.zalsalix.cokelive.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;

public class X5WebView extends WebView {
    public interface OnScrollChangeCallback {
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

    /**
     * Null until setOnScrollChangeCallback is called; scroll events are ignored while it is null.
     */
    private OnScrollChangeCallback scrollCallback;
    private Context context;

    public OnScrollChangeCallback getOnScrollChangeCallback() {
        return scrollCallback;
    }

    // 滚动变化时回调
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getOnScrollChangeCallback() != null)
            getOnScrollChangeCallback().onScrollChange(l, t, oldl, oldt);
    }

    //触点事件
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Passes the same values as old and new, e.g. scrollY 300 gives t and oldt both 300,
            // so listeners see no movement but learn the position.
            onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        super.setHorizontalScrollBarEnabled(enabled);
    }

    public void setOnScrollChangeCallback(OnScrollChangeCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public boolean canGoBack() {
        return super.canGoBack();
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    public X5WebView(Context context) {
        // This constructor passes null attributes and does not run configureSettings, so views
        // built in code keep default settings and a null context field.
        super(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(0x00014E75);

        // The context is stored before configureSettings because the storage paths at the end of
        // it call context.getDir.
        this.context = context;
        new Scroller(context);

        configureSettings();

        //设置可点击
        getRootView().setClickable(true);

    }

    /**
     * 配置WebView设置
     */
    private void configureSettings() {
        WebSettings settings = getSettings();

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Supporting zoom while hiding the built-in controls keeps pinch zoom without on-screen
        // buttons.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);

        settings.setSupportMultipleWindows(false);

        // Wide viewport with overview mode fits pages to the screen width at load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setAppCacheEnabled(false);

        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);

        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(2);
        settings.setDefaultTextEncodingName("utf-8");
        // Fixed at 100 so system font scaling does not change page text size.
        settings.setTextZoom(100);
        settings.setSavePassword(false);

        settings.setDatabaseEnabled(true);

        // Images load automatically only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(settings.getMixedContentMode());
        }

        setMixedContentMode(settings);

        settings.setBlockNetworkImage(false);

        // getDir creates each named private directory if needed and returns it.
        settings.setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).getPath());

    }

    private void setMixedContentMode(WebSettings settings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(2);
        }

        // Any failure in lookup or invocation is caught and logged, so construction continues.
        try {
            Class<?> clazz = WebSettings.class;
            // 通过反射再次设置混合内容模式
            Method method = clazz.getMethod("setMixedContentMode", new Class[]{int.class});
            if (method == null) {
                Log.e("WebSettings", "Error getting setMixedContentMode method");
            } else {
                method.invoke(settings, 2);
                Log.i("WebSettings", "Successfully set MIXED_CONTENT_COMPATIBILITY_MODE");
            }
        } catch (Exception e) {
            Log.e("WebSettings", "Error calling setMixedContentMode: " + e.getMessage(), e);
        }
    }
}

/*
 * Helpers for the X5 web view: writing cookies into the shared cookie manager, and tearing a view
 * down either partly (clearing clients, script and cache) or fully (detaching and destroying it).
 */
package com.zalsalix.cokelive.web;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zalsalix.cokelive.util.LogUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

public class CookieUtils {
    /**
     * 同步cookies
     */
    public static void syncCookies(Context con, WebView x5WebView, String url, String cookies) {
        LogUtil.log("Cookie synCookies --> " + cookies);
        // The sync manager is created before the cookie manager is used; on older releases it also
        // performs the sync below.
        CookieSyncManager.createInstance(con);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookies);

        // From Lollipop the manager persists with flush and third-party cookies are allowed for
        // this view; earlier releases rely on the sync manager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(x5WebView, true);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.createInstance(con).sync();
        }
    }

    /**
     * 清空WebView
     */
    public static void resetWebView(Context con, WebView webView) {
        if (webView == null) {
            return;
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

    /**
     * 从父布局移除并销毁WebView
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // The view is detached from its parent before destroy so the layout holds no destroyed
            // view.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }
}

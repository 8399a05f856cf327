/*
 * Shows the URL passed in the intent extras in an X5 WebView, under a top bar that the caller may
 * hide. startWebActivity packs the URL, title and hide flag into extras, and initData reads them
 * back. initData then installs the page's script bridge under the name "android" and a client that
 * keeps same-host http(s) links in the view, sends all other links to ACTION_VIEW, and answers ad
 * requests with an empty body. A chrome client drives the progress bar and the title. The back key
 * and the top bar's left icon share goBack, which walks the page history before finishing.
 */
package com.zalsalix.cokelive.web.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseActivity;
import com.zalsalix.cokelive.web.ADFilterTool;
import com.zalsalix.cokelive.web.CookieUtils;
import com.zalsalix.cokelive.web.JavaScriptInterface;
import com.zalsalix.cokelive.web.X5WebView;

import java.io.ByteArrayInputStream;

/**
 * In-app web page on the X5 WebView: a top bar with the page title, a load progress bar, the
 * page's script bridge, ad hosts blocked, and other sites and app schemes handed to the system.
 */
public class WebActivity extends BaseActivity {

    /**
     * EarningsTest reads the URL extra by the literal "URL", so changing these keys means changing
     * that test too.
     */
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_TITLE = "TITLE";
    private static final String EXTRA_HIDE_TOP_BAR = "HIDE_TOP_BAR";

    /**
     * initData dereferences all five views, so they must be bound to the layout's views before it
     * runs.
     */
    View clTopBar;
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    ProgressBar progressBar;
    X5WebView webView;

    private JavaScriptInterface javaScriptInterface;
    /**
     * The caller's title, which may be null. While it is null or empty, onReceivedTitle puts each
     * page's own title in the top bar; a non-empty title stays fixed.
     */
    private String title;

    /**
     * Opens the page with the native top bar shown.
     */
    public static void startWebActivity(Context context, String url, String title) {
        startWebActivity(context, url, title, false);
    }

    /**
     * hideTopBar: the page brings its own navigation (opened from a page's script), so the
     * native top bar is hidden.
     */
    public static void startWebActivity(Context context, String url, String title, boolean hideTopBar) {
        Intent intent = new Intent(context, WebActivity.class);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_URL, url);
        extras.putString(EXTRA_TITLE, title);
        extras.putBoolean(EXTRA_HIDE_TOP_BAR, hideTopBar);
        intent.putExtras(extras);
        // Android refuses to start an activity from a non-Activity context, such as the
        // application, unless the intent asks for a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras the URL and title are null and the top bar stays visible; a null or empty
        // URL leaves the view blank (see the check before loadUrl).
        String url = extras == null ? null : extras.getString(EXTRA_URL);
        title = extras == null ? null : extras.getString(EXTRA_TITLE);
        boolean hideTopBar = extras != null && extras.getBoolean(EXTRA_HIDE_TOP_BAR);
        clTopBar.setVisibility(hideTopBar ? View.GONE : View.VISIBLE);
        // TextView shows a null title as empty text until a page title arrives.
        tvTopBarTitle.setText(title);

        // The bridge is kept in a field because the long-click listener below reads its switch
        // again on every long click.
        javaScriptInterface = JavaScriptInterface.getInstance(this, webView);
        webView.addJavascriptInterface(javaScriptInterface, "android");
        // While the page turns the long-click switch off, long clicks are consumed here.
        webView.setOnLongClickListener(v -> !javaScriptInterface.isLongClickSwitchOpen());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Only pages of the opened page's own host load here, beside the script bridge.
                if ((link.startsWith("http://") || link.startsWith("https://"))
                        && TextUtils.equals(Uri.parse(link).getHost(), Uri.parse(url).getHost())) {
                    // Returning false lets the WebView load the link itself, so the link enters
                    // the history that goBack walks.
                    return false;
                }
                // Other sites go to the browser, other schemes (payment and chat apps) to the app
                // that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    showMessage("未安装相应的应用");
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String link) {
                // Each request is checked separately. An ad gets an empty text/plain body, so the
                // ad shows nothing while the rest of the page keeps loading.
                if (ADFilterTool.isAdUrl(WebActivity.this, link)) {
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
                }
                return super.shouldInterceptRequest(view, link);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar hides at 100 and shows again as soon as a new load reports lower
                // progress.
                progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // This tests the title field from the extras, not the text currently shown, so
                // later pages keep replacing the title.
                if (TextUtils.isEmpty(title)) {
                    tvTopBarTitle.setText(pageTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void onViewClicked(View view) {
        // Only the left top-bar icon is handled; clicks on any other view are ignored.
        if (view.getId() == R.id.iv_top_bar_left) {
            goBack();
        }
    }

    private void goBack() {
        // The back key and the icon both step back through the page history first and close the
        // screen only on the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here, so the default back behaviour never runs;
            // every other key goes to super.
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The field is nulled after CookieUtils.destroyWebView, so the activity holds no reference
        // to the torn-down view; anything that touches webView after this point gets null.
        CookieUtils.destroyWebView(webView);
        webView = null;
        super.onDestroy();
    }
}

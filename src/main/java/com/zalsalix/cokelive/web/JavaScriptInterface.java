/*
 * Bridges script in a Tencent X5 WebView to its hosting screen. Pages can go back or close the
 * screen, copy to and read the clipboard, get the device identifier, open links in a new in-app
 * web screen and toggle long-press handling. Native code reads that toggle through
 * isLongClickSwitchOpen. Navigation and closing cast the stored context to AppCompatActivity, so
 * it must be one.
 */
package com.zalsalix.cokelive.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.web.ui.WebActivity;
import com.tencent.smtt.sdk.WebView;

public class JavaScriptInterface {
    private static JavaScriptInterface instance;
    private Context context;
    private WebView webView;
    private String msg;
    private boolean longClickSwitch = true;
    private String page;

    private JavaScriptInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public static JavaScriptInterface getInstance(Context context, WebView webView) {
        return instance == null ? new JavaScriptInterface(context, webView) : instance;
    }

    // 网页直接返回（脚本在它自己的线程上调用，网页的方法在主线程上调用）
    @JavascriptInterface
    public void goBack() {
        // Bridge calls arrive on a script thread, so navigation is posted to the WebView's UI
        // thread. With no history left, the activity finishes with RESULT_OK instead.
        webView.post(() -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                ((AppCompatActivity) context).setResult(Activity.RESULT_OK);
                ((AppCompatActivity) context).finish();
            }
        });
    }

    // 关闭现在这个窗口
    @JavascriptInterface
    public void close() {
        ((AppCompatActivity) context).setResult(Activity.RESULT_OK);
        ((AppCompatActivity) context).finish();
    }

    // 复制文本
    @JavascriptInterface
    public void copy(String result) {
        // TextUtils.isEmpty is true for both null and "", so either value leaves the clipboard
        // untouched and only shows the failure toast.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.show(Utils.getString2(R.string.copy_failure));
        } else {
            Utils.copyToClipboard(result);
            ToastUtil.show(Utils.getString2(R.string.successful_copy));
        }
    }

    @JavascriptInterface
    public void wxPayReq(String appId, String data) {

    }

    @JavascriptInterface
    public void alipayReq(String orderInfo, boolean isMonth, String data) {

    }

    @JavascriptInterface
    public void refreshHome(){

    }

    @JavascriptInterface
    public void refreshMine(){

    }

    @JavascriptInterface
    public void scanning() {

    }

    // 返回复制的内容
    @JavascriptInterface
    public String getValueFromCopy() {
        return Utils.getClipboardText();
    }

    // 获取设备号
    @JavascriptInterface
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getDeviceId() {
        // Gets TelephonyManager from the application object rather than the stored context. The
        // identifier is queried once for the log and again for the return value.
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        LogUtil.log("设备号：" + tm.getDeviceId());
        return tm.getDeviceId();
    }

    @JavascriptInterface
    public String getMsg(){
        return this.msg;
    }

    /**
     * js调用方法此方法，在应用内打开新的web界面
     */
    @JavascriptInterface
    public void openLink(String url){
        // Opens the URL in a separate WebActivity rather than loading it in the current WebView.
        WebActivity.startWebActivity(context,url,"",true);
    }

    /**
     * js调用方法此方法，设置webView长按功能是否开启
     */
    @JavascriptInterface
    public void setLongClickSwitch(boolean mLongClickSwitch){
        // Defaults to true until a page turns it off.
        this.longClickSwitch = mLongClickSwitch;
    }

    public boolean isLongClickSwitchOpen(){
        return this.longClickSwitch;
    }

    /**
     * 返回页面重置状态
     */
    @JavascriptInterface
    public String resetPage() {
        return this.page;
    }
}

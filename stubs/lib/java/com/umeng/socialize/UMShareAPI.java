// Stand-in for UMeng Share's com.umeng.socialize.UMShareAPI (share and third-party sign-in): a platform is there when this machine has an account for it in the setting cokelive.umeng.<qq|weixin>.account.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) shareConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // True when the platform's account setting is present, not when its app is installed as
        // UMeng checks.
        return platform != null && platform.getAccount() != null;
    }

    /**
     * Signs in on the platform with this machine's account and reports its profile (openid, name,
     * iconurl), or an error when the platform is not available.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        String account = platform == null ? null : platform.getAccount();
        handler.post(() -> {
            listener.onStart(platform);
            if (account == null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new Throwable("platform " + platform + " is not available"));
                return;
            }
            // No real sign-in takes place: openid, uid and name all equal the account, and iconurl
            // is empty.
            Map<String, String> profile = new HashMap<>();
            profile.put("openid", account);
            profile.put("uid", account);
            profile.put("name", account);
            profile.put("iconurl", "");
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // results are reported directly, no other activity takes part
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}

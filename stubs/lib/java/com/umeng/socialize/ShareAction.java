// Stand-in for UMeng Share's com.umeng.socialize.ShareAction: no share can happen here, so the listener hears that the platform is not available.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * The web page is dropped here, unlike UMeng, which sends it to the platform; the share always
     * ends in onError, and onResult is never called.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) return;
        final SHARE_MEDIA target = platform;
        UMShareAPI.get(activity).post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable("platform " + target + " is not available"));
        });
    }
}

// Stand-in for UMeng Share's com.umeng.socialize.ShareAction: shares a web page or an image to a platform and reports the result to the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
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
        final boolean hasMedia = media != null;
        UMShareAPI.get(activity).post(() -> {
            listener.onStart(target);
            if (target == null || target.getAccount() == null) {
                listener.onError(target, new Throwable("platform " + target + " is not available"));
            } else if (!hasMedia) {
                listener.onError(target, new Throwable("nothing to share"));
            } else {
                listener.onResult(target);
            }
        });
    }
}

/*
 * Checks a URL against the adBlockUrl string array by substring match.
 */
package com.zalsalix.cokelive.web;

import android.content.Context;

import com.zalsalix.cokelive.R;

/**
 * 判断网址是否为广告地址
 */

public class ADFilterTool {
    public static boolean isAdUrl(Context con ,String url){
        boolean isAdUrl = false;

        String[] adUrls = con.getResources().getStringArray(R.array.adBlockUrl);

        // Scans every entry without stopping early; an empty array yields false, and url must not
        // be null.
        for (String adUrl : adUrls) {
            if (url.contains(adUrl)) {
                isAdUrl = true;
            }
        }

        return isAdUrl;
    }
}

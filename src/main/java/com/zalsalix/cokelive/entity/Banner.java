/*
 * Banner entry for the XBanner library. getXBannerUrl returns pic, so the image shown is pic,
 * while url is exposed separately through getUrl.
 */
package com.zalsalix.cokelive.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class Banner extends SimpleBannerInfo {

    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Object getXBannerUrl() {
        return pic;
    }
}

// Stand-in for XBanner's BaseBannerInfo: one item a banner pages through.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {

    /**
     * Only the url is declared here; XBanner's BaseBannerInfo also declares getXBannerTitle.
     */
    Object getXBannerUrl();
}

/*
 * Payload of NetworkHelper.getSlide; nothing here sets banners, so it stays null unless the
 * response parser fills it.
 */
package com.zalsalix.cokelive.entity;

import java.util.List;

public class HomeBannerBean {

    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }
}

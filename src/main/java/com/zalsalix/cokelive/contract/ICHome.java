/*
 * Pairs a view for banners and head lines with a presenter that loads each and returns the live
 * classes directly.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.HomeBannerBean;
import com.zalsalix.cokelive.entity.HomeHeadLineBean;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import java.util.List;

public interface ICHome {

  interface View extends BaseView {
    void showBanners(HomeBannerBean homeBannerBean);
    void showHeadLines(HomeHeadLineBean headLineBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadHeadLines();

    void loadHomeData();

    /**
     * The only call here that returns a value rather than void.
     */
    List<LiveClazzEntity> loadLiveClazzes();
  }
}

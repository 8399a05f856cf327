/*
 * Pairs a view that receives a background array with a presenter whose loadBackgroundList call
 * takes no input.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.LiveRoomBackgroundBean;

public interface ICLiveRoomBackgroundList {

  interface View extends BaseView {
    void showBackgrounds(LiveRoomBackgroundBean[] backgroundBeans);
  }

  interface Presenter extends IPresenter<View> {
    void loadBackgroundList();
  }
}

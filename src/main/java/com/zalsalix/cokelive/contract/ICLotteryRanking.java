/*
 * Pairs a view that receives a UserInfoBean array with a presenter whose loadLotteryRanking call
 * takes no input.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.UserInfoBean;

public interface ICLotteryRanking {

  interface View extends BaseView {
    void showLotteryRanking(UserInfoBean[] userInfoBeans);
  }

  interface Presenter extends IPresenter<View> {
    void loadLotteryRanking();
  }
}

/*
 * Pairs a view that receives users as a UserInfoBean array with a presenter that loads the list
 * for one activity id.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.UserInfoBean;

public interface ICBottlesLuckyList {

  interface View extends BaseView {
    void showLuckyList(UserInfoBean[] userInfoBeans);
  }

  interface Presenter extends IPresenter<View> {
    void loadLuckyList(String activityId);
  }
}

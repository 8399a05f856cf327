/*
 * Login contract: the presenter's login takes a code, a time, a name and a password, and the view
 * receives the resulting login bean.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.LoginBean;

public interface ICMerge {

    interface View extends BaseView {

        void showLogin(LoginBean bean);
    }

    interface Presenter extends IPresenter<View> {
    void login(String code, String time, String name, String pwd);
  }
}

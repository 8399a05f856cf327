package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.LoginBean;

/**
 * Contract for binding a phone to a third-party account: the binding code, then the login it gives.
 */
public interface ICBindPhone {

  interface View extends BaseView {
    void onSendCodeSuccess(String message);

    void showLogin(LoginBean loginBean);
  }

  interface Presenter extends IPresenter<View> {
    void sendBindingCode(String phone);

    void bindPhone(String type, String openId, String phone, String code);
  }
}

/*
 * Pairs a login view with callbacks for a login result, a state flag, multiple accounts, messages,
 * a sent code and configuration with a presenter covering configuration, code sending, phone and
 * code login, token login, and third-party checks and login. Every presenter call returns void.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.entity.MultiAccountBean;

public interface ICLogin {

  interface View extends BaseView {
    void showLogin(LoginBean loginResultBean);

    void showLoginState(boolean state);

    void showMultiAccount(MultiAccountBean multiAccountBean);
    
    /**
     * Takes a CharSequence, so a plain String or styled text both fit.
     */
    void showMessage(CharSequence message);

    /**
     * The login code was sent; the message says so.
     */
    void onSendCodeSuccess(String message);
    
    void showConfiguration(ConfigurationEntity configurationEntity);
  }

  interface Presenter extends IPresenter<View> {
    void getConfiguration();

    /**
     * The boolean first is passed with the phone; its meaning is up to the implementation.
     */
    void sendVerifyCode(String phone, boolean first);

    void login(String phone, String code);

    void phoneLogin(String token, String mobile);

    void checkThirdBound(String platform, String openId);

    /**
     * Takes five Strings in a fixed order, from platform to mobile.
     */
    void thirdPartyLogin(String platform, String openId, String nickname, String avatar, String mobile);
  }
}

/*
 * Pairs a view with two AuthBean callbacks, one for a submit outcome and one for the current
 * status, with a presenter that either loads that status or submits a name and an idCard String.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.AuthBean;

public interface ICAuthentication {

  interface View extends BaseView {
    void showAuthResult(AuthBean authBean);
    void showAuthStatus(AuthBean authBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadAuthentication();

    void submitAuthentication(String name, String idCard);
  }
}

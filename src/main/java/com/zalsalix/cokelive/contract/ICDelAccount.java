/*
 * Pairs a view with separate String callbacks for a result and an error with a presenter that
 * deletes the account by code or verifies it with two picture Strings.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

public interface ICDelAccount {

  interface View extends BaseView {
    void showDeleteResult(String result);
    void showDeleteError(String message);
  }

  interface Presenter extends IPresenter<View> {
    void deleteAccount(String code);

    void verifyAccount(String zmzpic, String sfzpic);
  }
}

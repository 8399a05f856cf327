/*
 * Withdrawal contract: the presenter submits a user id and a money string, and the view shows the
 * result as text.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

public interface ICWithdraw {

    interface View extends BaseView {

        void showWithdrawResult(String text);
    }

    interface Presenter extends IPresenter<View> {
    void submitWithdraw(String userId, String money);
  }
}

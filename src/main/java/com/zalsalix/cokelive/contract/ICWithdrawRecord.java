/*
 * Withdrawal history contract: the presenter loads records for a user id, and the view receives
 * them as an array of WithdrawRecordBean.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.WithdrawRecordBean;

public interface ICWithdrawRecord {

    interface View extends BaseView {

        void showWithdrawRecords(WithdrawRecordBean[] data);
    }

    interface Presenter extends IPresenter<View> {
    void loadWithdrawRecords(String userId);
  }
}

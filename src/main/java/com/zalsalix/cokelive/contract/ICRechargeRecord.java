/*
 * Recharge history contract: the view shows a wallet bean and an array of recharge records, and
 * the presenter loads the records for a user id, either alone or together with the wallet.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.RechargeRecordBean;
import com.zalsalix.cokelive.entity.WalletBean;

public interface ICRechargeRecord {

    interface View extends BaseView {

        void showWallet(WalletBean bean);

        void showRechargeRecords(RechargeRecordBean[] data);
    }

    interface Presenter extends IPresenter<View> {
    void loadRechargeRecords(String userId);

    void loadRechargeRecordsAndWallet(String userId);
  }
}

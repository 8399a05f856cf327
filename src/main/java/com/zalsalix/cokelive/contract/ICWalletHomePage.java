/*
 * Wallet contract: the presenter loads the wallet or binds Alipay with a code, and the view shows
 * the wallet bean or an error message.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.WalletBean;

public interface ICWalletHomePage {

    interface View extends BaseView {

        void showWallet(WalletBean bean);

        void showWalletError(String msg);
    }

    interface Presenter extends IPresenter<View> {
    void loadWallet();

    void bindAlipay(String code);
  }
}

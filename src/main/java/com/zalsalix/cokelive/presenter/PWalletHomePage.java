/*
 * Presenter for the wallet screen. loadWallet fetches a WalletBean and shows it. bindAlipay sends
 * a code to model.cashToDiamond and reports the message from the reply. Both requests go through
 * switchSchedulers and then handleResult, are registered with addSubscription, and reach the view
 * only while isViewAttached is true.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICWalletHomePage;
import com.zalsalix.cokelive.entity.WalletBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PWalletHomePage extends BasePresenter<ICWalletHomePage.View> implements ICWalletHomePage.Presenter {

    public PWalletHomePage(ICWalletHomePage.View view) {
        super(view);
    }

    @Override
    public void loadWallet() {
        // The WalletBean info from the reply is passed whole to showWallet; no fields are read or
        // changed here.
        addSubscription(model.getWalletInfo()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<WalletBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<WalletBean> data) {
                        if (isViewAttached())
                            view.showWallet(data.getData().getInfo());
                    }
                }));
    }

    @Override
    public void bindAlipay(String code) {
        // code is forwarded unchanged. The reply's message always goes to showWalletError,
        // whatever it says, so the view treats every outcome through that one method.
        addSubscription(model.cashToDiamond(code)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        if (isViewAttached())
                            view.showWalletError(data.getData().getMsg());
                    }
                }));
    }


}

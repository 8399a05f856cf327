/*
 * Saves a notice text together with an isRefresh string through model.setNotice and shows the
 * reply message via showNotice. The request uses the same scheduler and result transformers as the
 * other presenters, and its subscriber is kept through addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICNotice;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PNotice extends BasePresenter<ICNotice.View> implements ICNotice.Presenter {
    public PNotice(ICNotice.View view) {
        super(view);
    }

    /**
     * Both arguments are forwarded as strings; nothing is parsed or checked here.
     */
    @Override
    public void updateNotice(String notice, String isRefresh) {
        addSubscription(model.setNotice(notice, isRefresh)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (isViewAttached()) {
                            view.showNotice(response.getData().getMsg());
                        }
                    }
                }));
    }
}

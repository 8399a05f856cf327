package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICAuthentication;
import com.zalsalix.cokelive.entity.AuthBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * Presenter for identity verification with two requests. One checks the current verification state
 * and the other submits a name and ID card number. Both decode to AuthBean but report to different
 * view methods: the check goes to showAuthResult and the submission to showAuthStatus. Each is an
 * independent chain registered with addSubscription.
 */
public class PAuthentication
        extends BasePresenter<ICAuthentication.View>
        implements ICAuthentication.Presenter {

    public PAuthentication(ICAuthentication.View view) {
        super(view);
    }

    @Override
    public void loadAuthentication() {
        // checkAuth takes no arguments, so the state it returns is whatever the model resolves for
        // the current session.
        addSubscription(
                model.checkAuth()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<AuthBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<AuthBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showAuthResult(responseBean.getData().getInfo());
                            }
                        })
        );
    }

    @Override
    public void submitAuthentication(String name, String idCard) {
        // name and idCard go to saveAuth as given, and the returned info is shown through
        // showAuthStatus rather than showAuthResult.
        addSubscription(
                model.saveAuth(name, idCard)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<AuthBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<AuthBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showAuthStatus(responseBean.getData().getInfo());
                            }
                        })
        );
    }

}

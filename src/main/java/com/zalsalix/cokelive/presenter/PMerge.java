/*
 * Submits a merged login made of a code, a time value, a name and a password through
 * model.mergeLogin, then shows the login info from the reply. The request uses the same scheduler
 * and result transformers as the other presenters, and the view is updated only while attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICMerge;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PMerge extends BasePresenter<ICMerge.View> implements ICMerge.Presenter {
    public PMerge(ICMerge.View view) {
        super(view);
    }

    @Override
    public void login(String code, String time, String name, String pwd) {
        // The argument order here must match what model.mergeLogin expects. Swapping code and time, or
        // name and pwd, would still compile.
        addSubscription(model.mergeLogin(code, time, name, pwd)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LoginBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LoginBean> response) {
                        // The info is read from the response data only after the attach check
                        // passes.
                        if (isViewAttached()) {
                            view.showLogin(response.getData().getInfo());
                        }
                    }
                }));
    }
}

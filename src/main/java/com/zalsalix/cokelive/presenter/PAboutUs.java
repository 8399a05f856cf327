/*
 * Presenter that loads the about-us content from the inherited model and passes its info object to
 * the view. The request goes through the scheduler and result transformers, is subscribed with an
 * RxSubscriber built on the view, and is handed to addSubscription so the base presenter keeps it.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICAboutUs;
import com.zalsalix.cokelive.entity.AboutUsBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PAboutUs extends BasePresenter<ICAboutUs.View> implements ICAboutUs.Presenter {

    public PAboutUs(ICAboutUs.View view) {
        super(view);
    }

    @Override
    public void loadAboutUs() {
        addSubscription(
                model.getAboutUs()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<AboutUsBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<AboutUsBean> responseBean) {
                                // A response that arrives while isViewAttached() is false is
                                // dropped, so the view is never called after it has been detached.
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showAboutUs(responseBean.getData().getInfo());
                            }
                        })
        );
    }

}

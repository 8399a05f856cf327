/*
 * Presenter for the customer-service page. loadCustomerService requests the service info from the
 * model, runs it through switchSchedulers and handleResult, and registers the subscription with
 * addSubscription. It then passes the info to showCustomerService if ICCustomerService.View is
 * still attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICCustomerService;
import com.zalsalix.cokelive.entity.CustomerServiceBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * <pre>
 *     desc   : 客服页
 * </pre>
 */
public class PCustomerService extends BasePresenter<ICCustomerService.View> implements ICCustomerService.Presenter {

    public PCustomerService(ICCustomerService.View view) {
        super(view);
    }

    @Override
    public void loadCustomerService() {
        // Nothing here stops a second call while one is pending; each call builds its own chain
        // and subscriber.
        addSubscription(
                model.getServiceInfo()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<CustomerServiceBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<CustomerServiceBean> responseData) {
                                if (isViewAttached()) {
                                    view.showCustomerService(responseData.getData().getInfo());
                                }
                            }
                        })
        );
    }
}

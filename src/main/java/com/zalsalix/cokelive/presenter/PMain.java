/*
 * Runs two independent requests for the main screen: whether parental control mode is on, and the
 * server configuration. Each one goes through the same scheduler switching and result handling and
 * is registered with addSubscription. Each delivers to the view only while the view is attached.
 * The two calls share no state and may be made in any order.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICMain;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.entity.IsParentalControlModeBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * Presenter for the main screen: the parental control mode and the server configuration.
 */
public class PMain extends BasePresenter<ICMain.View> implements ICMain.Presenter {

    public PMain(ICMain.View view) {
        super(view);
    }

    public void loadParentalControlMode() {
        addSubscription(model.getIsPatriarch()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<IsParentalControlModeBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<IsParentalControlModeBean> response) {
                        // Nothing is shown if the view was detached before the answer arrived.
                        if (isViewAttached()) {
                            view.showParentalControlMode(response.getData().getInfo());
                        }
                    }
                }));
    }

    public void getConfiguration() {
        addSubscription(model.getConfig()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<ConfigurationEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<ConfigurationEntity> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A response with no info payload is reported as an error, using the
                        // message from the same data object. While the view is attached it
                        // therefore always gets exactly one of the two callbacks.
                        if (response.getData().getInfo() != null) {
                            view.showConfiguration(response.getData().getInfo());
                        } else {
                            view.showError(response.getData().getMsg());
                        }
                    }
                }));
    }
}

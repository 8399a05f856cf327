/*
 * Drives phone binding in two server calls. sendBindingCode asks for a code for the phone, and
 * bindPhone sends that code back with the third-party identity, passing the logged-in account to
 * the view on success. Both calls run on io threads, are checked by handleResult on the main
 * thread, and hand their subscriptions to addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICBindPhone;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * Presenter for binding a phone to a third-party account: sends the binding code, then binds and
 * logs in with it.
 */
public class PBindPhone extends BasePresenter<ICBindPhone.View> implements ICBindPhone.Presenter {

    public PBindPhone(ICBindPhone.View view) {
        super(view);
    }

    @Override
    public void sendBindingCode(String phone) {
        addSubscription(model.getBindingCode(phone)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A handled call can still be refused: data.code 0 means the code was
                        // sent, and any other code shows the server's msg.
                        if (response.getData().getCode() == 0) {
                            view.onSendCodeSuccess(response.getData().getMsg());
                        } else {
                            view.showMessage(response.getData().getMsg());
                        }
                    }
                }));
    }

    /**
     * type is the platform ("wx" or "qq"), openId its account id; the code is the binding code
     * sent to phone.
     */
    @Override
    public void bindPhone(String type, String openId, String phone, String code) {
        // The model takes openId, phone, code and type in that order, which differs from this
        // method's parameter order.
        addSubscription(model.userLoginByThirdBinding(openId, phone, code, type)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LoginBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LoginBean> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Code 0 with no info is treated as a refusal, so showLogin never receives
                        // null.
                        if (response.getData().getCode() == 0 && response.getData().getInfo() != null) {
                            view.showLogin(response.getData().getInfo());
                        } else {
                            view.showMessage(response.getData().getMsg());
                        }
                    }
                }));
    }
}

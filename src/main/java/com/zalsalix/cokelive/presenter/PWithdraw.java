/*
 * Presenter that submits a withdrawal by sending the user id and amount to model.setCash, then
 * shows the reply's message through showWithdrawResult. money stays a String and is neither parsed
 * nor range-checked here, so an empty or negative amount is sent as it is. The reply is dropped
 * while isViewAttached is false.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICWithdraw;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PWithdraw extends BasePresenter<ICWithdraw.View> implements ICWithdraw.Presenter {

    public PWithdraw(ICWithdraw.View view) {
        super(view);
    }

    @Override
    public void submitWithdraw(String userId, String money) {
        addSubscription(model.setCash(userId, money)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        if (isViewAttached())
                            view.showWithdrawResult(data.getData().getMsg());
                    }
                }));
    }

}

/*
 * Presenter that submits user feedback together with the device model and OS version, then shows
 * the server's message on the view.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICFeedback;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.EquipmentUtil;

public class PFeedback extends BasePresenter<ICFeedback.View> implements ICFeedback.Presenter {

    public PFeedback(ICFeedback.View view) {
        super(view);
    }

    @Override
    public void submitFeedback(String feedbackContent, String contact) {
        // The local name model shadows the inherited model field, which is why the request below
        // has to go through this.model.
        String model = EquipmentUtil.getModel();
        String systemVersion = EquipmentUtil.getSystemVersion();
        // Arguments go in the order device model, system version, feedback text, contact.
        addSubscription(this.model.saveFeedback(model, systemVersion, feedbackContent, contact)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean responseBean) {
                        if (isViewAttached()) {
                            view.showFeedbackResult(responseBean.getData().getMsg());
                        }
                    }
                }));
    }
}

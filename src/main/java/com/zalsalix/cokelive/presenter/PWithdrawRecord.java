/*
 * Presenter that loads a user's withdrawal history through model.getMyWithdraw and passes the
 * reply's info array of WithdrawRecordBean to showWithdrawRecords. The method takes no page
 * argument, so each call starts a fresh request for the same userId. A reply that arrives while
 * isViewAttached is false is dropped.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICWithdrawRecord;
import com.zalsalix.cokelive.entity.WithdrawRecordBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PWithdrawRecord extends BasePresenter<ICWithdrawRecord.View> implements ICWithdrawRecord.Presenter {

    public PWithdrawRecord(ICWithdrawRecord.View view) {
        super(view);
    }

    @Override
    public void loadWithdrawRecords(String userId) {
        addSubscription(model.getMyWithdraw(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<WithdrawRecordBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<WithdrawRecordBean> data) {
                        if (isViewAttached())
                            view.showWithdrawRecords(data.getData().getInfoArray());
                    }
                }));
    }

}

/*
 * Presenter that loads the donation records for one user id and hands the single info object of
 * the response to showIncreaseRecord. The request goes through switchSchedulers and handleResult,
 * is registered with addSubscription, and reaches the view only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICIncreaseRecord;
import com.zalsalix.cokelive.entity.IncreaseBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PIncreaseRecord extends BasePresenter<ICIncreaseRecord.View> implements ICIncreaseRecord.Presenter {

    public PIncreaseRecord(ICIncreaseRecord.View view) {
        super(view);
    }

    @Override
    public void loadIncreaseRecords(String userId) {
        // userId is forwarded unchanged to getDonateList; nothing is filtered or sorted here.
        addSubscription(model.getDonateList(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<IncreaseBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<IncreaseBean> increaseBeanResponseBean) {
                        if (isViewAttached()) {
                            view.showIncreaseRecord(increaseBeanResponseBean.getData().getInfo());
                        }
                    }
                }));
    }
}

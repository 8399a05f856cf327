/*
 * Loads a user's recharge history, either alone or together with wallet information, for the
 * recharge-record screen. Results pass through handleResult and reach the view only while it is
 * attached. Records are delivered as the response's info array.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICRechargeRecord;
import com.zalsalix.cokelive.entity.RechargeRecordBean;
import com.zalsalix.cokelive.entity.WalletBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

import io.reactivex.Flowable;

/**
 * 充值记录模块P层
 */
public class PRechargeRecord extends BasePresenter<ICRechargeRecord.View> implements ICRechargeRecord.Presenter {

    public PRechargeRecord(ICRechargeRecord.View view) {
        super(view);
    }

    @Override
    public void loadRechargeRecords(String userId) {

        // Sends the same request as the record half of loadRechargeRecordsAndWallet, but delivers
        // it on its own.
        addSubscription(model.getChargeList(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<RechargeRecordBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<RechargeRecordBean> rechargeBeanResponseBean) {
                        if (isViewAttached())
                            view.showRechargeRecords(rechargeBeanResponseBean.getData().getInfoArray());
                    }
                }));
    }


    @Override
    public void loadRechargeRecordsAndWallet(String userId) {

        // both requests report to the same subscriber, told apart by the array type
        addSubscription(Flowable.merge(model.getChargeList(userId),
                                                model.getWalletInfo())
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<?>>(view) {
                    // Called once per merged source, in whichever order the two requests finish,
                    // so records and wallet may arrive either way round.
                    @Override
                    protected void _onNext(ResponseBean<?> bean) {

                        if (isViewAttached()) {
                            // A RechargeRecordBean[] goes to the record list and a WalletBean[]
                            // goes to the wallet. An info array of any other type is dropped
                            // without a callback.
                            Object[] data = bean.getData().getInfoArray();
                            if (data instanceof RechargeRecordBean[]){
                                view.showRechargeRecords((RechargeRecordBean[]) data);
                            } else if(data instanceof WalletBean[]){
                                // The wallet branch reads the single info object rather than the
                                // array and casts it to WalletBean.
                                view.showWallet((WalletBean) bean.getData().getInfo());
                            }
                        }
                    }
                }));
    }
}

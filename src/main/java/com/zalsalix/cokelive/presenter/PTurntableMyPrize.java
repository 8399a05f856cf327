/*
 * Presenter that loads a prize list through model.getMyDialGift and passes the info array of the
 * reply to showMyPrizes. The request takes no arguments, so which user's prizes come back is not
 * decided in this class. A reply that arrives while isViewAttached is false is dropped.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICTurntableMyPrize;
import com.zalsalix.cokelive.entity.TurntablePrizeBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PTurntableMyPrize extends BasePresenter<ICTurntableMyPrize.View> implements ICTurntableMyPrize.Presenter {

    public PTurntableMyPrize(ICTurntableMyPrize.View view) {
        super(view);
    }

    @Override
    public void loadMyPrizes() {
        addSubscription(model.getMyDialGift()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<TurntablePrizeBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<TurntablePrizeBean> data) {
                        if (isViewAttached()) {
                            view.showMyPrizes(data.getData().getInfoArray());
                        }
                    }
                }));
    }

}

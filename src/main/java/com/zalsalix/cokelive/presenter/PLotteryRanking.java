/*
 * Fetches the lottery winners list from the model and hands it to the view. The request goes
 * through scheduler switching and then result handling. It is registered with addSubscription so
 * the presenter holds it. The view is touched only if it is still attached when the result
 * arrives.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICLotteryRanking;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * Loads the lottery winners ranking (Raffle.luck_list).
 */
public class PLotteryRanking extends BasePresenter<ICLotteryRanking.View> implements ICLotteryRanking.Presenter {

    public PLotteryRanking(ICLotteryRanking.View view) {
        super(view);
    }

    @Override
    public void loadLotteryRanking() {
        addSubscription(
                model.getLuckList()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<UserInfoBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<UserInfoBean> responseBean) {
                                // The response can arrive after the screen has gone, so a detached
                                // view is skipped rather than called.
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showLotteryRanking(responseBean.getData().getInfoArray());
                            }
                        })
        );
    }
}

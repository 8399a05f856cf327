/*
 * Presenter that looks up a user's nickname and sends a cash donation to that user, reporting the
 * server message on the view. Both requests are composed with switchSchedulers and handleResult
 * and registered with addSubscription. loadNickname and sendIncrease share no state, so the view
 * may call them in any order.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICIncrease;
import com.zalsalix.cokelive.entity.NicknameBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PIncrease extends BasePresenter<ICIncrease.View> implements ICIncrease.Presenter {

    public PIncrease(ICIncrease.View view) {
        super(view);
    }

    @Override
    public void loadNickname(String userId) {
        addSubscription(model.getUserNickname(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<NicknameBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<NicknameBean> nicknameBeanResponseBean) {
                        if (isViewAttached()) {
                            // The NicknameBean info is passed whole to showNickname.
                            view.showNickname(nicknameBeanResponseBean.getData().getInfo());
                        }
                    }
                }));
    }

    @Override
    public void sendIncrease(String userId, String count) {
        // donateCash takes count first and userId second, the reverse of this method's parameter
        // order; count is passed on as an unchanged string.
        addSubscription(model.donateCash(count, userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean responseBean) {
                        if (isViewAttached()) {
                            view.showIncreaseMessage(responseBean.getData().getMsg());
                        }
                    }
                }));
    }
}

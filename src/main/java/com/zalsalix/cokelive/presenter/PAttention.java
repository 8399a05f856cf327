/*
 * Presenter that loads either the follows list or the fans list of another user and gives the view
 * the resulting user array. Both requests decode to UserInfoBean, so one subscriber chain serves
 * both. The chain is registered with addSubscription like the other presenters.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICAttention;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PAttention extends BasePresenter<ICAttention.View> implements ICAttention.Presenter {

    public PAttention(ICAttention.View view) {
        super(view);
    }

    @Override
    public void setAttention(String otherId, boolean isFollow) {
        // isFollow picks the source: true calls getFollowsList(otherId) and false calls
        // getFansList(otherId). The rest of the chain and the view call, showAttentionList, are
        // the same for both.
        addSubscription(
                (isFollow ? model.getFollowsList(otherId) : model.getFansList(otherId))
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<UserInfoBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<UserInfoBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showAttentionList(responseBean.getData().getInfoArray());
                            }
                        })
        );
    }

}

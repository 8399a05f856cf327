/*
 * Presenter that loads the lucky-user list for one activity and shows it as an array of users. It
 * runs through the same scheduler and result transformers and view-bound RxSubscriber, registered
 * with addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICBottlesLuckyList;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PBottlesLuckyList extends BasePresenter<ICBottlesLuckyList.View> implements ICBottlesLuckyList.Presenter {

    public PBottlesLuckyList(ICBottlesLuckyList.View view) {
        super(view);
    }

    @Override
    public void loadLuckyList(String activityId) {
        addSubscription(
                model.getLuckListPage(activityId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<UserInfoBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<UserInfoBean> responseBean) {
                                // A response that arrives after the view has detached is ignored,
                                // so showLuckyList is called only while isViewAttached() is true.
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showLuckyList(responseBean.getData().getInfoArray());
                            }
                        })
        );
    }

}

/*
 * Presenter for a room blacklist. It loads the blacklisted users of a room as an array and removes
 * a single user from the list. Each action is its own chain of model call, scheduler and result
 * transformers and an RxSubscriber on the view, kept through addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICBlackList;
import com.zalsalix.cokelive.entity.BlackListBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PBlackList extends BasePresenter<ICBlackList.View> implements ICBlackList.Presenter {

    public PBlackList(ICBlackList.View view) {
        super(view);
    }

    @Override
    public void loadBlackList(String roomId) {
        // Loading is scoped to a room, while removal below takes only a user id and passes no
        // room.
        addSubscription(
                model.getBlackList(roomId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<BlackListBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<BlackListBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                // The whole info array is handed to showBlackList in the order the
                                // response gives it.
                                view.showBlackList(responseBean.getData().getInfoArray());
                            }
                        })
        );
    }

    @Override
    public void removeFromBlackList(String userId) {
        // Removal sends the fixed value "1" through setUserBlack (User.setBlack), whose "1" on a
        // listed user takes that user out.
        // The list is not reloaded afterwards, and the view only gets the message.
        addSubscription(
                model.setUserBlack(userId, "1")
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                            // The subscriber uses the raw ResponseBean type, so no data class is
                            // bound to this response; the message is read from getData() directly.
                            @Override
                            protected void _onNext(ResponseBean responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showBlackListMessage(responseBean.getData().getMsg());
                            }
                        })
        );
    }

}

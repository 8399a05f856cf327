/*
 * Presenter that requests the friend list from the inherited model and gives the view the array
 * form of the response data. It follows the shared presenter chain: model call, scheduler
 * transformer, result transformer, then an RxSubscriber on the view that is registered through
 * addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICAddressBook;
import com.zalsalix.cokelive.entity.FriendBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PAddressBook extends BasePresenter<ICAddressBook.View> implements ICAddressBook.Presenter {

    public PAddressBook(ICAddressBook.View view) {
        super(view);
    }

    @Override
    public void loadAddressBook() {
        addSubscription(
                model.getFriendList()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<FriendBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<FriendBean> responseBean) {
                                // If the view is no longer attached, the friend list is discarded
                                // and showFriends is not called.
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showFriends(responseBean.getData().getInfoArray());
                            }
                        })
        );
    }

}

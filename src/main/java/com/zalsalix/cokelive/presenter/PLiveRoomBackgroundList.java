/*
 * Fetches the selectable room backgrounds on each loadBackgroundList call and hands the whole info
 * array to the view on the main thread. A ret other than 200 goes to RxSubscriber instead, which
 * shows the error message.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICLiveRoomBackgroundList;
import com.zalsalix.cokelive.entity.LiveRoomBackgroundBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * Presenter for the list of room backgrounds to choose from.
 */
public class PLiveRoomBackgroundList extends BasePresenter<ICLiveRoomBackgroundList.View> implements ICLiveRoomBackgroundList.Presenter {

    public PLiveRoomBackgroundList(ICLiveRoomBackgroundList.View view) {
        super(view);
    }

    @Override
    public void loadBackgroundList() {
        addSubscription(model.getBackgroundList()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LiveRoomBackgroundBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LiveRoomBackgroundBean> response) {
                        if (isViewAttached()) {
                            // data.code is not checked, and the array is null when the answer had
                            // no info, so the view gets it exactly as it came.
                            view.showBackgrounds(response.getData().getInfoArray());
                        }
                    }
                }));
    }
}

/*
 * Subscriber that passes the info from an exit-room response to a presenter's ICLiveRoom.View
 * through showLiveRoomExit. It reads the view through the presenter field, so that field must be
 * set before a response arrives; if the view is detached, the response is dropped.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICLiveRoom;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

/**
 * <pre>
 *     desc   : 退出直播房间
 * </pre>
 * Handles an exit-room response for a PCollectionRoom or PHistory presenter.
 */
class ExitRoomSubscriber extends RxSubscriber<ResponseBean<ExitRoomBean>> {

    BasePresenter<ICLiveRoom.View> presenter;

    @Override
    protected void _onNext(ResponseBean<ExitRoomBean> responseData) {
        if (presenter.isViewAttached()) {
            presenter.view.showLiveRoomExit(responseData.getData().getInfo());
        }
    }
}

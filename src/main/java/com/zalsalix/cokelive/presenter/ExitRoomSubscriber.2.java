package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.contract.ICLiveRoom;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

/**
 * Handles an exit-room response for a PHistory presenter.
 */
class ExitRoomSubscriber extends RxSubscriber<ResponseBean<ExitRoomBean>> {

    /**
     * presenter must be set before a response arrives, or _onNext dereferences null.
     */
    PHistory presenter;

    @Override
    protected void _onNext(ResponseBean<ExitRoomBean> exitRoomBeanResponseBean) {
        // The view is cast to ICLiveRoom.View before its exit callback is called.
        if (presenter.isViewAttached()) {
            ((ICLiveRoom.View) presenter.view).showLiveRoomExit(exitRoomBeanResponseBean.getData().getInfo());
        }
    }
}

/*
 * Subscriber for bottle winning-record responses. It casts the view of the PBottles held in
 * presenter to ICBottles.View and passes it the record array from the response data.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.contract.ICBottles;
import com.zalsalix.cokelive.entity.BottleWinningRecordBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

class WinningRecordSubscriber extends RxSubscriber<ResponseBean<BottleWinningRecordBean>> {
    PBottles presenter;

    @Override
    protected void _onNext(ResponseBean<BottleWinningRecordBean> responseBean) {
        ((ICBottles.View) presenter.view).showWinningRecords(responseBean.getData().getInfoArray());
    }
}

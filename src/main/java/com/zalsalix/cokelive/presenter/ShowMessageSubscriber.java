/*
 * Passes a reply's msg to the presenter's view through showNotice, only while that view is
 * attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

class ShowMessageSubscriber extends RxSubscriber<ResponseBean> {

    /**
     * Must be set before any reply arrives.
     */
    PChatRoom presenter;

    @Override
    protected void _onNext(ResponseBean userNoticeBeanResponseBean) {
        if (presenter.isViewAttached()){
            presenter.view.showNotice(userNoticeBeanResponseBean.getData().getMsg());
        }
    }
}

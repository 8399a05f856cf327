/*
 * Subscriber used by PRanking.setAttention: when a response arrives and the presenter's view is
 * still attached, it passes the response's info to the ranking view's showAttentionResult.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.contract.ICRanking;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

class PRanking$3 extends RxSubscriber<ResponseBean<SetAttentionBean>> {
    /**
     * setAttention must set this before subscribing, because _onNext reaches the view only through
     * it.
     */
    PRanking this$0;

    @Override
    protected void _onNext(ResponseBean<SetAttentionBean> response) {
        if (this.this$0.isViewAttached()) {
            ((ICRanking.View) this.this$0.view).showAttentionResult((SetAttentionBean) response.getData().getInfo());
        }
    }
}

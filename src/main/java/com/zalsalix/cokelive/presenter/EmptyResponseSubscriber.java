/*
 * Subscriber that discards each successful ResponseBean: its _onNext body is empty, leaving any
 * other events to RxSubscriber.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

/**
 * <pre>
 *     desc   : 空 Subscriber
 * </pre>
 */
class EmptyResponseSubscriber extends RxSubscriber<ResponseBean> {

    @Override
    protected void _onNext(ResponseBean responseData) {
    }
}

/*
 * Passes the info array of a contribution reply to the presenter's view through showContributions,
 * but only while that presenter's view is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.entity.ContributionBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

class ContributionSubscriber extends RxSubscriber<ResponseBean<ContributionBean>> {
    /**
     * Must be set before any reply arrives, since _onNext reads it.
     */
    PChatRoom presenter;

    @Override
    protected void _onNext(ResponseBean<ContributionBean> contributionBeanResponseBean) {
        if (presenter.isViewAttached()){
            presenter.view.showContributions(contributionBeanResponseBean.getData().getInfoArray());
        }
    }
}

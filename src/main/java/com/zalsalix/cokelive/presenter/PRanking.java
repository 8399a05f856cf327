/*
 * Loads ranking lists and sends follow requests for the ranking screen. Each public method picks a
 * model request and runs it through RxTransformer.switchSchedulers and handleResult. It then
 * subscribes a subscriber that passes the response's info to the ICRanking view, but only while
 * the view is attached, and registers the subscription with addSubscription from the base
 * presenter. setAttention uses the separate PRanking$3 subscriber instead of an inline one.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICRanking;
import com.zalsalix.cokelive.entity.RankingBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.view.fragment.ranking.RankingListFragment;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * 排行模块P层
 */
public class PRanking extends BasePresenter<ICRanking.View> implements ICRanking.Presenter {

    public PRanking(ICRanking.View view) {
        super(view);
    }

    @Override
    public void loadRanking(String roomId, RankingListFragment.RankingType type) {

        // Stays null unless a case matches, and the chain below uses it without a check, so type
        // must be RICH, CHARM or POWER.
        Flowable flowable = null;
        switch (type) {
            case RICH:
                //富豪榜
                flowable = model.getWealthList(roomId);
                break;

            case CHARM:
                //魅力榜
                flowable = model.getConsumeList(roomId);
                break;

            case POWER:
                flowable = model.getInfluenceList(roomId);
                break;
        }

        // The cast is needed because flowable is a raw Flowable, so the generic result type of
        // subscribeWith is erased. subscribeWith returns the same subscriber it was given.
        addSubscription((Disposable) flowable
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<RankingBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<RankingBean> rankingBeanResponseBean) {
                        if (isViewAttached())
                            view.showRanking(rankingBeanResponseBean.getData().getInfo());
                    }
                }));

    }

    @Override
    public void loadFilteredRanking(String roomId, String filter, RankingListFragment.RankingType type) {

        Flowable flowable = null;
        switch (type) {
            case RICH:
                //富豪榜
                flowable = model.getRoomConsumeList(roomId,filter);
                break;

            // Every type except RICH, for example CHARM or POWER, reads the room charm list with
            // the filter.
            default:
                flowable = model.getRoomCharmList(roomId,filter);
                break;
        }

        addSubscription((Disposable) flowable
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<RankingBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<RankingBean> rankingBeanResponseBean) {
                        if (isViewAttached())
                            view.showRanking(rankingBeanResponseBean.getData().getInfo());
                    }
                }));
    }

    /**
     * Follows or unfollows a user from the list; the answer goes to showAttentionResult.
     */
    @Override
    public void setAttention(String userId) {
        // The subscriber gets its presenter by field assignment after construction. This must
        // happen before subscribing so that _onNext can reach the view.
        PRanking$3 subscriber = new PRanking$3();
        subscriber.this$0 = this;
        addSubscription(model.setAttention(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(subscriber));
    }

}

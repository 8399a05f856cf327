/*
 * Presenter for the bottle and corkscrew screens. Six requests fill the view: bottle info from a
 * raffle, a bottle's prize pool, the list of bottles, a corkscrew conversion, a user's corkscrews
 * and a corkscrew purchase. Each is an independent chain of model call, scheduler and result
 * transformers and an RxSubscriber on the view, registered with addSubscription. None triggers
 * another, so, for example, the corkscrew list is not reloaded after a purchase.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICBottles;
import com.zalsalix.cokelive.entity.BottlesBean;
import com.zalsalix.cokelive.entity.BuyCorkscrewBean;
import com.zalsalix.cokelive.entity.CorkscrewsBean;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PBottles extends BasePresenter<ICBottles.View> implements ICBottles.Presenter {

    public PBottles(ICBottles.View view) {
        super(view);
    }

    @Override
    public void loadBottleInfo(String rid, String uid, String piccode) {
        // rid, uid and piccode go to model.raffle unchanged, and the returned InfoEntity's info is
        // shown as the bottle info.
        addSubscription(
                model.raffle(rid, uid, piccode)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<InfoEntity>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<InfoEntity> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showBottleInfo(responseBean.getData().getInfo());
                            }
                        })
        );
    }

    @Override
    public void loadLotteryPrizePool(String bottleId) {
        // The prize pool for one bottle id is shown as an array; the others here show single info
        // objects or messages.
        addSubscription(
                model.getRaffleGiftList(bottleId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<LotteryPrizePoolBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<LotteryPrizePoolBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showPrizePool(responseBean.getData().getInfoArray());
                            }
                        })
        );
    }

    @Override
    public void loadBottles() {
        // getBottles takes no arguments, and the single info object of BottlesBean goes to
        // showBottles.
        addSubscription(
                model.getBottles()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<BottlesBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<BottlesBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showBottles(responseBean.getData().getInfo());
                            }
                        })
        );
    }

    @Override
    public void performBottleAction(String activityId) {
        // The activity id goes to conversionCorkscrew. As with blacklist removal, the raw
        // ResponseBean is read only for its message, which goes to showBottlesMessage.
        addSubscription(
                model.conversionCorkscrew(activityId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                            @Override
                            protected void _onNext(ResponseBean responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showBottlesMessage(responseBean.getData().getMsg());
                            }
                        })
        );
    }

    @Override
    public void loadCorkscrews(String userId) {
        // The corkscrews of the given user are shown as one info object rather than an array.
        addSubscription(
                model.getCorkscrewList(userId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<CorkscrewsBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<CorkscrewsBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showCorkscrews(responseBean.getData().getInfo());
                            }
                        })
        );
    }

    @Override
    public void buyCorkscrew(String userId, String count) {
        // count stays a String and goes to the model as given. Only the returned BuyCorkscrewBean
        // info reaches the view, through showBuyCorkscrewResult.
        addSubscription(
                model.buyCorkscrew(userId, count)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<BuyCorkscrewBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<BuyCorkscrewBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showBuyCorkscrewResult(responseBean.getData().getInfo());
                            }
                        })
        );
    }

}

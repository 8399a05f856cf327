/*
 * Presenter for the lottery game: it loads the prize pool of one raffle, the lottery home page and
 * the user's raffle records, and it performs a raffle in a room. Each call goes through the
 * inherited model, is composed with switchSchedulers and handleResult, and is registered with
 * addSubscription. Results reach the view only while isViewAttached holds, and only _onNext is
 * overridden. The methods share no state, so they may be called in any order.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICGame;
import com.zalsalix.cokelive.entity.LotteryHomePageBean;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;
import com.zalsalix.cokelive.entity.LotteryRecordEntity;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PGame extends BasePresenter<ICGame.View> implements ICGame.Presenter {

    public PGame(ICGame.View view) {
        super(view);
    }

    @Override
    public void loadPrizePool(String rgId) {
        // rgId is passed straight to getRaffleGiftList; the response is a list read with
        // getInfoArray, unlike the single object read with getInfo in loadHomePage.
        addSubscription(model.getRaffleGiftList(rgId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LotteryPrizePoolBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LotteryPrizePoolBean> lotteryPrizePoolBeanResponseBean) {
                        if (isViewAttached()) {
                            view.showPrizePools(lotteryPrizePoolBeanResponseBean.getData().getInfoArray());
                        }
                    }
                }));
    }

    @Override
    public void loadHomePage() {
        // No arguments; the single info object of the response fills the lottery home view.
        addSubscription(model.getRaffleList()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LotteryHomePageBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LotteryHomePageBean> lotteryHomePageBeanResponseBean) {
                        if (isViewAttached()) {
                            view.showLotteryHome(lotteryHomePageBeanResponseBean.getData().getInfo());
                        }
                    }
                }));
    }

    @Override
    public void loadRecords() {
        // Records come back as an array and are handed whole to showLotteryRecords.
        addSubscription(model.getRaffleLog()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LotteryRecordEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LotteryRecordEntity> lotteryRecordEntityResponseBean) {
                        if (isViewAttached()) {
                            view.showLotteryRecords(lotteryRecordEntityResponseBean.getData().getInfoArray());
                        }
                    }
                }));
    }

    @Override
    public void loadGameInfo(String userId, String token, String roomId) {
        // Calls model.raffle with userId, token and roomId in that order, so each call sends a
        // raffle request rather than a plain read; the InfoEntity's info goes to showGameInfo.
        addSubscription(model.raffle(userId, token, roomId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<InfoEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<InfoEntity> infoEntityResponseBean) {
                        if (isViewAttached()) {
                            view.showGameInfo(infoEntityResponseBean.getData().getInfo());
                        }
                    }
                }));
    }
}

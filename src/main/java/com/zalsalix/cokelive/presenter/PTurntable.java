/*
 * Presenter for a turntable screen. It fetches turntable data for an article, the gift list and
 * the draw log, and hands each result to the view. loadTurntableAll merges two requests into one
 * subscription and sorts the replies by the runtime type of their info array. loadWinningRecords
 * fetches the log on its own. Each pipeline runs through switchSchedulers and then handleResult
 * and is registered with addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICTurntable;
import com.zalsalix.cokelive.entity.TurntableDataBean;
import com.zalsalix.cokelive.entity.TurntableWinningRecordBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

import io.reactivex.Flowable;

public class PTurntable extends BasePresenter<ICTurntable.View> implements ICTurntable.Presenter {

    public PTurntable(ICTurntable.View view) {
        super(view);
    }

    @Override
    public void loadTurntableData(String article_id) {
        // article_id is forwarded unchanged to model.dialRaffle, and the TurntableDataBean info
        // from the reply goes to showTurntableData.
        addSubscription(model.dialRaffle(article_id)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<TurntableDataBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<TurntableDataBean> data) {
                        if (isViewAttached()) {
                            view.showTurntableData(data.getData().getInfo());
                        }
                    }
                }));
    }


    @Override
    public void loadTurntableAll() {
        // Flowable.merge subscribes to both sources at once and passes items on as they arrive, so
        // the gift list and the log may reach the view in either order. An error from either
        // source ends the merged stream, and the other reply may then never be shown.
        addSubscription(Flowable.merge(
                model.getDialGiftList(),
                model.getDialLog()
                )
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<?>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<?> data) {
                        // The element type is not fixed at compile time, so the runtime class of
                        // the array picks the view method. A TurntableDataBean[] goes to
                        // showTurntableDataList and a TurntableWinningRecordBean[] goes to
                        // showWinningRecords. Null or any other type matches neither branch and is
                        // ignored.
                        Object object = data.getData().getInfoArray();
                        if (isViewAttached()) {
                            if (object instanceof TurntableDataBean[]) {
                                view.showTurntableDataList((TurntableDataBean[]) object);
                            } else if (object instanceof TurntableWinningRecordBean[]){
                                view.showWinningRecords((TurntableWinningRecordBean[]) object);
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadWinningRecords() {
        // Only the log is fetched here, reusing showWinningRecords, so the records can be
        // refreshed without reloading the gift list.
        addSubscription(model.getDialLog()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<TurntableWinningRecordBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<TurntableWinningRecordBean> data) {
                        if (isViewAttached()) {
                            view.showWinningRecords(data.getData().getInfoArray());
                        }
                    }
                }));
    }

}

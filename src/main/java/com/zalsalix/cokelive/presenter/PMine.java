/*
 * Loads the user's base info and whether the user has a room, each through one model call. Both
 * requests pass through switchSchedulers and then handleResult. Each is registered with
 * addSubscription through the subscriber that subscribeWith returns.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICMine;
import com.zalsalix.cokelive.entity.DetermineIsHaveRoomBean;
import com.zalsalix.cokelive.entity.MineBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PMine extends BasePresenter<ICMine.View> implements ICMine.Presenter{

    public PMine(ICMine.View view) {
        super(view);
    }

    /**
     * Requests base info and passes the MineBean info from the response data to showMine.
     */
    @Override
    public void loadUserInfo() {
        addSubscription(model.getBaseInfo()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<MineBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<MineBean> response) {
                        view.showMine(response.getData().getInfo());
                    }
                }));
    }

    /**
     * Asks the model whether a room exists and forwards the DetermineIsHaveRoomBean info to
     * showRoomStatus while the view is attached.
     */
    @Override
    public void loadRoomStatus() {
        addSubscription(model.isHaveRoom()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<DetermineIsHaveRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<DetermineIsHaveRoomBean> responseBean) {
                        if (isViewAttached()) {
                            view.showRoomStatus(responseBean.getData().getInfo());
                        }
                    }
                }));
    }
}

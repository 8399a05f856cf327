/*
 * Presenter for the broadcast wall. It loads headline info for a room, source and area, and it
 * handles entry into a room with an optional password. Entry is the only request here that
 * branches on the response code: it opens the room, refreshes, or shows a toast. Both chains use
 * the shared scheduler and result transformers and are registered with addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICBroadcastWall;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.HomeHeadLineBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.ToastUtil;

public class PBroadcastWall extends BasePresenter<ICBroadcastWall.View> implements ICBroadcastWall.Presenter {

    public PBroadcastWall(ICBroadcastWall.View view) {
        super(view);
    }

    @Override
    public void loadHeadLine(String roomId,String source,String area) {
        // roomId, source and area go to getHeadline in that order, and the single info object goes
        // to showHeadLine.
        addSubscription(
                model.getHeadline(roomId,source,area)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<HomeHeadLineBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<HomeHeadLineBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                view.showHeadLine(responseBean.getData().getInfo());
                            }
                        })
        );
    }

    @Override
    public void enterRoom(String roomId, String password) {
        addSubscription(
                model.enterRoom(roomId, password)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<EnterRoomBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }
                                // Only codes that pass handleResult reach this branch. Code 0
                                // passes the info to showEnterRoom, and code 1 only calls
                                // refreshDone without opening a room. Any other code, for example
                                // 2, shows the response message through ToastUtil, and the view
                                // gets no call.
                                if (responseBean.getData().getCode()==0){
                                    view.showEnterRoom(responseBean.getData().getInfo());
                                }else if (responseBean.getData().getCode()==1){
                                    view.refreshDone();
                                }else {
                                    ToastUtil.show(responseBean.getData().getMsg());
                                }
                            }
                        })
        );
    }

}

/*
 * Presenter for a list of viewed live rooms that implements the live-room contract. It loads the
 * rooms from getLookRoomList and asks the server to enter a chosen room. Both requests follow the
 * shared pattern: model call, scheduler and result transformers, then addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICLiveRoom;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.ToastUtil;

public class PHistory extends BasePresenter<ICLiveRoom.View> implements ICLiveRoom.Presenter {

    public PHistory(ICLiveRoom.View view) {
        super(view);
    }

    @Override
    public void loadLiveRooms() {
        // Rooms are passed as an array to showLiveRooms.
        addSubscription(model.getLookRoomList()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LiveRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LiveRoomBean> listLive) {
                        if (isViewAttached()) {
                            view.showLiveRooms(listLive.getData().getInfoArray());
                        }
                    }
                }));
    }

    @Override
    public void loadCollectionRooms() {
    }

    @Override
    public void enterRoom(String ArchID, String RoomID) {
        // ArchID and RoomID are forwarded unchanged to model.enterRoom; the response code then
        // decides how the view reacts.
        addSubscription(model.enterRoom(ArchID, RoomID)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<EnterRoomBean> enterRoom) {
                        if (isViewAttached()) {
                            // Code 0 calls onRoomClosed. Code 1 calls refreshDone and also toasts
                            // the message. Any other code, say 2, only shows the toast.
                            if (enterRoom.getData().getCode() == 0) {
                                view.onRoomClosed();
                            }else if (enterRoom.getData().getCode() == 1) {
                                view.refreshDone();
                                ToastUtil.show(enterRoom.getData().getMsg());
                            } else {
                                ToastUtil.show(enterRoom.getData().getMsg());
                            }
                        }
                    }
                }));
    }
}

/*
 * Presenter for the favourite-rooms screen, driving an ICLiveRoom.View. loadCollectionRooms
 * fetches the collected rooms and hands the info array to showLiveRooms. enterRoom posts a room id
 * and password and maps the response code to a view callback or a toast. Both go through the same
 * two RxTransformer steps and are registered with addSubscription.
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

/**
 * <pre>
 *     desc   : 收藏房间页面 P层
 * </pre>
 */
public class PCollectionRoom extends BasePresenter<ICLiveRoom.View> implements ICLiveRoom.Presenter {

    public PCollectionRoom(ICLiveRoom.View view) {
        super(view);
    }

    @Override
    public void loadLiveRooms() {
    }

    /**
     * 获取收藏房间列表
     */
    @Override
    public void loadCollectionRooms() {
        addSubscription(
                model.getMyCollectRoom()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<LiveRoomBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<LiveRoomBean> responseData) {
                                if (isViewAttached()) {
                                    view.showLiveRooms(responseData.getData().getInfoArray());
                                }
                            }
                        })
        );
    }

    /**
     * 进入房间
     * @param roomId 房间 id
     */
    public void enterRoom(String roomId, String password) {
        // roomId and password go to model.enterRoom as given; nothing is checked locally first.
        addSubscription(
                model.enterRoom(roomId, password)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<EnterRoomBean> responseData) {
                                // This check wraps all three branches, so even the toast is
                                // skipped once the view has detached.
                                if (isViewAttached()) {
                                    // The data code selects the outcome: 0 calls onRoomClosed, 1
                                    // calls refreshDone, and any other value, for example 2 or -1,
                                    // shows the server's msg as a toast.
                                    if (responseData.getData().getCode() == 0) {
                                        view.onRoomClosed();
                                    } else if (responseData.getData().getCode() == 1) {
                                        view.refreshDone();
                                    } else {
                                        ToastUtil.show(responseData.getData().getMsg());
                                    }
                                }
                            }
                        })
        );
    }
}

/*
 * Backs one category's room list. exitRoom fetches the rooms of a category, and enterRoom asks the
 * server to let the user into a room, branching on data.code. Both calls run on io threads, are
 * failed by handleResult on a ret other than 200, and touch the view only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICLiveRoomList;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomEntity;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * Presenter for one category's room list: loads the rooms and enters one of them.
 */
public class PLiveRoomList extends BasePresenter<ICLiveRoomList.View> implements ICLiveRoomList.Presenter {

    public PLiveRoomList(ICLiveRoomList.View view) {
        super(view);
    }

    /**
     * Loads the rooms of the category clazzId; the server sends the whole list, so page only
     * tells the view which page it asked for.
     */
    @Override
    public void exitRoom(String clazzId, String page) {
        // Only clazzId reaches the model; the first argument is passed as null.
        addSubscription(model.getRoomList(null, clazzId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<LiveRoomEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<LiveRoomEntity> response) {
                        if (isViewAttached()) {
                            // getInfo hands over only the first info element, or null when info is
                            // empty.
                            view.showLiveRoomList(response.getData().getInfo());
                        }
                    }
                }));
    }

    /**
     * Code 0 lets the user in, code 1 asks for the room password (the view's refreshDone opens
     * the password dialog), any other code is shown as a message.
     */
    @Override
    public void enterRoom(String roomId, String password) {
        addSubscription(model.enterRoom(roomId, password)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<EnterRoomBean> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Code 1 reads no info at all, while a null info under code 0 still
                        // reaches showEnterRoomList; for example, code 5 falls through to the
                        // server's msg.
                        if (response.getData().getCode() == 0) {
                            view.showEnterRoomList(response.getData().getInfo());
                        } else if (response.getData().getCode() == 1) {
                            view.refreshDone();
                        } else {
                            view.showMessage(response.getData().getMsg());
                        }
                    }
                }));
    }
}

/*
 * Presenter for room seats. joinSeat fetches a room's entry data, and two fetch methods load user
 * lists for a room, one from getUserApplyMicList and one from getEmbraceUserLists. All three
 * requests take the same roomId string and run through switchSchedulers and handleResult. Each is
 * registered via addSubscription and delivers to the view only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICHoleOnSeat;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PHoleOnSeat extends BasePresenter<ICHoleOnSeat.View> implements ICHoleOnSeat.Presenter {

    public PHoleOnSeat(ICHoleOnSeat.View view) {
        super(view);
    }

    @Override
    public void joinSeat(String roomId) {
        // joinSeat only reads room data through getRoom; the EnterRoomBean info is passed to
        // showSeatEnter.
        addSubscription(model.getRoom(roomId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<EnterRoomBean> enterRoomBeanResponseBean) {
                        if (isViewAttached()) {
                            view.showSeatEnter(enterRoomBeanResponseBean.getData().getInfo());
                        }
                    }
                }));
    }

    @Override
    public void fetchSeatUsers(String roomId) {
        addSubscription(model.getUserApplyMicList(roomId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UserInfoBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<UserInfoBean> userInfoBeanResponseBean) {
                        if (isViewAttached()) {
                            // The array of users, not the wrapper bean, goes to the view.
                            view.showSeatUsers(userInfoBeanResponseBean.getData().getInfoArray());
                        }
                    }
                }));
    }

    @Override
    public void fetchOnSeatUsers(String roomId) {
        // Same flow as fetchSeatUsers but against getEmbraceUserLists; its array is delivered
        // through the same showSeatUsers method.
        addSubscription(model.getEmbraceUserLists(roomId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UserInfoBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<UserInfoBean> userInfoBeanResponseBean) {
                        if (isViewAttached()) {
                            view.showSeatUsers(userInfoBeanResponseBean.getData().getInfoArray());
                        }
                    }
                }));
    }
}

/*
 * Presenter for a user's home page. It loads the profile, enters a room, sends a field change and
 * requests attention and follow data. Each is one model request piped through switchSchedulers and
 * handleResult and registered with addSubscription, and replies reach the view only while
 * isViewAttached is true. enterRoom is the only method here that branches on the reply's code; the
 * others pass on the info, the message or the whole response unchanged.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICUserHomePage;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.ToastUtil;

public class PUserHomePage extends BasePresenter<ICUserHomePage.View> implements ICUserHomePage.Presenter {

    public PUserHomePage(ICUserHomePage.View view) {
        super(view);
    }

    @Override
    public void enterRoom(String userId, String viewer_userid) {
        // The branch depends on the code in the reply's data. A code of 0 shows the room with its
        // EnterRoomBean info, and 1 calls showEmpty. Any other value, for example 2, shows the
        // reply's message as a toast and does not call the view.
        addSubscription(model.enterRoom(userId, viewer_userid)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<EnterRoomBean> data) {
                        if (isViewAttached()) {
                            if (data.getData().getCode() == 0) view.showEnterRoom(data.getData().getInfo());
                            else if (data.getData().getCode() == 1) view.showEmpty();
                            else ToastUtil.show(data.getData().getMsg());
                        }
                    }
                }));
    }

    @Override
    public void modifyUserInfo(String field, String value) {
        // field and value are sent to model.setUserBlack. The reply's message always goes to
        // showUserError, whatever it says.
        addSubscription(model.setUserBlack(field, value)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        if (isViewAttached()) {
                            view.showUserError(data.getData().getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadUserHomePage(String userId) {
        // This sends the same request as PSquareDetail.loadUserHomePage, but here the subscriber
        // uses the single-argument constructor.
        addSubscription(model.getUserHome(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UserHomePageBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<UserHomePageBean> data) {
                        if (isViewAttached())
                            view.showUserHomePage(data.getData().getInfo());
                    }

                }));
    }

    @Override
    public void loadAttentionState(String userId) {
        // Each call issues model.setAttention for userId. The SetAttentionBean info from the reply
        // is passed to showAttentionResult.
        addSubscription(model.setAttention(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SetAttentionBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SetAttentionBean> data) {
                        if (isViewAttached())
                            view.showAttentionResult(data.getData().getInfo());
                    }
                }));
    }

    @Override
    public void checkFollowState(String userId) {
        // The subscriber gets false as its second argument, and the full response is forwarded to
        // showResponse.
        addSubscription(model.checkBeforeSend(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view, false) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        if (isViewAttached())
                            view.showResponse(data);
                    }
                }));
    }

}

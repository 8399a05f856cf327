package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICConversation;
import com.zalsalix.cokelive.entity.ChatOnlineBean;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SysMsgBean;
import com.zalsalix.cokelive.entity.square.UnreadNumBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.ToastUtil;

/**
 * Presenter for the conversation page: system messages, online users, unread counts, send checks
 * and entering rooms.
 */
public class PConversation extends BasePresenter<ICConversation.View> implements ICConversation.Presenter {


    public PConversation(ICConversation.View view) {
        super(view);
    }


    @Override
    public void loadSysMessages(int pno) {
        // pno is handed to the model as is; page numbering and its range are defined by the
        // server.
        addSubscription(
                model.getSysMsg(pno)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<SysMsgBean>>(view, false) {
                            @Override
                            protected void _onNext(ResponseBean<SysMsgBean> responseData) {
                                if (isViewAttached()) {
                                    view.showSysMessages(responseData.getData().getInfoArray());
                                }
                            }
                        })
        );
    }

    /**
     * The online list comes from the user recommend endpoint.
     */
    @Override
    public void loadOnlineUsers() {
        addSubscription(
                model.getUserRecommend()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<ChatOnlineBean[]>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<ChatOnlineBean[]> responseData) {
                                // Unlike every other callback here, this does not check
                                // isViewAttached, so a late response reaches a detached view.
                                view.showOnlineUsers(responseData.getData().getInfo());
                            }
                        })
        );
    }

    @Override
    public void loadUnreadNum() {
        // Unread counts come from the wallet info request, and its result is typed as
        // UnreadNumBean.
        addSubscription(
                model.getUnreadNum()
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<UnreadNumBean>>(view, false) {
                            @Override
                            protected void _onNext(ResponseBean<UnreadNumBean> responseData) {
                                if (isViewAttached()) {
                                    view.showUnreadNum(responseData.getData().getInfo());
                                }
                            }
                        })
        );
    }


    /**
     * Runs a server check before sending; the whole ResponseBean goes to the view, which must read
     * the outcome from it.
     */
    public void sendMessage(String challengerIds) {
        addSubscription(
                model.checkBeforeSend(challengerIds)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean>(view, false) {

                            @Override
                            protected void _onNext(ResponseBean responseData) {
                                if (isViewAttached()) {
                                    view.showResponse(responseData);
                                }
                            }
                        })
        );
    }

    /**
     * 进入房间
     * @param roomId 房间id
     */
    public void enterRoom(String roomId, String password) {
        // Same request as PCollectionRoom.enterRoom, but the result codes mean different things on
        // this page.
        addSubscription(
                model.enterRoom(roomId, password)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<EnterRoomBean> responseData) {
                                if (isViewAttached()) {
                                    // Only code 0 carries room info for entering; code 1 refreshes
                                    // and also shows the message, and other codes only show a
                                    // toast.
                                    if (responseData.getData().getCode() == 0) {
                                        view.showConversationEnterRoom(responseData.getData().getInfo());
                                    } else if (responseData.getData().getCode() == 1) {
                                        view.refreshDone();
                                        ToastUtil.show(responseData.getData().getMsg());
                                    } else {
                                        ToastUtil.show(responseData.getData().getMsg());
                                    }
                                }
                            }
                        })
        );
    }


}

/*
 * Presenter for the square feed: it loads square lists, sends post actions and deletions, loads
 * user pages and pre-send checks, enters rooms and sends follow requests. Every method sends a
 * model request through RxTransformer.switchSchedulers and handleResult and registers the
 * subscriber with addSubscription. Each subscriber's _onNext passes part of the response to an
 * ISquare view callback only while the view is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ISquare;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.ToastUtil;

/**
 * 广场模块逻辑层
 */
public class PSquare extends BasePresenter<ISquare.View> implements ISquare.Presenter {

    public PSquare(ISquare.View view) {
        super(view);
    }


    /**
     * Results go to showSquareRefresh, while loadSquareListByType delivers its list to
     * showSquareList instead.
     */
    public void loadSquareList(int type) {
        addSubscription(model.squareIndex(type)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SquareListEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SquareListEntity> responseBean) {
                        if (isViewAttached())
                            view.showSquareRefresh(responseBean.getData().getInfoArray());
                    }
                }));

    }


    @Override
    public void submitSquareAction(String id, String msg) {
        // Sends the post id with msg and reports the server's message through showSquareError
        // whenever a response passes handleResult.
        addSubscription(model.zanSquare(id,msg)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean responseBean) {
                        if (isViewAttached())
                            view.showSquareError(responseBean.getData().getMsg());
                    }
                }));
    }

    @Override
    public void submitSquareItem(String id) {
        // Removes the post by id and passes the server's message to showSquareMessage.
        addSubscription(model.deleteSquare(id)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean responseBean) {
                        if (isViewAttached())
                            view.showSquareMessage(responseBean.getData().getMsg());
                    }
                }));
    }

    @Override
    public void loadUserHomePage(String other_id) {
              // This subscriber and the one in loadUserInfo are built with false as a second
              // constructor argument. The others in this class pass only the view.
              addSubscription(model.getUserHome(other_id)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UserHomePageBean>>(view,false) {
                    @Override
                    protected void _onNext(ResponseBean<UserHomePageBean> userHomePageBeanResponseBean) {
                        if (isViewAttached())
                            view.showUserHomePage(userHomePageBeanResponseBean.getData().getInfo());
                    }
                }));
    }

    @Override
    public void enterRoom(String userId, String equipment) {

        // userId is sent as the first argument of enterRoom, the same request PSearch.searchRoom
        // sends with a keyword.
        addSubscription(model.enterRoom(userId,equipment)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<EnterRoomBean> enterRoomBeanResponseBean) {
                        if (isViewAttached()){
                            // Code 0 enters the room with its info. Code 1 shows the empty state
                            // and also toasts the server message, and any other code only toasts
                            // the message.
                            if (enterRoomBeanResponseBean.getData().getCode() == 0){
                                view.showEnterRoom(enterRoomBeanResponseBean.getData().getInfo());
                            }else if (enterRoomBeanResponseBean.getData().getCode() == 1){
                                view.showEmpty();
                                ToastUtil.show(enterRoomBeanResponseBean.getData().getMsg());
                            }else {
                                ToastUtil.show(enterRoomBeanResponseBean.getData().getMsg());
                            }
                        }
                    }
                }));
    }


    @Override
    public void loadUserInfo(String userId) {
        // The whole ResponseBean from checkBeforeSend is handed to showResponse, rather than its
        // info alone.
        addSubscription(model.checkBeforeSend(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view,false) {
                    @Override
                    protected void _onNext(ResponseBean dataBean) {
                        if (isViewAttached())
                            view.showResponse(dataBean);
                    }
                }));
    }

    @Override
    public void loadSquareListByType(String account_id, int type) {
        // Loads the posts of one account for a given type and passes them to showSquareList as the
        // info array.
        addSubscription(model.getSquareByUser(account_id,type)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SquareListEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SquareListEntity> squareListEntityResponseBean) {
                        if (isViewAttached())
                            view.showSquareList(squareListEntityResponseBean.getData().getInfoArray());
                    }
                }));
    }

    @Override
    public void setAttention(String attention_id) {

        // Sends the same follow request as PRanking.setAttention, but with an inline subscriber
        // that reports to this view's showAttentionResult.
        addSubscription(model.setAttention(attention_id)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SetAttentionBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SetAttentionBean> setAttentionBeanResponseBean) {
                        if (isViewAttached())
                            view.showAttentionResult(setAttentionBeanResponseBean.getData().getInfo());
                    }
                }));
    }

}

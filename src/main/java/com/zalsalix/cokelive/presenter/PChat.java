/*
 * Presenter for the chat screen that sends a follow request and reads whether another user is
 * followed. Each method builds an Rx chain from the shared model, passes it through the
 * switchSchedulers and handleResult transformers, and registers the subscription with
 * addSubscription. The _onNext results reach ICChat.View only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICChat;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * <pre>
 *     desc   : 对话聊天页面 P层
 * </pre>
 */
public class PChat extends BasePresenter<ICChat.View> implements ICChat.Presenter {

    public PChat(ICChat.View view) {
        super(view);
    }

    @Override
    public void setAttention(String userId) {
        // The info from the SetAttentionBean response is forwarded unchanged to showSetAttention.
        addSubscription(
                model.setAttention(userId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<SetAttentionBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<SetAttentionBean> responseData) {
                                // A response that arrives after the view has detached is dropped
                                // here rather than delivered.
                                if (isViewAttached()) {
                                    view.showSetAttention(responseData.getData().getInfo());
                                }
                            }
                        }));
    }

    /**
     * 检查是否关注
     */
    public void checkAttention(String userId) {
        // The follow state is taken from the full user home page response. Only info.isAttention()
        // is read; the rest of the page data is discarded.
        addSubscription(
                model.getUserHome(userId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<UserHomePageBean>>(view, false) {
                            @Override
                            protected void _onNext(ResponseBean<UserHomePageBean> responseData) {
                                if (isViewAttached()) {
                                    view.showAttentionState(responseData.getData().getInfo().isAttention());
                                }
                            }
                        })
        );
    }

}

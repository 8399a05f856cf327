/*
 * Presenter that loads invite-friends data from model.getRecommend, which takes no arguments, and
 * shows its info object on the view. As in the other presenters, the request is composed with
 * switchSchedulers and handleResult and registered through addSubscription. Only the success
 * callback is overridden, and it calls the view only while isViewAttached holds.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICInviteFriends;
import com.zalsalix.cokelive.entity.InviteFriendsBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PInviteFriends extends BasePresenter<ICInviteFriends.View> implements ICInviteFriends.Presenter {

    public PInviteFriends(ICInviteFriends.View view) {
        super(view);
    }

    @Override
    public void loadInviteFriends() {
        addSubscription(model.getRecommend()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<InviteFriendsBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<InviteFriendsBean> inviteFriendsBeanResponseBean) {
                        if (isViewAttached()) {
                            view.showInviteFriends(inviteFriendsBeanResponseBean.getData().getInfo());
                        }
                    }
                }));
    }
}

/*
 * Presenter for a room's administrators with two independent requests. One lists the admins of a
 * room and the other makes a user an admin of a room. Each builds its own chain of model call,
 * scheduler and result transformers and an RxSubscriber on the view, registered with
 * addSubscription. The two do not call each other, so the admin list is not reloaded after
 * setAdmin.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICAdmins;
import com.zalsalix.cokelive.entity.AdminsBean;
import com.zalsalix.cokelive.entity.SetAdminBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PAdmins extends BasePresenter<ICAdmins.View> implements ICAdmins.Presenter {

    public PAdmins(ICAdmins.View view) {
        super(view);
    }

    @Override
    public void loadAdmins(String roomId) {
        // The room id goes to getAdminList unchanged, and the result reaches the view as an array
        // through getInfoArray.
        addSubscription(
                model.getAdminList(roomId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<AdminsBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<AdminsBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showAdmins(responseBean.getData().getInfoArray());
                            }
                        })
        );
    }

    @Override
    public void setAdmin(String roomId, String userId) {
        // Both ids go to model.setAdmin as given, and only the single info object of the
        // SetAdminBean is shown through showSetAdminResult.
        addSubscription(
                model.setAdmin(roomId, userId)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<SetAdminBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<SetAdminBean> responseBean) {
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showSetAdminResult(responseBean.getData().getInfo());
                            }
                        })
        );
    }

}

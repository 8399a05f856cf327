/*
 * Requests the level list from the model once for each loadPrivileges call and shows the
 * PrivilegeBean info from the reply. The request goes through switchSchedulers and then
 * handleResult, and its subscriber is registered through addSubscription. The view is updated only
 * while attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICPrivilege;
import com.zalsalix.cokelive.entity.PrivilegeBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PPrivilege extends BasePresenter<ICPrivilege.View> implements ICPrivilege.Presenter {

    public PPrivilege(ICPrivilege.View view) {
        super(view);
    }

    @Override
    public void loadPrivileges() {
        addSubscription(model.getLevelList()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<PrivilegeBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<PrivilegeBean> response) {
                        // While the view is detached, the reply is dropped and nothing is shown.
                        if (isViewAttached()) {
                            view.showPrivilege(response.getData().getInfo());
                        }
                    }
                }));
    }
}

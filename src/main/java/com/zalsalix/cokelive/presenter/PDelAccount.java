/*
 * Presenter for the delete-account screen, with two requests to the model. deleteAccount sends the
 * code to model.getLogoutCode and shows the returned msg through showDeleteResult. verifyAccount
 * sends two image values to model.logoutAccount and shows the returned msg through
 * showDeleteError. Both use raw ResponseBean subscribers, the switchSchedulers and handleResult
 * transformers, and addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICDelAccount;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * <pre>
 *     desc   : 删除账号页面
 * </pre>
 */
public class PDelAccount extends BasePresenter<ICDelAccount.View> implements ICDelAccount.Presenter {

    public PDelAccount(ICDelAccount.View view) {
        super(view);
    }

    /**
     * 获取验证码
     */
    @Override
    public void deleteAccount(String code) {
        // Only the msg of the data is read, and it goes to showDeleteResult whatever it says.
        addSubscription(
                model.getLogoutCode(code)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                            @Override
                            protected void _onNext(ResponseBean responseData) {
                                if (isViewAttached()) {
                                    view.showDeleteResult(responseData.getData().getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void verifyAccount(String zmzpic, String sfzpic) {
        addSubscription(
                model.logoutAccount(zmzpic, sfzpic)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                            @Override
                            protected void _onNext(ResponseBean responseData) {
                                // The returned msg reaches showDeleteError on every response that
                                // gets to _onNext while the view is attached.
                                if (isViewAttached()) {
                                    view.showDeleteError(responseData.getData().getMsg());
                                }
                            }
                        })
        );
    }
}

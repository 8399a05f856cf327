/*
 * Runs every login path of the login screen against the server. Code login and one-click login
 * both end in the shared LoginSubscriber, which shows the account or the server's refusal.
 * Third-party login first calls checkThirdBound; thirdPartyLogin may then return both a
 * third-party and a phone account for the view to choose from. Each call runs on io threads,
 * handleResult fails a ret other than 200, and results touch the view only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import android.text.TextUtils;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICLogin;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.entity.MultiAccountBean;
import com.zalsalix.cokelive.entity.ThirdIsBoundBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

import io.reactivex.Flowable;

/**
 * Presenter for the login screen: code login, one-click phone login, third-party login and the
 * server configuration read before any of them.
 */
public class PLogin extends BasePresenter<ICLogin.View> implements ICLogin.Presenter {

    public PLogin(ICLogin.View view) {
        super(view);
    }

    @Override
    public void getConfiguration() {
        addSubscription(model.getConfig()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<ConfigurationEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<ConfigurationEntity> response) {
                        // With no info, nothing reaches the view, not even a message.
                        if (isViewAttached() && response.getData().getInfo() != null) {
                            view.showConfiguration(response.getData().getInfo());
                        }
                    }
                }));
    }

    @Override
    public void sendVerifyCode(String phone, boolean first) {
        addSubscription(model.getLoginCode(phone)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Code 0 means the code was sent, and its msg goes to onSendCodeSuccess;
                        // any other code is a refusal shown as a message.
                        if (response.getData().getCode() == 0) {
                            view.onSendCodeSuccess(response.getData().getMsg());
                        } else {
                            view.showMessage(response.getData().getMsg());
                        }
                    }
                }));
    }

    @Override
    public void login(String phone, String code) {
        // The same LoginSubscriber serves phoneLogin, so both paths show their results alike.
        addSubscription(model.userLogin(phone, code)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new LoginSubscriber()));
    }

    /**
     * One-click login: token is the carrier's login token, mobile the number it stands for; without
     * the number the server reads it from the token first.
     */
    @Override
    public void phoneLogin(String token, String mobile) {
        // With a mobile this is a single call. Without one, getPhone is checked by handleResult
        // before its number feeds oneKeyUserLogin, so a failed lookup never starts the login.
        // Example: mobile "" and a token give getPhone first, then oneKeyUserLogin(number, token).
        Flowable<ResponseBean<LoginBean>> login = !TextUtils.isEmpty(mobile) ? model.oneKeyUserLogin(mobile, token)
                : model.getPhone(token).compose(RxTransformer.handleResult())
                        .flatMap(phone -> model.oneKeyUserLogin(phone.getData().getInfo().getMobile(), token));
        // subscribeOn in switchSchedulers reaches up the whole chain, so both calls run on io
        // threads; this handleResult checks the login's own ret.
        addSubscription(login
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new LoginSubscriber()));
    }

    /**
     * Asks the server whether the third-party account is bound; the view then logs in with it or
     * opens the phone binding.
     */
    @Override
    public void checkThirdBound(String platform, String openId) {
        addSubscription(model.userThirdBinding(platform, openId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<ThirdIsBoundBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<ThirdIsBoundBean> response) {
                        if (isViewAttached()) {
                            ThirdIsBoundBean bean = response.getData().getInfo();
                            // A null info counts as not bound.
                            view.showLoginState(bean != null && bean.isBound());
                        }
                    }
                }));
    }

    /**
     * Logs in with a bound third-party account; with a mobile number the account is bound to it.
     * When the server answers with a phone account as well, the view chooses between the two.
     */
    @Override
    public void thirdPartyLogin(String platform, String openId, String nickname, String avatar, String mobile) {
        // The model's argument order differs: avatar precedes nickname, the fourth argument is
        // null, and the last is true when mobile is empty; mobile itself is not sent.
        addSubscription(model.userLoginByThird(platform, openId, avatar, null, nickname, TextUtils.isEmpty(mobile))
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<MultiAccountBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<MultiAccountBean> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        MultiAccountBean bean = response.getData().getInfo();
                        // Checked in order: a refusal or empty info shows the msg; a phone account
                        // beside the third-party one lets the view choose; otherwise the
                        // third-party account logs in.
                        if (response.getData().getCode() != 0 || bean == null) {
                            view.showMessage(response.getData().getMsg());
                        } else if (bean.getPhoneInfo() != null) {
                            view.showMultiAccount(bean);
                        } else {
                            view.showLogin(bean.getThirdInfo());
                        }
                    }
                }));
    }

    /** Shows the logged-in account, or the server's message when the login was refused. */
    private class LoginSubscriber extends RxSubscriber<ResponseBean<LoginBean>> {

        /**
         * As an inner class, super(view) reads the presenter's view field whenever a subscriber is
         * made at a login call.
         */
        LoginSubscriber() {
            super(view);
        }

        @Override
        protected void _onNext(ResponseBean<LoginBean> response) {
            if (!isViewAttached()) {
                return;
            }
            // Code 0 without info is treated as a refusal, so showLogin never receives null.
            if (response.getData().getCode() == 0 && response.getData().getInfo() != null) {
                view.showLogin(response.getData().getInfo());
            } else {
                view.showMessage(response.getData().getMsg());
            }
        }
    }
}

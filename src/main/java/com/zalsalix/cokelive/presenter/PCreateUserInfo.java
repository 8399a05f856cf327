/*
 * Presenter for the profile-completion screen. createUserInfo submits a nickname, a description,
 * an idCard value and two image values, and uploadAvatar sends a picture file. Both chains pass
 * through the same switchSchedulers and handleResult transformers and are kept with
 * addSubscription. They touch ICCreateUserInfo.View only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICCreateUserInfo;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

import java.io.File;

public class PCreateUserInfo extends BasePresenter<ICCreateUserInfo.View> implements ICCreateUserInfo.Presenter {

    public PCreateUserInfo(ICCreateUserInfo.View view) {
        super(view);
    }

    /**
     * 完善个人信息
     */
    @Override
    public void createUserInfo(String nickName, String des, String idCard, String avatar, String zPic) {
        // The response is subscribed as a raw ResponseBean. Only the msg of its data is read, and
        // it is shown through showUserInfoMessage.
        addSubscription(
                model.setUserInfo(nickName, des, idCard, avatar, zPic)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                            @Override
                            protected void _onNext(ResponseBean responseData) {
                                // A response that lands after the view has detached is dropped by
                                // this check.
                                if (isViewAttached()) {
                                    view.showUserInfoMessage(responseData.getData().getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void uploadAvatar(File file) {
        // The file is uploaded with PictureType.AVATAR, and the resulting info is handed to
        // showUserImage.
        addSubscription(
                model.uploadImage(file, NetworkHelperImpl.PictureType.AVATAR)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<UploadImageBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<UploadImageBean> responseData) {
                                if (isViewAttached()) {
                                    view.showUserImage(responseData.getData().getInfo());
                                }
                            }
                        })
        );
    }
}

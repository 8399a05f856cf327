/*
 * Presenter for the user-profile edit screen: it uploads avatar and album images, loads the user's
 * own info, and sends field strings to the backend, reporting each result to the view. Every
 * method follows one pattern. A call on the inherited model is composed with
 * RxTransformer.switchSchedulers and handleResult, then subscribed with an RxSubscriber bound to
 * the view. The resulting disposable is registered through addSubscription. Only the success
 * callback _onNext is overridden; other outcomes are left to RxSubscriber.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICEditUserInfo;
import com.zalsalix.cokelive.entity.MineBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.ToastUtil;

import java.io.File;

public class PEditUserInfo extends BasePresenter<ICEditUserInfo.View> implements ICEditUserInfo.Presenter {

    public PEditUserInfo(ICEditUserInfo.View view) {
        super(view);
    }

    @Override
    public void uploadAvatar(File file) {
        // Same upload call as uploadAlbumPicture except for PictureType.AVATAR; the uploaded info
        // goes to showImageUpload rather than showEditImage.
        addSubscription(model.uploadImage(file, NetworkHelperImpl.PictureType.AVATAR)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UploadImageBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<UploadImageBean> uploadImageBeanResponseBean) {
                        // Skips the view call when the view is no longer attached, so a response
                        // that arrives late does not reach a detached view; the same guard recurs
                        // in the callbacks below.
                        if (isViewAttached()) {
                            view.showImageUpload(uploadImageBeanResponseBean.getData().getInfo());
                        }
                    }
                }));
    }

    @Override
    public void uploadAlbumPicture(File file) {
        addSubscription(model.uploadImage(file, NetworkHelperImpl.PictureType.ALBUM)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UploadImageBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<UploadImageBean> uploadImageBeanResponseBean) {
                        if (isViewAttached()) {
                            view.showEditImage(uploadImageBeanResponseBean.getData().getInfo());
                        }
                    }
                }));
    }

    @Override
    public void loadMineInfo() {
        // No arguments are sent; the info object of the response is handed whole to showMine.
        addSubscription(model.getBaseInfo()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<MineBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<MineBean> mineBeanResponseBean) {
                        view.showMine(mineBeanResponseBean.getData().getInfo());
                    }
                }));
    }

    @Override
    public void submitEdit(String fields) {
        // The fields string is passed unchanged to model.delPhoto; on success the server message
        // is shown through showEditMessage.
        addSubscription(model.delPhoto(fields)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean responseBean) {
                        if (isViewAttached()) {
                            view.showEditMessage(responseBean.getData().getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveUserInfo(String fields) {
        // The fields string is sent as-is to updateUserFields; the response code then picks how
        // the message is shown.
        addSubscription(model.updateUserFields(fields)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean responseBean) {
                        if (isViewAttached()) {
                            // A data code of 0 sends the message to showEditError; any other code,
                            // for example 1, only raises a toast through ToastUtil and the view
                            // gets no callback.
                            if (responseBean.getData().getCode() == 0) {
                                view.showEditError(responseBean.getData().getMsg());
                            } else {
                                ToastUtil.show(responseBean.getData().getMsg());
                            }
                        }
                    }
                }));
    }
}

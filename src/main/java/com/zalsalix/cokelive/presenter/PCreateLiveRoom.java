/*
 * Presenter for the create-live-room screen. It returns the live category list straight from the
 * model, creates a room from the fields the user entered, and uploads a cover picture. The two
 * network calls run through the switchSchedulers and handleResult transformers and are registered
 * with addSubscription. Their _onNext results reach ICCreateLiveRoom.View only while it is
 * attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICCreateLiveRoom;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

import java.io.File;
import java.util.List;

public class PCreateLiveRoom extends BasePresenter<ICCreateLiveRoom.View> implements ICCreateLiveRoom.Presenter {

    public PCreateLiveRoom(ICCreateLiveRoom.View view) {
        super(view);
    }

    @Override
    public List<LiveClazzEntity> loadClazzes() {
        // The list is returned directly rather than through a subscription, so it is produced on
        // the calling thread.
        return model.getLiveClazzList();
    }

    @Override
    public void createRoom(String name, String picCover, String notice, String viewRight, String password) {
        // All five fields go to model.createRoom unchanged, and the created room's info is handed
        // to showLiveRoom.
        addSubscription(
                model.createRoom(name, picCover, notice, viewRight, password)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<LiveRoomBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<LiveRoomBean> responseData) {
                                if (isViewAttached()) {
                                    view.showLiveRoom(responseData.getData().getInfo());
                                }
                            }
                        })
        );
    }

    public void uploadCover(File file) {
        // The file is sent with PictureType.ALBUM, unlike the AVATAR type used for profile
        // pictures. The upload info is passed to showUploadedImage.
        addSubscription(
                model.uploadImage(file, NetworkHelperImpl.PictureType.ALBUM)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<UploadImageBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<UploadImageBean> responseData) {
                                if (isViewAttached()) {
                                    view.showUploadedImage(responseData.getData().getInfo());
                                }
                            }
                        })
        );
    }
}

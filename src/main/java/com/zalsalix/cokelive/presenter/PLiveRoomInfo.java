/*
 * Serves the room edit screen. createPresenter fetches the room's info, uploadImage sends a cover
 * picture and returns the uploaded image's info, and updateRoomInfo saves the edited fields.
 * getLiveClazzList reads categories straight from the model with no server call. Each server call
 * runs on io threads, is failed by handleResult on a ret other than 200, and reaches the view only
 * while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICLiveRoomInfo;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.entity.RoomInfoBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

import java.io.File;
import java.util.List;

/**
 * Presenter for editing the user's own room: its info, cover and category.
 */
public class PLiveRoomInfo extends BasePresenter<ICLiveRoomInfo.View> implements ICLiveRoomInfo.Presenter {

    public PLiveRoomInfo(ICLiveRoomInfo.View view) {
        super(view);
    }

    /**
     * Loads the room's info.
     */
    @Override
    public void createPresenter(String roomId) {
        addSubscription(model.getRoomInfo(roomId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<RoomInfoBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<RoomInfoBean> response) {
                        if (isViewAttached()) {
                            // Only the first info element is shown, and it is null when info is
                            // empty.
                            view.showRoomInfo(response.getData().getInfo());
                        }
                    }
                }));
    }

    /** The locally stored room categories. */
    @Override
    public List<LiveClazzEntity> getLiveClazzList() {
        // Runs synchronously on the caller's thread, unlike the other methods here.
        return model.getLiveClazzList();
    }

    /** Uploads the cover picture, as PCreateLiveRoom does. */
    @Override
    public void uploadImage(File file) {
        // The picture is sent with PictureType.ALBUM, and the answer's data.code is not checked.
        addSubscription(model.uploadImage(file, NetworkHelperImpl.PictureType.ALBUM)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UploadImageBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<UploadImageBean> response) {
                        if (isViewAttached()) {
                            view.showRoomImage(response.getData().getInfo());
                        }
                    }
                }));
    }

    @Override
    public void updateRoomInfo(String roomId, String title, String notice, String cover, String signal, String clazzId) {
        // The server's msg is shown whatever data.code says, so both success and refusal reach
        // showRoomMessage.
        addSubscription(model.editRoomInfo(roomId, title, notice, cover, signal, clazzId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (isViewAttached()) {
                            view.showRoomMessage(response.getData().getMsg());
                        }
                    }
                }));
    }
}

/*
 * Pairs a view for room info, an uploaded image and a message with a presenter that takes a room
 * id, lists classes, uploads an image File, and updates the room. Only getLiveClazzList returns a
 * value.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.RoomInfoBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import java.io.File;
import java.util.List;

public interface ICLiveRoomInfo {

  interface View extends BaseView {
    void showRoomInfo(RoomInfoBean liveRoomDesBean);

    void showRoomImage(UploadImageBean uploadImageBean);
    void showRoomMessage(String str);

  }

  interface Presenter extends IPresenter<View> {
    void createPresenter(String roomId);

    List<LiveClazzEntity> getLiveClazzList();

    void uploadImage(File file);

    /**
     * Six Strings in a fixed order, from roomId to clazzId; only position tells them apart.
     */
    void updateRoomInfo(String roomId, String title, String notice, String cover, String signal, String clazzId);
  }
}

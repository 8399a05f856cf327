/*
 * Pairs a view for a created room and an uploaded image with a presenter that lists classes and
 * creates a room from five Strings.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import java.util.List;

public interface ICCreateLiveRoom {

  interface View extends BaseView {
    void showLiveRoom(LiveRoomBean liveRoomBean);
    void showUploadedImage(UploadImageBean uploadImageBean);
  }

  interface Presenter extends IPresenter<View> {
    /**
     * Unlike the void calls, this one returns its list of db entities directly to the caller.
     */
    List<LiveClazzEntity> loadClazzes();

    void createRoom(String name, String picCover, String notice, String viewRight, String password);
  }
}

/*
 * Pairs a view for a single LiveRoomEntity, an entry result, an exit result and a refresh signal
 * with a presenter that has two calls, each taking two Strings.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomEntity;

public interface ICLiveRoomList {

  interface View extends BaseView {

    /**
     * Receives one entity rather than an array, unlike showLiveRooms in the live room contract.
     */
    void showLiveRoomList(LiveRoomEntity liveRoomBean);

    void showEnterRoomList(EnterRoomBean enterRoomEntity);

    void showExitRoomList(ExitRoomBean exitRoomEntity);

    void refreshDone();
  }

  interface Presenter extends IPresenter<View> {
    void exitRoom(String clazzId, String page);

    void enterRoom(String roomId, String password);
  }
}

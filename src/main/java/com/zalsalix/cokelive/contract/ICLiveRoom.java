/*
 * Pairs a view for a room array, an exit result, a refresh signal and a closed signal with a
 * presenter that enters a room and loads the room or collection lists.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomBean;

public interface ICLiveRoom {

  interface View extends BaseView {
    void showLiveRooms(LiveRoomBean[] liveRoomBean);

    void showLiveRoomExit(ExitRoomBean exitRoomBean);

    void refreshDone();
    
    void onRoomClosed();
  }

  interface Presenter extends IPresenter<View> {
    /**
     * Both arguments are Strings, so ArchID and RoomID can be swapped without a compile error.
     */
    void enterRoom(String ArchID, String RoomID);

    void loadLiveRooms();

    void loadCollectionRooms();
  }
}

/*
 * Pairs a view that can show a room entry result, a head line bean, or a bare refresh signal with
 * a presenter that loads head lines and enters a room.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.HomeHeadLineBean;

public interface ICBroadcastWall {

  interface View extends BaseView {
    void showEnterRoom(EnterRoomBean enterRoomBean);
    void showHeadLine(HomeHeadLineBean headLineBean);
    /**
     * Carries no data, so it can mark the end of a load whatever its outcome.
     */
    void refreshDone();
  }

  interface Presenter extends IPresenter<View> {
    /**
     * Three Strings in a row; the order roomId, source, area is fixed only by position.
     */
    void loadHeadLine(String roomId,String source,String area);

    void enterRoom(String roomId, String password);
  }
}

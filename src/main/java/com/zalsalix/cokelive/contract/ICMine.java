/*
 * Contract for a profile screen. The presenter loads user info and room status. The view shows a
 * MineBean and a DetermineIsHaveRoomBean, refreshes itself or opens a room.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.DetermineIsHaveRoomBean;
import com.zalsalix.cokelive.entity.MineBean;

public interface ICMine {

    interface View extends BaseView {

        void refreshView();
        void showMine(MineBean bean);

        void showRoomStatus(DetermineIsHaveRoomBean bean);

        void openMyRoom();
    }

    interface Presenter extends IPresenter<View> {
    void loadUserInfo();

    void loadRoomStatus();
  }
}

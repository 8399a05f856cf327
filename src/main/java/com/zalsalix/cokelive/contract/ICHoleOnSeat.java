/*
 * Pairs a view for a seat entry result and a user array with a presenter whose three calls each
 * take a room id.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.UserInfoBean;

public interface ICHoleOnSeat {

  interface View extends BaseView {
    void showSeatEnter(EnterRoomBean enterRoomBean);
    void showSeatUsers(UserInfoBean[] userInfoBeans);
  }

  interface Presenter extends IPresenter<View> {
    void joinSeat(String roomId);

    /**
     * fetchSeatUsers and fetchOnSeatUsers share a signature, so calling the wrong one still
     * compiles.
     */
    void fetchSeatUsers(String roomId);

    void fetchOnSeatUsers(String roomId);
  }
}

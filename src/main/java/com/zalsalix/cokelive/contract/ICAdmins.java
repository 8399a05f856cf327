/*
 * Pairs an admin view with a presenter typed on it; both presenter calls take a room id and return
 * void, while the view has one method for the admin list and one for the outcome of setting an
 * admin.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.AdminsBean;
import com.zalsalix.cokelive.entity.SetAdminBean;

public interface ICAdmins {

  interface View extends BaseView {
    void showSetAdminResult(SetAdminBean setAdminBean);
    void showAdmins(AdminsBean[] admins);
  }

  interface Presenter extends IPresenter<View> {
    void loadAdmins(String roomId);

    /**
     * Takes the room first and the user second; both are plain Strings, so swapping them still
     * compiles.
     */
    void setAdmin(String roomId, String userId);
  }
}

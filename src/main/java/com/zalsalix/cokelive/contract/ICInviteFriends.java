/*
 * Pairs a view that receives an InviteFriendsBean with a presenter whose loadInviteFriends call
 * takes no input.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.InviteFriendsBean;

public interface ICInviteFriends {

  interface View extends BaseView {
    void showInviteFriends(InviteFriendsBean inviteFriendsBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadInviteFriends();
  }
}

/*
 * Pairs a view that receives friends as a FriendBean array with a presenter typed on it, whose
 * loadAddressBook call takes no input and returns void.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.FriendBean;

public interface ICAddressBook {

  interface View extends BaseView {
    void showFriends(FriendBean[] friendBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadAddressBook();
  }
}

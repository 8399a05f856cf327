/*
 * Pairs a view showing a BlackListBean array or a String message with a presenter that loads the
 * list for a room and removes a user from it.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.BlackListBean;

public interface ICBlackList {

  interface View extends BaseView {
    void showBlackList(BlackListBean[] blackList);
    void showBlackListMessage(String message);
  }

  interface Presenter extends IPresenter<View> {
    void loadBlackList(String roomId);

    /**
     * Takes only a user id and no room id, unlike loadBlackList.
     */
    void removeFromBlackList(String userId);
  }
}

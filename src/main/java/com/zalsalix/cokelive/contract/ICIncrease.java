/*
 * Pairs a view for a NicknameBean and a message String with a presenter that loads a nickname by
 * user id and sends an increase.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.NicknameBean;

public interface ICIncrease {

  interface View extends BaseView {
    void showNickname(NicknameBean nicknameBean);
    void showIncreaseMessage(String message);
  }

  interface Presenter extends IPresenter<View> {
    void loadNickname(String userId);

    /**
     * The count is a String, so parsing and range checks are left to the implementation.
     */
    void sendIncrease(String userId, String count);
  }
}

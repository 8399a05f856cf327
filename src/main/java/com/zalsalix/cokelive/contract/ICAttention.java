/*
 * Pairs a view that receives users as a UserInfoBean array with a presenter typed on it that sets
 * attention on another user.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.UserInfoBean;

public interface ICAttention {

  interface View extends BaseView {
    void showAttentionList(UserInfoBean[] userInfoBeans);
  }

  interface Presenter extends IPresenter<View> {
    /**
     * The boolean picks the direction of the change for the same otherId.
     */
    void setAttention(String otherId, boolean isFollow);
  }
}

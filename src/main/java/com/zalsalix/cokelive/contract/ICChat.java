/*
 * Pairs a view for an attention result and an attention state with a presenter that sets attention
 * on a user by id.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.SetAttentionBean;

public interface ICChat {

  interface View extends BaseView {
    void showSetAttention(SetAttentionBean setAttentionBean);
    /**
     * Takes a boxed Boolean, so null is a possible value apart from true and false.
     */
    void showAttentionState(Boolean isAttention);
  }

  interface Presenter extends IPresenter<View> {
    void setAttention(String userId);
  }
}

/*
 * Pairs a view with a single message callback with a presenter that adds nothing to its base.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

public interface ICLoginCode {

  interface View extends BaseView {
    void showMessage(String msg);
  }

  interface Presenter extends IPresenter<View> {
  }
}

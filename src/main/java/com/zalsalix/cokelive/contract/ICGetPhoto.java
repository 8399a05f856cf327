/*
 * Declares a view and a presenter typed on it, neither adding a method to its base.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

public interface ICGetPhoto {

  interface View extends BaseView {
  }

  interface Presenter extends IPresenter<View> {

  }
}

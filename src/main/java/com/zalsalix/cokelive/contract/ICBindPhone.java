package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

/**
 * Contract with no view callbacks; the view gets only what BaseView declares.
 */
public interface ICBindPhone {

  interface View extends BaseView {
  }

  interface Presenter extends IPresenter<View> {
  }
}

/*
 * Pairs a view that receives an AboutUsBean with a presenter typed on that view, whose single
 * loadAboutUs call takes no input and returns nothing.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.AboutUsBean;

public interface ICAboutUs {

  interface View extends BaseView {
    void  showAboutUs(AboutUsBean aboutUsBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadAboutUs();
  }
}

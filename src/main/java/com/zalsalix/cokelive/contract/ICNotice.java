/*
 * Notice-editing contract: the presenter sends notice text with an isRefresh string, and the view
 * shows the returned text.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

public interface ICNotice {

    interface View extends BaseView {

        void showNotice(String text);
    }

    interface Presenter extends IPresenter<View> {
    void updateNotice(String notice, String isRefresh);
  }
}

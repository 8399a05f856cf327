/*
 * Announcement contract: the presenter sends content with an equipment string, and the view
 * declares no callbacks beyond BaseView.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

public interface ICSetAnnouncement {

    interface View extends BaseView {

    }

    interface Presenter extends IPresenter<View> {
    void setAnnouncement(String content, String equipment);
  }
}

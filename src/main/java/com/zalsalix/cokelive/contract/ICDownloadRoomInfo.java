/*
 * Pairs a view that receives a DownloadRoomDataBean with a presenter that loads room data from
 * three Strings: ycode, email and filetype.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.DownloadRoomDataBean;

public interface ICDownloadRoomInfo {

  interface View extends BaseView {
    void showRoomData(DownloadRoomDataBean roomDataBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadRoomInfo(String ycode, String email, String filetype);
  }
}

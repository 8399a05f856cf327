/*
 * Pairs a view that receives an IncreaseBean with a presenter that loads the records for one user
 * id.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.IncreaseBean;

public interface ICIncreaseRecord {

  interface View extends BaseView {
    void showIncreaseRecord(IncreaseBean increaseBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadIncreaseRecords(String userId);
  }
}

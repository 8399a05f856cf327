/*
 * Turntable contract. The presenter loads one turntable by article id, loads all turntables, or
 * loads winning records. The view receives a single data bean, an array of them, or a record
 * array.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.TurntableDataBean;
import com.zalsalix.cokelive.entity.TurntableWinningRecordBean;

public interface ICTurntable {

    interface View extends BaseView {

        void showTurntableDataList(TurntableDataBean[] data);

        void showTurntableData(TurntableDataBean data);

        void showWinningRecords(TurntableWinningRecordBean[] data);
    }

    interface Presenter extends IPresenter<View> {
    void loadTurntableData(String article_id);

    void loadTurntableAll();

    void loadWinningRecords();
  }
}

/*
 * Prize contract with one pair: loadMyPrizes takes no arguments, and the view's showMyPrizes
 * receives an array of prize beans.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.TurntablePrizeBean;

public interface ICTurntableMyPrize {
    interface View extends BaseView {
        void showMyPrizes(TurntablePrizeBean[] data);
    }

    interface Presenter extends IPresenter<View> {
    void loadMyPrizes();
  }
}

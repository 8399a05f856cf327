/*
 * Pairs a main-screen view with a presenter typed to it; the view accepts a parental-control-mode
 * bean, a stored configuration entity or an error text, and the presenter declares no methods of
 * its own.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.entity.IsParentalControlModeBean;

public interface ICMain {

    interface View extends BaseView {

        void showParentalControlMode(IsParentalControlModeBean bean);

        void showConfiguration(ConfigurationEntity entity);

        void showError(String text);
    }

    interface Presenter extends IPresenter<View> {
    }
}

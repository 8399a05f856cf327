/*
 * Pairs a view that receives a CustomerServiceBean with a presenter whose loadCustomerService call
 * takes no input.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.CustomerServiceBean;

public interface ICCustomerService {

  interface View extends BaseView {
    void showCustomerService(CustomerServiceBean customerServiceBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadCustomerService();
  }
}

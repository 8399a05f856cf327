/*
 * Contract with one request and one result: loadPrivileges on the presenter pairs with
 * showPrivilege on the view, which takes a PrivilegeBean.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.PrivilegeBean;

public interface ICPrivilege {

    interface View extends BaseView {

        void showPrivilege(PrivilegeBean bean);
    }

    interface Presenter extends IPresenter<View> {
    void loadPrivileges();
  }
}

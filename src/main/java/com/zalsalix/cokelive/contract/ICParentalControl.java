/*
 * Parental PIN contract: the presenter sets a PIN from opw or resets it to npw, and the view
 * receives either an error text or a result text.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

public interface ICParentalControl {

    interface View extends BaseView {

        void showPasswordError(String text);

        void showPasswordResult(String text);
    }

    interface Presenter extends IPresenter<View> {
    void setParentalPin(String opw);

    void resetParentalPin(String npw);
  }
}

/*
 * Contract for a shop screen. The presenter loads all shops, loads the user's shops, updates a
 * shop or deletes one, each from a single string argument. The view receives shop arrays, toasts
 * and failure messages.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.mine.ShopBean;
import com.zalsalix.cokelive.entity.mine.ShopMyBean;

public interface ICMakeUp {

    interface View extends BaseView {

        void showToast(String content);

        void showShops(ShopBean[] data);

        void showMyShops(ShopMyBean[] data);

        void showFailure(String msg);

    }

    interface Presenter extends IPresenter<View> {
    void loadShops(String info);

    void loadMyShops(String info);

    void updateShop(String info);

    void deleteShop(String info);
  }
}

/*
 * Contract for binding a view to a presenter and releasing it later.
 */
package com.zalsalix.cokelive.base.presenter;

import com.zalsalix.cokelive.base.view.BaseView;

public interface IPresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}

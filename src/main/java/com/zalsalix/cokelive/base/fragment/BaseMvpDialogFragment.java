/*
 * Adds a typed presenter to BaseDialogFragment: initView, run from onCreateView, creates it and
 * attaches this dialog when it is not null, and onDestroy detaches and clears it.
 */
package com.zalsalix.cokelive.base.fragment;

import com.zalsalix.cokelive.base.presenter.IPresenter;

public abstract class BaseMvpDialogFragment<T extends IPresenter> extends BaseDialogFragment {

    protected T presenter;

    protected abstract T createPresenter();


    @Override
    protected void initView() {
        //初始化Presenter
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}

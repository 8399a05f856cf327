package com.zalsalix.cokelive.base.fragment;

import com.zalsalix.cokelive.base.presenter.IPresenter;

/**
 * Presenter is created in initView, which runs at each onCreateView; a previous presenter is detached
 * before it is replaced, and the last one is detached when the fragment is destroyed.
 */
public abstract class BaseMvpFragment<T extends IPresenter> extends BaseFragment {

    public T presenter;

    @Override
    protected void initView() {
        //初始化Presenter
        if (presenter != null) presenter.detachView();
        presenter = createPresenter();
        // A null createPresenter result is allowed and leaves presenter unset.
        if (presenter != null) presenter.attachView(this);
    }

    /**
     * 创建Presenter
     */
    protected abstract T createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}

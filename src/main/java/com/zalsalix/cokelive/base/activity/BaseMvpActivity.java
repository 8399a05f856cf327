/*
 * Adds a typed presenter to BaseActivity: it is created and attached during onCreate, and detached
 * and cleared in onDestroy after the base class hides the keyboard.
 */
package com.zalsalix.cokelive.base.activity;

import com.zalsalix.cokelive.base.presenter.IPresenter;

public abstract class BaseMvpActivity<T extends IPresenter> extends BaseActivity {

    public T presenter;

    /**
     * 创建Presenter
     *
     * @return BasePresenter
     */
    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter = null;
        }
    }

    /**
     * Called from BaseActivity.onCreate before initData; a null presenter is allowed and is simply
     * not attached.
     */
    @Override
    protected void initPresenter() {
        //初始化Presenter
        this.presenter = createPresenter();
        if (this.presenter != null) this.presenter.attachView(this);
    }

}

/*
 * Base presenter that holds its view and a DataModel, and collects Rx subscriptions so that
 * detachView can end them all at once.
 */
package com.zalsalix.cokelive.base.presenter;

import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends BaseView> implements IPresenter<V> {

    /**
     * Null after detachView, so callbacks that finish later should check isViewAttached first.
     */
    public V view;

    protected DataModel model;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
        this.model = new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest()));
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /** Drops the view and ends every subscription still running. */
    @Override
    public void detachView() {
        this.view = null;
        // clear disposes the subscriptions but keeps the container usable, so subscriptions added
        // after a reattach are still tracked.
        compositeDisposable.clear();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    protected void addSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}

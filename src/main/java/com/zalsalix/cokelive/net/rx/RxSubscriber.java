/*
 * Base subscriber that sends each item to _onNext and turns errors and completion into view calls,
 * pairing showLoading at start with hideLoading on error or completion.
 */
package com.zalsalix.cokelive.net.rx;

import com.zalsalix.cokelive.base.view.BaseView;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber for one server call: subclasses take the answer in _onNext. A failed call is shown to
 * the view as a message; with showLoading the view shows its loading state while the call runs.
 */
public abstract class RxSubscriber<T> extends DisposableSubscriber<T> {

    private final BaseView baseView;
    private final boolean showLoading;

    public RxSubscriber() {
        this(null, false);
    }

    public RxSubscriber(BaseView baseView) {
        this(baseView, false);
    }

    public RxSubscriber(BaseView baseView, boolean showLoading) {
        this.baseView = baseView;
        this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
        if (showLoading && baseView != null) {
            baseView.showLoading();
        }
        // DisposableSubscriber's onStart requests Long.MAX_VALUE items, and without that request
        // the Flowable would emit nothing; the loading state is shown first so it is up before any
        // answer arrives.
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) {
            if (showLoading) {
                baseView.hideLoading();
            }
            // A handleResult error built from a null server msg arrives here with no message, so
            // nothing is shown, though loading is still hidden when it was shown.
            if (e.getMessage() != null) {
                baseView.showMessage(e.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
        if (showLoading && baseView != null) {
            baseView.hideLoading();
        }
    }

    protected abstract void _onNext(T t);
}

/*
 * One CompositeDisposable backs both methods, and clear disposes everything added so far.
 */
package com.zalsalix.cokelive.net.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Holds a screen's subscriptions so that they can be ended together. */
public class RxUtils {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addRxSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clear() {
        // clear, unlike dispose, leaves the container open, so later addRxSubscribe calls still
        // take effect.
        compositeDisposable.clear();
    }
}

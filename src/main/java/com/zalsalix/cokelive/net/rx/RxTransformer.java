/*
 * Shared stream steps for server calls. Presenters compose switchSchedulers and then handleResult,
 * so the ret check runs on the main thread after the io work.
 */
package com.zalsalix.cokelive.net.rx;

import com.zalsalix.cokelive.net.entity.ResponseBean;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformer {

    /** The server's ret for a handled call. */
    public static final int RET_OK = 200;

    /** Runs the work on the io threads and hands the results to the main thread. */
    public static <T> FlowableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fails the stream when the server did not handle the call (ret other than 200); a handled
     * call passes on whatever data.code it carries, for the caller to branch on.
     */
    public static <T> FlowableTransformer<T, T> handleResult() {
        return upstream -> upstream.flatMap(result -> {
            // Only ResponseBean items are checked, and anything else passes. Example: ret 500 with
            // msg "busy" becomes an error whose message RxSubscriber shows, while ret 200 with
            // data.code 3 passes on unchanged.
            if (result instanceof ResponseBean && ((ResponseBean<?>) result).getRet() != RET_OK) {
                return Flowable.error(new RuntimeException(((ResponseBean<?>) result).getMsg()));
            }
            return Flowable.just(result);
        });
    }
}

// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicRuntime: what the web page accelerator needs from the app (here only its context).
package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * Declares no abstract hooks here, unlike VasSonic's SonicRuntime, which asks the app for cookies,
 * logging and storage.
 */
public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        if (context == null) throw new NullPointerException("context");
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

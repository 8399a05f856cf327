/*
 * Passes the Application to the Sonic SDK's SonicRuntime base and adds no behaviour of its own.
 */
package com.zalsalix.cokelive.web.vas_sonic;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's side of the web page accelerator.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Application application) {
        super(application);
    }
}

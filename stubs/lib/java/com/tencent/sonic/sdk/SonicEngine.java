// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicEngine (web page accelerator): a single engine, created once; pages load plainly.
package com.tencent.sonic.sdk;

public class SonicEngine {

    private static SonicEngine instance;

    private SonicEngine() {
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    /**
     * The runtime and config are dropped here, while VasSonic's engine keeps both and uses them.
     */
    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) instance = new SonicEngine();
        return instance;
    }
}

// Stand-in for VasSonic's com.tencent.sonic.sdk.SonicConfig: the engine's settings, made by its Builder.
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}

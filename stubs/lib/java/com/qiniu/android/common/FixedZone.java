// Stand-in for the Qiniu SDK's com.qiniu.android.common.FixedZone: a region named by the app, not looked up.
package com.qiniu.android.common;

public final class FixedZone extends Zone {

    public static final FixedZone zone0 = new FixedZone();

    private FixedZone() {
    }
}

// Stand-in for the Hyphenate IM SDK's com.hyphenate.util.EMLog: logging through android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}

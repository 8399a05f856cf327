// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service): start-up, and this device's registration id from the setting cokelive.jpush.registration_id ("" when it is absent, as before registration).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String REGISTRATION_ID_SETTING = "cokelive.jpush.registration_id";

    private static boolean initialized;

    public static synchronized void init(Context context) {
        initialized = context != null;
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static synchronized String getRegistrationID(Context context) {
        if (!initialized) return "";
        // From a system property here; JPush returns its server-assigned id.
        String id = System.getProperty(REGISTRATION_ID_SETTING);
        return id == null ? "" : id.trim();
    }
}

// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (login with this phone's number): the login token is this machine's carrier account from the setting cokelive.gatewayauth.account; without it the login is not available.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    public static final String ACCOUNT_SETTING = "cokelive.gatewayauth.account";

    static final String CODE_GET_TOKEN_SUCCESS = "600000";
    static final String CODE_START_AUTH_PAGE_SUCCESS = "600001";
    static final String CODE_ENV_CHECK_SUCCESS = "600024";
    static final String CODE_NO_MOBILE_NETWORK = "600008";

    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener tokenResultListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.tokenResultListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.tokenResultListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    /**
     * The key is ignored in this stub, so a missing or wrong key does not stop the login, as it
     * does in the SDK.
     */
    public void setAuthSDKInfo(String sdkInfo) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** Whether this machine can log in with its number: it has a carrier account. */
    public boolean checkEnvAvailable() {
        return account() != null;
    }

    /** Reports the check to the token listener. */
    public void checkEnvAvailable(int type) {
        if (account() != null) {
            succeed(result(CODE_ENV_CHECK_SUCCESS, "env available", null));
        } else {
            fail(result(CODE_NO_MOBILE_NETWORK, "no carrier account", null));
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (listener == null) return;
        String account = account();
        handler.post(() -> {
            if (account != null) {
                listener.onTokenSuccess(account);
            } else {
                listener.onTokenFailed("", result(CODE_NO_MOBILE_NETWORK, "no carrier account", null));
            }
        });
    }

    /** Gives the login token (this machine's carrier account), or fails when there is none. */
    public void getLoginToken(Context context, int timeout) {
        String account = account();
        if (account == null) {
            fail(result(CODE_NO_MOBILE_NETWORK, "no carrier account", null));
            return;
        }
        // The SDK reports CODE_START_AUTH_PAGE_SUCCESS when its login page opens and
        // CODE_GET_TOKEN_SUCCESS only after the user taps login there; this stub shows no page and
        // posts both at once, with the carrier account as the token.
        succeed(result(CODE_START_AUTH_PAGE_SUCCESS, "auth page started", null));
        succeed(result(CODE_GET_TOKEN_SUCCESS, "token ready", account));
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private static String account() {
        String account = System.getProperty(ACCOUNT_SETTING);
        return account == null || account.trim().isEmpty() ? null : account.trim();
    }

    private void succeed(String json) {
        handler.post(() -> {
            if (tokenResultListener != null) tokenResultListener.onTokenSuccess(json);
        });
    }

    private void fail(String json) {
        handler.post(() -> {
            if (tokenResultListener != null) tokenResultListener.onTokenFailed(json);
        });
    }

    private static String result(String code, String message, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message);
            if (token != null) json.put("token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}

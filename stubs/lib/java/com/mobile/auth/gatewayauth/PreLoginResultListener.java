// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.PreLoginResultListener: result of preparing the login.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String result);
}

// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.TokenResultListener: results as JSON text ({"code":..., "msg":..., "token":...}).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}

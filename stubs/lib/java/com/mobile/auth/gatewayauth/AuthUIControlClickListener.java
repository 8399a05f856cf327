// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.AuthUIControlClickListener: clicks on the login page's controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, JSONObject jsonObject);
}

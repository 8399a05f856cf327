// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.CustomInterface: click on a view the app adds to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}

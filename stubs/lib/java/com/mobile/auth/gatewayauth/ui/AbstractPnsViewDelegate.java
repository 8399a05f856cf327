// Stand-in for the carrier one-click login SDK's com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate: fills in a layout the app adds to the login page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /**
     * The stand-in draws no login page, so there is no view to find.
     */
    public View findViewById(int id) {
        return null;
    }
}

/*
 * Broadcast receiver that, on each broadcast, only compares the intent's action with the
 * screen-off action and keeps no state.
 */
package com.zalsalix.cokelive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public class KeepLiveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Objects.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF);
    }
}

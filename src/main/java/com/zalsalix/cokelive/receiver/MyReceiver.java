/*
 * Receives push-service callbacks and logs each message through LogUtil under the "MyReceiver" tag
 * with a numbered title label. Custom messages, arriving notifications and opened notifications
 * also post the value 100000 to the counter channel from LiveEventBusHelper, so observers there
 * react to any of those three events. In-app messages are only logged. Each override calls the
 * superclass first, then logs, then posts.
 */
package com.zalsalix.cokelive.receiver;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.LogUtil;

public class MyReceiver extends JPushMessageReceiver {

    @Override
    public void onInAppMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onInAppMessageArrived(context, notificationMessage);
        // Only logged here; unlike the other three callbacks, nothing is posted to the event bus.
        LogUtil.log("MyReceiver", (Object) (" title4 : " + notificationMessage.toString()));

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.log("MyReceiver", (Object) (" title1 : " + customMessage.toString()));
        // This is the same post as in the two notification callbacks, so observers cannot tell
        // from the value which kind of push arrived.
        LiveEventBusHelper.getInstance().observeCounter().post(100000);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtil.log("MyReceiver", (Object) (" title2 : " + notificationMessage.toString()));
        LiveEventBusHelper.getInstance().observeCounter().post(100000);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtil.log("MyReceiver", (Object) (" title3 : " + notificationMessage.toString()));
        LiveEventBusHelper.getInstance().observeCounter().post(100000);
    }
}

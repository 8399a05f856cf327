// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver: receives the push broadcast (action, kind and extras below; the app declares the receiver with its package as category) and hands it to the callback the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** What the broadcast carries: one of the kinds below. */
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String KIND_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String KIND_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String KIND_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String KIND_IN_APP_MESSAGE_RECEIVED = "cn.jpush.android.intent.IN_APP_MSG_RECEIVED";

    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * Calls back only for these four kinds read from string extras. The real JPush receiver also
     * reports registration, connection and alias or tag results through callbacks such as
     * onRegister and onConnected, which this stub never calls.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (kind == null) return;
        switch (kind) {
            case KIND_MESSAGE_RECEIVED:
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra(EXTRA_MSG_ID);
                message.title = intent.getStringExtra(EXTRA_TITLE);
                message.message = intent.getStringExtra(EXTRA_MESSAGE);
                message.extra = intent.getStringExtra(EXTRA_EXTRA);
                onMessage(context, message);
                break;
            case KIND_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case KIND_IN_APP_MESSAGE_RECEIVED:
                onInAppMessageArrived(context, notification(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage notification = new NotificationMessage();
        notification.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        notification.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        notification.notificationContent = intent.getStringExtra(EXTRA_MESSAGE);
        notification.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return notification;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onInAppMessageArrived(Context context, NotificationMessage notificationMessage) {
    }
}

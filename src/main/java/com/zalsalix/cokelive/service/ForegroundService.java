/*
 * Puts itself in the foreground as soon as it is created, with a high-importance notification that
 * opens the live room screen when tapped. On each start command that delivers an intent, it shows
 * a toast with the intent's "Foreground" extra.
 */
package com.zalsalix.cokelive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

public class ForegroundService extends Service {
    private static final String logTag = ForegroundService.class.getSimpleName();

    private Notification createNotification() {
        NotificationManager notificationManage = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 on, the channel must exist before a notification posted to it can
            // show, and the builder below uses the same channel id. The vibration pattern {0,
            // 1000, 500, 1000} means no delay, vibrate one second, pause half a second, vibrate
            // one second.
            NotificationChannel notificationChannel = new NotificationChannel(
                    "notification_channel_id_01",
                    "Foreground Service Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManage != null) {
                notificationManage.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_id_01");
        builder.setSmallIcon(R.mipmap.logo);
        builder.setContentTitle("可乐语音");
        builder.setContentText("...");
        builder.setWhen(System.currentTimeMillis());
        Intent intent = new Intent(this, LiveRoomActivity.class);
        // FLAG_UPDATE_CURRENT with request code 1 makes repeated calls reuse one PendingIntent and
        // refresh its extras.
        PendingIntent pIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pIntent);
        return builder.build();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e(logTag, "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(logTag, "onCreate");
        // Called in onCreate, so the notification is posted once per service instance rather than
        // on every start command.
        startForeground(1000, createNotification());
    }

    @Override
    public void onDestroy() {
        Log.e(logTag, "onDestroy");
        // Removes the notification as the service stops, before the superclass teardown.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(logTag, "onStartCommand");
        // The toast shows the "Foreground" extra when an intent is delivered.
        if (intent != null) {
            Toast.makeText(this, intent.getStringExtra("Foreground"), Toast.LENGTH_SHORT).show();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}

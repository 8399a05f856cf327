/*
 * Shows a small draggable overlay window with a room's avatar, ID and name. onCreate inflates the
 * layout and adds it to the WindowManager at the last remembered position. onBind fills it from
 * the intent's extras, wires clicks and dragging, and returns a binder that hands the service
 * itself to the caller. A drag moves the window with the finger and, on release, snaps it to the
 * nearer left or right edge; the static lastX and lastY keep that position for the next instance
 * in the same process. onStartCommand puts the service in the foreground with a notification
 * chosen by API level.
 */
package com.zalsalix.cokelive.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.IKeepLiveService;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

public class FloatWindowService extends Service {
    private static final String logTag = FloatWindowService.class.getSimpleName();
    /**
     * One params object is created in initView and changed in place by the touch listener, so each
     * updateViewLayout call applies the latest x and y.
     */
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private LayoutInflater inflater;
    private View floatView;
    private int floatWidth;
    private int floatHeight;
    private int screenWidth;
    private int screenHeight;
    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE shifts the window by
     * the difference from them.
     */
    private int lastRawX;
    private int lastRawY;
    private int rawX;
    private int rawY;
    /**
     * View-local coordinates at ACTION_DOWN and ACTION_UP, compared on release to tell a drag from
     * a tap.
     */
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    private boolean dragging;
    private View contentView;
    private BaseViewHolder viewHolder;
    /**
     * Static, so the last window position outlives this service instance. A saved position of
     * exactly 0,0 counts as "nothing saved" and is replaced by the default on the next start.
     */
    private static int lastX = 0;
    private static int lastY = 0;
    /**
     * Starts true and is set false only when both addView attempts in initView throw.
     */
    private boolean addedToWindow = true;

    /**
     * Reads floatWidth and floatHeight, so it must run after initView sets them, or the window
     * gets zero size. It stores the result in layoutParams as well as returning it.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        LogUtil.log("MANUFACTURER => " + Build.MANUFACTURER);
        // From Android 8.0 on, app overlay windows must use TYPE_APPLICATION_OVERLAY; older
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input and the back key keep going to the app below. Not
        // touch-modal, so touches outside the small window pass to the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.width = floatWidth;
        layoutParams.height = floatHeight;
        return layoutParams;
    }

    private void initView() {
        // 获取WindowManager
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        inflater = LayoutInflater.from(getApplication());
        floatView = inflater.inflate(R.layout.layout_float_window, null);

        // 140 by 40 dp; at a density of 3 that is 420 by 120 pixels.
        floatWidth = ScreenUtils.dp2px(getApplicationContext(), 140.0F);
        floatHeight = ScreenUtils.dp2px(getApplicationContext(), 40.0F);
        screenWidth = ScreenUtils.getScreenWidth(getApplicationContext());
        screenHeight = ScreenUtils.getScreenHeight(getApplicationContext());

        layoutParams = createLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // Default spot when nothing is saved: the right edge at three quarters of the height. With
        // a 1080 by 1920 screen and a 420-pixel window, x is 1080 - 420 = 660 and y is 1920 / 4 *
        // 3 = 1440, where the division truncates before the multiply.
        if (lastX == 0 && lastY == 0) {
            lastX = screenWidth - floatWidth;
            lastY = screenHeight / 4 * 3;
        }
        layoutParams.x = lastX;
        layoutParams.y = lastY;
        try {
            // Detaches the view from any earlier parent first, since addView throws when the view
            // already has one.
            if (floatView.getParent() != null) {
                ((ViewGroup) floatView.getParent()).removeView(floatView);
            }
            windowManager.addView(floatView, layoutParams);
        } catch (Exception e) {
            // Fallback for when the first window type is rejected: removes the view and retries
            // with TYPE_SYSTEM_ALERT.
            try {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                windowManager.removeView(floatView);
                windowManager.addView(floatView, layoutParams);
            } catch (Exception ex) {
                addedToWindow = false;
                ex.printStackTrace();
            }
        }
    }

    /**
     * Lets a bound caller check whether the overlay was actually shown.
     */
    public boolean isAddedToWindow() {
        return addedToWindow;
    }

    public View getContentView() {
        return contentView;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.log(logTag, "onBind");
        // The overlay content is filled and wired only on bind, so the window stays blank and
        // inert until a client binds with an intent.
        handleIntent(intent);
        return new MyBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log(logTag, "onCreate");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log(logTag, "onDestroy");
        // Removes the overlay only when it is attached, because removeView throws for a view the
        // WindowManager does not hold.
        if (floatView != null && floatView.isAttachedToWindow()) {
            windowManager.removeView(floatView);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log(logTag, "onStartCommand");

        // Below API 18 a bare Notification is passed to startForeground. API 18 to 25 also starts
        // InnerService. API 26 and up build the notification on a minimum-importance channel and
        // skip the foreground call when the notification manager is null.
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(1, new Notification());
        } else if (Build.VERSION.SDK_INT < 26) {
            // InnerService calls startForeground with the same id 1, then calls
            // stopForeground(true) and stopSelf.
            Intent innerIntent = new Intent(this, InnerService.class);
            startForeground(1, new Notification());
            startService(innerIntent);
        } else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel channel = new NotificationChannel("channel", "cby", NotificationManager.IMPORTANCE_MIN);
                notificationManager.createNotificationChannel(channel);
                startForeground(1, new NotificationCompat.Builder(this, channel.getId()).build());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent) {
        // Missing extras come back as null, so a missing room_id shows as "ID:null".
        String avatar = intent.getStringExtra("avatar");
        String room_id = intent.getStringExtra("room_id");
        String room_name = intent.getStringExtra("room_name");

        // This must run before updateUserInfo, which reads viewHolder; calling updateUserInfo
        // before any bind throws a NullPointerException.
        viewHolder = new BaseViewHolder(floatView);
        contentView = viewHolder.getView(R.id.cl_float_window);
        updateUserInfo(avatar, room_id, room_name);

        contentView.setOnClickListener(v -> {
            ActivityHelper.getInstance().openLiveRoom(getApplicationContext());
        });
        viewHolder.getView(R.id.iv_close).setOnClickListener(v -> {
            // Closing only posts true on the share channel of LiveEventBusHelper; the service does
            // not remove the window here.
            LiveEventBusHelper.getInstance().observeShareDesOn().post(true);
        });
        // The touch listener sits on the same view as the click listener, so its return value
        // decides whether the click also fires.
        viewHolder.getView(R.id.cl_float_window).setOnTouchListener(new FloatingListener());
    }

    public void updateUserInfo(String avatar, String room_id, String room_name) {
        ImgLoader.loadAvatar(avatar, (ImageView) viewHolder.getView(R.id.iv_avatar));
        viewHolder.setText(R.id.tv_id, "ID:" + room_id)
                .setText(R.id.tv_nickname, room_name);
    }


    /**
     * Moves the window with the finger and snaps it to an edge on release. It returns false for a
     * tap, so the view's own touch handling still fires the click that opens the live room. It
     * returns true at the end of a drag, which consumes the release so no click fires.
     */
    private class FloatingListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on each new touch so a previous drag does not block the next tap.
                    dragging = false;
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // Raw deltas are used because the view moves with the window. For example, a
                    // finger moving from raw x 500 to 530 moves the window 30 pixels right.
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;

                    layoutParams.x += dx;
                    layoutParams.y += dy;

                    //更新悬浮球控件位置
                    windowManager.updateViewLayout(floatView, layoutParams);
                    // Only y is saved during the move; x is saved after the edge snap on release.
                    lastY = layoutParams.y;
                    lastRawX = rawX;
                    lastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                    // Any difference of at least one pixel between the down and up positions
                    // inside the view counts as a drag.
                    if (Math.abs(downX - upX) >= 1 || Math.abs(downY - upY) >= 1) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Snap to the nearer screen edge
                        int endX = (int) event.getRawX();
                        // Snaps by where the finger is released. On a 1080-pixel screen, a release
                        // at raw x 540 or more puts the window at screenWidth - floatWidth;
                        // anything less puts it at x 0.
                        if (endX >= screenWidth / 2) {
                            layoutParams.x = screenWidth - floatWidth;
                        } else {
                            layoutParams.x = 0;
                        }
                        windowManager.updateViewLayout(floatView, layoutParams);
                        lastX = layoutParams.x;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }
    }


    /**
     * Returned from onBind so a bound client can call getService and then use updateUserInfo,
     * getContentView and isAddedToWindow directly.
     */
    public class MyBinder extends Binder {
        public FloatWindowService getService() {
            LogUtil.log(logTag, "getService");
            return FloatWindowService.this;
        }
    }

    /**
     * Only calls startForeground with id 1, then removes its notification and stops itself.
     */
    public static class InnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(1, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * sendMixedParams does nothing with its arguments.
     */
    private class KeepLiveService extends IKeepLiveService.Stub {

        @Override
        public void sendMixedParams(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

        }
    }
}

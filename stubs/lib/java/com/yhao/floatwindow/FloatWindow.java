// Stand-in for FloatWindow (com.yhao.floatwindow): builds a draggable view floating over other apps; show adds it to the window manager, hide removes it.
package com.yhao.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class FloatWindow {
    private static IFloatWindow last;

    private FloatWindow() {
    }

    /** The float window built last, or null before any is built. */
    public static IFloatWindow get() {
        return last;
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static final class B {
        private final Context context;
        private View view;
        private PermissionListener permissionListener;
        private ViewStateListener viewStateListener;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            permissionListener = listener;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            viewStateListener = listener;
            return this;
        }

        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("a float window needs a view");
            }
            last = new Window(context, view, permissionListener, viewStateListener);
        }
    }

    private static final class Window implements IFloatWindow {
        private final WindowManager windowManager;
        private final Context context;
        private final View view;
        private final PermissionListener permissionListener;
        private final ViewStateListener viewStateListener;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private boolean showing;

        @SuppressLint("ClickableViewAccessibility")
        Window(Context context, View view, PermissionListener permissionListener, ViewStateListener viewStateListener) {
            this.context = context;
            this.view = view;
            this.permissionListener = permissionListener;
            this.viewStateListener = viewStateListener;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            view.setOnTouchListener(new View.OnTouchListener() {
                private float downX;
                private float downY;
                private int startX;
                private int startY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getRawX();
                            downY = event.getRawY();
                            startX = params.x;
                            startY = params.y;
                            return false;
                        case MotionEvent.ACTION_MOVE:
                            params.x = startX + (int) (event.getRawX() - downX);
                            params.y = startY + (int) (event.getRawY() - downY);
                            if (showing) {
                                windowManager.updateViewLayout(view, params);
                            }
                            if (Window.this.viewStateListener != null) {
                                Window.this.viewStateListener.onPositionUpdate(params.x, params.y);
                            }
                            return true;
                        default:
                            return false;
                    }
                }
            });
        }

        @Override
        public void show() {
            if (showing) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                if (permissionListener != null) {
                    permissionListener.onFail();
                }
                return;
            }
            windowManager.addView(view, params);
            showing = true;
            if (viewStateListener != null) {
                viewStateListener.onShow();
            }
        }

        @Override
        public void hide() {
            if (!showing) {
                return;
            }
            windowManager.removeView(view);
            showing = false;
            if (viewStateListener != null) {
                viewStateListener.onHide();
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }
    }
}

/*
 * Lets this scroll view take over any gesture that moves further vertically than horizontally, and
 * leaves every other case to the default NestedScrollView logic. The point recorded on ACTION_DOWN
 * is the reference for every later move in the same gesture.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CusNestedScrollView extends NestedScrollView {
    /**
     * Position of the last ACTION_DOWN in view coordinates, so each move is measured from the
     * start of the gesture.
     */
    private float downX;
    private float downY;

    public CusNestedScrollView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float moveX = ev.getX();
        float moveY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                break;
            case MotionEvent.ACTION_MOVE:

                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);
                // A tie is not claimed here: for example, dx 10 and dy 10 fall through to the
                // superclass.
                if (dy > dx) {
                    /**
                     * 如果 cursor 竖向移动 就允许本层 scorllview 在 touch 事件中处理，
                     */
                    return true;
                }
                return super.onInterceptTouchEvent(ev);
        }

        // Down, up and cancel events end up here, after down has recorded its start point.
        return super.onInterceptTouchEvent(ev);
    }

    public CusNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CusNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Decides on each move whether the parent may intercept the gesture. Horizontal or diagonal moves
 * keep the touch in this list, and clearly vertical moves release it to the parent. Raw screen
 * coordinates are used, so the comparison is not affected by this view's own scrolling or
 * position.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CusRecyclerView extends RecyclerView {
    /**
     * Raw screen coordinates from the previous ACTION_MOVE. These are only written on moves, so
     * each move is compared with the one before it.
     */
    private int downX;
    private int downY;

    public CusRecyclerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int x = (int) e.getRawX();
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts with the parent blocked from intercepting, and a vertical
                // nested scroll is started.
                getParent().requestDisallowInterceptTouchEvent(true);
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - downX;
                int deltaY = y - downY;


                // Only magnitudes are compared. A step of (5, 5) keeps the parent blocked, while
                // (2, 8) lets the parent intercept the rest of the gesture.
                if (Math.abs(deltaX) + Math.abs(0) >= Math.abs(deltaY) + Math.abs(0)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //如果父控件要拦截除DOWN以外的事件，子控件就无法在onTouchEvent()里面捕获到这些事件了
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                downX = x;
                downY = y;
                break;
        }
        // Every event is still passed on, so the list's own scrolling and click handling run
        // unchanged.
        return super.dispatchTouchEvent(e);
    }

    public CusRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CusRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

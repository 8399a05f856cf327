/*
 * RecyclerView that clamps fling velocity on each axis before the normal fling handling, so a hard
 * swipe travels no farther than a fling at the cap.
 */
package com.zalsalix.cokelive.widget.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedRecyclerView extends RecyclerView {

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private int clampVelocity(int velocity) {
        // Keeps the sign and limits the magnitude to 8000. For example, 12000 becomes 8000, −9500
        // becomes −8000 and 3000 is unchanged. Zero goes through the second branch and stays 0.
        return velocity > 0 ? Math.min(velocity, 8000) : Math.max(velocity, -8000);
    }

    // 重写fling()方法，限制滑动速度；
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(clampVelocity(velocityX), clampVelocity(velocityY));
    }
}

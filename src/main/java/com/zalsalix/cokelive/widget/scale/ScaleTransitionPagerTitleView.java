/*
 * A pager tab title that keeps the parent's colour change and also scales itself between mMinScale
 * and 1 as its page is entered or left.
 */
package com.zalsalix.cokelive.widget.scale;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带缩放效果的颜色渐变PagerTitleView
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);  // 实现颜色渐变
        // Linear from mMinScale at 0 to 1 at a full enter, e.g. 0.75 with enterPercent 0.5 gives
        // 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The reverse ramp, from 1 down to mMinScale; leavePercent 0.5 with 0.75 also gives 0.875.
        super.onLeave(index, totalCount, leavePercent, leftToRight);  // 实现颜色渐变
        // 缩放比例从1变到mMinScale
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }
}

/*
 * Extends a RelativeLayout to sit under the status bar. It measures one status-bar height taller
 * and, after the normal RelativeLayout layout, shifts each visible child down. Vertically centred
 * children move by half the status-bar height and the rest by the full height, so centred content
 * stays centred in the taller bar.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class TopBarLayout extends RelativeLayout {
    private int totalHeight = 0;

    public int getStatusBarHeight() {
        // 获得状态栏高度
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            return getContext().getResources().getDimensionPixelSize(resourceId);
        else return 0;
    }

    public TopBarLayout(Context context) {
        super(context);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) childView.getLayoutParams();
                // With a 24 px status bar, a centred child moves down 12 px and any other child 24
                // px.
                int paddingTop = (lp.getRules()[CENTER_IN_PARENT] != 0 || lp.getRules()[CENTER_VERTICAL] != 0) ? getStatusBarHeight() / 2 : getStatusBarHeight();
                int topMargin = childView.getTop() + paddingTop;
                int leftMargin = childView.getLeft();
                // Keeps the child's measured size and its position from super.onLayout, adding
                // only the vertical offset.
                childView.layout(leftMargin, topMargin, childView.getMeasuredWidth() + leftMargin, childView.getMeasuredHeight() + topMargin);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Width is the spec size, so the bar takes the full offered width even under wrap_content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getMeasuredHeight();
        // The height is fixed on the first measure and reused afterwards, so later size changes
        // are ignored; it adds the status bar height to the normally measured height.
        totalHeight = totalHeight == 0 ? (height + getStatusBarHeight()) : totalHeight;
        setMeasuredDimension(width, totalHeight);
    }
}

/*
 * Measures only the registered view of the current page, with unlimited height, and fixes the
 * pager to exactly that height. When no view is registered for the current page, it measures as a
 * normal ViewPager.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager as tall as its current page: each page registers its view with setObjectForPosition,
 * and resetHeight switches the measured page when the selection changes.
 */
public class MyViewpager extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int currentPage;

    public MyViewpager(Context context) {
        super(context);
    }

    public MyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentPage);
        if (page != null) {
            // Width keeps the parent's constraint while height is unbounded, so the page reports
            // its natural content height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Measures the pager to the page at position from now on.
     */
    public void resetHeight(int position) {
        currentPage = position;
        // An unregistered position only changes currentPage; the height follows at a later layout
        // pass once a view is registered for it.
        if (pageViews.containsKey(position)) {
            requestLayout();
        }
    }

    /**
     * Registers the content view of the page at position.
     */
    public void setObjectForPosition(View view, int position) {
        // A second registration for the same position replaces the first; entries are never
        // removed.
        pageViews.put(position, view);
    }
}

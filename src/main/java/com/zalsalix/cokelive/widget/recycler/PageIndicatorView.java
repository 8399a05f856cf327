/*
 * Shows a centered horizontal row of dots, one per page, with a single dot highlighted.
 * setPageCount builds the dots and highlights the first one. setSelectedPage moves the highlight,
 * and it relies on setPageCount having run first because the dot list is created there.
 */
package com.zalsalix.cokelive.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    private Context context = null;
    /**
     * Dot size and margin start in dp and are converted to pixels in init.
     */
    private int dotSize = 8;
    private int dotMargin = 4;
    private List<View> dots = null;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        dotSize = ScreenUtils.dp2px(context, dotSize);
        dotMargin = ScreenUtils.dp2px(context, dotMargin);
    }

    /**
     * A repeat call clears the old dots and child views first, so counts don't pile up. A count of
     * zero or less leaves the row empty and skips the highlight.
     */
    public void setPageCount(int pageCount) {
        if (dots == null) {
            dots = new ArrayList<>();
        } else {
            dots.clear();
            removeAllViews();
        }
        // One LayoutParams object is shared by every dot: a dotSize square with dotMargin on each
        // side.
        LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
        layoutParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
        for (int i = 0; i < pageCount; i++) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.oval_uncheck);
            addView(view, layoutParams);
            dots.add(view);
        }

        if (dots.size() > 0) {
            dots.get(0).setBackgroundResource(R.drawable.oval_checked);
        }
    }

    /**
     * Any index outside the list, such as -1, leaves all dots unchecked.
     */
    public void setSelectedPage(int preCheck) {
        for (int i = 0; i < dots.size(); i++) {
            if (i == preCheck) {
                dots.get(i).setBackgroundResource(R.drawable.oval_checked);
            } else {
                dots.get(i).setBackgroundResource(R.drawable.oval_uncheck);
            }
        }
    }
}

/*
 * Places adapter items on pages of rows by columns cells that fill the padded area, with the pages
 * laid end to end along the scroll axis, and tracks scrolling as a pixel offset from the start of
 * page 0. onLayoutChildren sizes the cells and clamps the offset, then fill attaches only the
 * items whose cells meet the visible rectangle; scrollHorizontallyBy and scrollVerticallyBy move
 * the offset and refill. When scrolling goes idle off a page start, the manager smooth-scrolls to
 * the nearest page unless snapping is off. After layouts, idle stops and smooth-scroll stops,
 * updatePageState reports the page count and current page, each only when it changed. PageScroller
 * measures its travel with getSnapOffset so that it ends exactly on a page start.
 */
package com.zalsalix.cokelive.widget.recycler;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out in pages of rows x columns; the pages follow each other horizontally or
 * vertically. Reports the page count and the page that settles in view to a PageListener.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * Both are at least 1, and onePageSize is their product, so a grid of 2 rows and 4 columns
     * holds 8 items a page.
     */
    private final int rows;
    private final int columns;
    private final int onePageSize;
    private int orientation;
    /**
     * Pixels scrolled from the start of page 0; after a layout only the one on the orientation's
     * axis can be nonzero.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Set on every layout by integer division, so leftover pixels stay empty: a 725 wide page with
     * 4 columns gives 181 wide cells.
     */
    private int itemWidth;
    private int itemHeight;
    /**
     * -1 matches no real value, so the first updatePageState after a new listener always reports
     * both values.
     */
    private int reportedPageCount = -1;
    private int reportedPage = -1;
    private boolean snapEnabled = true;
    /**
     * Kept from attach only because the idle snap needs it to start a smooth scroll.
     */
    private RecyclerView recyclerView;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Counts below 1 become 1, so the divisions by columns, rows and onePageSize never divide
        // by zero.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.onePageSize = this.rows * this.columns;
        // Any value other than VERTICAL is taken as HORIZONTAL.
        this.orientation = orientation == VERTICAL ? VERTICAL : HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // The requested size has no effect, because fill measures each child exactly to its cell.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    /**
     * Sets VERTICAL or HORIZONTAL and starts again at the first page; returns the orientation in
     * force.
     */
    public int setOrientation(int orientation) {
        // An unknown or unchanged orientation leaves the offsets and layout as they are.
        if ((orientation != VERTICAL && orientation != HORIZONTAL) || orientation == this.orientation) {
            return this.orientation;
        }
        this.orientation = orientation;
        // An offset along the old axis means nothing on the new one, so both are zeroed.
        offsetX = 0;
        offsetY = 0;
        requestLayout();
        return this.orientation;
    }

    /**
     * With snapping on, the pages settle by themselves when a scroll stops; turn it off when a
     * PagerGridSnapHelper does it.
     */
    public void setSnapEnabled(boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        reportedPageCount = -1;
        reportedPage = -1;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageLength() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    private int offset() {
        return orientation == HORIZONTAL ? offsetX : offsetY;
    }

    public int getTotalPageCount() {
        // Ceiling division: 17 items at 8 a page give (17 + 7) / 8 = 3 pages, and 0 items give 0
        // pages.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    private int maxOffset() {
        // The start of the last page: 3 pages 720 wide give 1440, while 0 or 1 page give 0.
        return Math.max(0, (getTotalPageCount() - 1) * pageLength());
    }

    /**
     * The page whose start is nearest to the scrolled offset.
     */
    private int nearestPage() {
        int length = pageLength();
        // Before the first layout the size is 0, which would make the division below fail.
        if (length <= 0) {
            return 0;
        }
        // Rounding picks the closer page start: with pages 720 long, offset 1000 gives 1.39 and
        // page 1, while 1100 gives 1.53 and page 2.
        int page = Math.round((float) offset() / length);
        return Math.max(0, Math.min(page, getTotalPageCount() - 1));
    }

    /**
     * Page a fling settles on: the one after the partly shown page going forward, else that page.
     */
    int findTargetPage(boolean forward) {
        int length = pageLength();
        // Floor division gives the page whose start is at or before the offset, which is the
        // partly shown one: offset 1000 and length 720 give page 1, or page 2 going forward,
        // clamped to the last page.
        int page = (length <= 0 ? 0 : offset() / length) + (forward ? 1 : 0);
        return Math.max(0, Math.min(page, getTotalPageCount() - 1));
    }

    int getOnePageSize() {
        return onePageSize;
    }

    private Rect itemRect(int position) {
        // Position 13 in a 2 by 4 grid is on page 1 at index 5, which is column 1 of row 1; the
        // rect is in content coordinates, so fill subtracts the offset.
        int page = position / onePageSize;
        int index = position % onePageSize;
        int left = getPaddingLeft() + (index % columns) * itemWidth;
        int top = getPaddingTop() + (index / columns) * itemHeight;
        if (orientation == HORIZONTAL) {
            left += page * pageWidth();
        } else {
            top += page * pageHeight();
        }
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items everything is recycled, the offsets go back to 0 and a page count of 0 is
        // still reported.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            offsetY = 0;
            updatePageState();
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Recomputed on every layout so that a change in the view's size resizes the cells.
        itemWidth = pageWidth() / columns;
        itemHeight = pageHeight() / rows;
        if (orientation == HORIZONTAL) {
            // Clamped so that removed items or a smaller view leave no blank space after the last
            // page.
            offsetX = Math.min(offsetX, maxOffset());
            offsetY = 0;
        } else {
            offsetY = Math.min(offsetY, maxOffset());
            offsetX = 0;
        }
        fill(recycler);
        updatePageState();
    }

    /**
     * Lays out the items of the pages in view at the scrolled offset.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every child goes to scrap first, so getViewForPosition can hand back the same view for a
        // position still in view.
        detachAndScrapAttachedViews(recycler);
        // Covers the whole view, padding included, in the same content coordinates as itemRect.
        Rect visible = new Rect(offsetX, offsetY, offsetX + getWidth(), offsetY + getHeight());
        int length = Math.max(1, pageLength());
        int firstPage = offset() / length;
        // Only positions from one page before to one page after the page at the offset are tested,
        // at most 3 * onePageSize, instead of every item.
        int start = Math.max(0, (firstPage - 1) * onePageSize);
        int end = Math.min(getItemCount(), (firstPage + 2) * onePageSize);
        Rect insets = new Rect();
        for (int position = start; position < end; position++) {
            Rect rect = itemRect(position);
            // Cells outside the view get no view at all.
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Decoration insets and margins come out of the cell, so the decorated view with its
            // margins fills exactly its cell.
            int width = Math.max(0, itemWidth - insets.left - insets.right - params.leftMargin - params.rightMargin);
            int height = Math.max(0, itemHeight - insets.top - insets.bottom - params.topMargin - params.bottomMargin);
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            // Subtracting the offset turns content coordinates into the view's own coordinates.
            layoutDecoratedWithMargins(child, rect.left - offsetX, rect.top - offsetY,
                    rect.right - offsetX, rect.bottom - offsetY);
        }
        // Scrap views this pass didn't reuse are recycled; the list is copied because recycleView
        // takes each one out of it during the loop.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void updatePageState() {
        if (pageListener == null) {
            return;
        }
        int pageCount = getTotalPageCount();
        if (pageCount != reportedPageCount) {
            reportedPageCount = pageCount;
            pageListener.onPageSizeChanged(pageCount);
        }
        int page = nearestPage();
        // With no pages there is no page to select, so none is reported.
        if (pageCount > 0 && page != reportedPage) {
            reportedPage = page;
            pageListener.onPageSelected(page);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The offset stays within 0 and maxOffset, and the part actually moved is returned: at
        // 1400 with a max of 1440, dx 100 moves 40.
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetY + dy, maxOffset()));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Only an offset off a page start gets a snap; the PageScroller reports the page when it
        // stops, so otherwise the page is reported here.
        if (snapEnabled && recyclerView != null && pageLength() > 0 && offset() % pageLength() != 0) {
            smoothScrollToPosition(recyclerView, null, nearestPage() * onePageSize);
        } else {
            updatePageState();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions outside the items are ignored.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int page = position / onePageSize;
        if (orientation == HORIZONTAL) {
            // Jumps straight to the start of the position's page; the requested layout clamps the
            // offset and fills.
            offsetX = page * pageWidth();
        } else {
            offsetY = page * pageHeight();
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // The scroller moves along computeScrollVectorForPosition until the target is laid out,
        // and onTargetFound then sets the exact distance.
        PageScroller scroller = new PageScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * Distance from the scrolled offset to the start of the page holding position.
     */
    public int[] getSnapOffset(int position) {
        // With pages 720 wide, an offset of 1000 and page 2, the distance is 1440 - 1000 = 440; a
        // positive value means forward.
        int page = position / onePageSize;
        if (orientation == HORIZONTAL) {
            return new int[]{page * pageWidth() - offsetX, 0};
        }
        return new int[]{0, page * pageHeight() - offsetY};
    }

    /**
     * The first item of the page nearest to the scrolled offset.
     */
    public View findSnapView() {
        if (getChildCount() == 0) {
            return null;
        }
        // Null as well when that page's first item has no attached view.
        return findViewByPosition(nearestPage() * onePageSize);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] distance = getSnapOffset(targetPosition);
        // Only the signs are given, which sets the direction in which the scroller searches for
        // the target view.
        return new PointF(Integer.signum(distance[0]), Integer.signum(distance[1]));
    }

    /**
     * Scrolls a page into place at the speed set in PagerConfig.
     */
    class PageScroller extends LinearSmoothScroller {

        PageScroller(Context context) {
            super(context);
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            // Travels the whole distance to the page start rather than just aligning the target
            // view's edges.
            int[] distance = getSnapOffset(getPosition(targetView));
            int time = calculateTimeForDeceleration(Math.max(Math.abs(distance[0]), Math.abs(distance[1])));
            // A time of 0 means the page is already in place, so the action is left unchanged.
            if (time > 0) {
                action.update(distance[0], distance[1], time, mDecelerateInterpolator);
            }
        }

        @Override
        protected void onStop() {
            super.onStop();
            updatePageState();
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // LinearSmoothScroller reads this value as milliseconds per pixel, so a larger
            // PagerConfig speed makes the scroll slower and a denser screen makes it faster.
            return PagerConfig.getScrollSpeed() / displayMetrics.densityDpi;
        }
    }

    public interface PageListener {
        /**
         * The number of pages changed.
         */
        void onPageSizeChanged(int pageSize);

        /**
         * The page now in view.
         */
        void onPageSelected(int pageIndex);
    }
}

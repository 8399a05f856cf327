/*
 * Snaps a horizontally scrolling RecyclerView that uses a LinearLayoutManager to item boundaries
 * once scrolling stops, and reports drag starts and settled positions to an optional listener.
 * When the state turns idle, onScrollStateChanged reads the first visible child's left edge. If
 * that edge is at the padding offset, the page counts as settled and the listener hears about it.
 * Otherwise smoothScrollToItem or smoothScrollToPosition moves forward or back, depending on how
 * much of that child is off screen.
 */
package com.zalsalix.cokelive.widget.recycler;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OnRecycleViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Receives drag starts and the adapter position of the first visible item once that item is
     * aligned.
     */
    public interface OnReboundListener {
        void onScrollDragging();
        void onPageSettled(int anchor);
    }

    private OnReboundListener listener;

    /**
     * Positions at or before the first visible item, or past the last one, use
     * smoothScrollToPosition. A visible position is reached by scrolling horizontally by its
     * child's left offset. Other layout managers are ignored.
     */
    private void smoothScrollToItem(RecyclerView recyclerView, int itemIndex) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            if(itemIndex <= first) {
                recyclerView.smoothScrollToPosition(itemIndex);
            } else if(itemIndex <= last) {
                // getChildAt takes a child index, not an adapter position, so first is subtracted.
                // For example, with first=5 and itemIndex=6 this reads child 1, and a left of 300
                // px scrolls 300 px.
                int moveStep = recyclerView.getChildAt(itemIndex - first).getLeft();
                recyclerView.smoothScrollBy(moveStep, 0);
            } else {
                recyclerView.smoothScrollToPosition(itemIndex);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Log.e("RECYCLEVIEW", "onScrollStateChanged: newState=" + newState);

        //如果RecyclerView停止了滚动
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if(layoutManager instanceof LinearLayoutManager){
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                layoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                linearLayoutManager.findLastVisibleItemPosition();
                View firstItemView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                int viewWidth = firstItemView.getWidth();
                int firstVisibleItemLeft = firstItemView.getLeft();
                // For example, with padding 20, a left of 20 or -40 counts as settled.
                if (Math.abs(firstVisibleItemLeft) == recyclerView.getPaddingLeft()
                        || Math.abs(firstVisibleItemLeft) == recyclerView.getPaddingLeft() * 2) {
                    //第一个Item完全展示出来了，或者多了一个重复的VIEW
                    if(listener != null) {
                        listener.onPageSettled(firstVisibleItemPosition);
                    }
                } else {
                    // For example, with width 400 and left -250, 250 >= 200 moves to the next
                    // item. A left of -150 snaps back to the first visible item.
                    if(Math.abs(firstVisibleItemLeft) >= (float) viewWidth / 2) {
                        smoothScrollToItem(recyclerView, firstVisibleItemPosition +1);
                    } else {//否则就滚动到第一个
                        recyclerView.smoothScrollToPosition(firstVisibleItemPosition);
                    }
                }
            }
        } else if(newState ==  RecyclerView.SCROLL_STATE_DRAGGING) {
            if(listener != null) {
                listener.onScrollDragging();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.e("RECYCLEVIEW", "onScrolled: dx="+dx+",dy="+dy);
    }

}

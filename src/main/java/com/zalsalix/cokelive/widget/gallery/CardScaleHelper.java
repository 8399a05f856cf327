/*
 * Holds the scroll state for a horizontal card gallery: the card width, the running content offset
 * and the index of the card in view. The init runnable fills in the widths from the RecyclerView's
 * laid-out width. On each scroll event the listener adds dx to scrollOffset, then calls
 * updateCurrentPosition and updateChildScale in that order, so the position is current before the
 * views at and beside it are looked up.
 */
package com.zalsalix.cokelive.widget.gallery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardScaleHelper {
    //Recyclerview的宽度
    int recyclerWidth;

    //一个卡片的实际宽度
    int itemWidth;
    int availableWidth;
    Context mContext;
    int mPagePadding = 10;  //卡片的左右间距
    int mShowLeftCardWidth = 32;    //左边卡片显示大小
    //当前的位置
    int currentPosition;
    //当前内容整体偏移量
    int scrollOffset;


    //滑动辅助定位工具
    CardLinearSnapHelper mLinearSnapHelper = new CardLinearSnapHelper();
    //画廊对象
    RecyclerView recyclerView;


    /**
     *
     * @param itemPosition 将要设置的position
     * @return 距离
     */
    final int getDistanceForPosition(int itemPosition) {

        // Offset of a card from the start, for example 3 × 300 = 900 for the fourth card.
        return itemWidth * itemPosition;
    }

    /**
     * 更新Position
     */
    final void updateCurrentPosition() {
        // Guards the division below, since itemWidth stays 0 until the init runnable has measured
        // the RecyclerView.
        if (itemWidth <= 0) return;
        // 更新position
        boolean move = Math.abs(scrollOffset - currentPosition * itemWidth) >= itemWidth;
        // 翻页了
        if (move) {
            // Example: with itemWidth 300, currentPosition 0 and scrollOffset 320, the gap is 320
            // ≥ 300, so the position becomes 320 / 300 = 1. Drift smaller than one card leaves the
            // position unchanged.
            currentPosition = scrollOffset / itemWidth;
        }
    }

    /**
     * 查找当前及相邻的Item
     */
    final void updateChildScale() {
        // Fraction of a card that the content sits past the current position. For example, offset
        // 450 at position 1 with width 300 gives 150 / 300 = 0.5.
        double offset = Math.abs(scrollOffset - currentPosition * itemWidth) * 1.0 / itemWidth;
        // Floored at a small positive value, so an exactly aligned card never yields 0.
        offset = Math.max(offset, 0.0001);

        // Neighbour lookups are bounded by 0 and the adapter's item count, so position −1 or one
        // past the last item is never requested.
        if (currentPosition > 0){
            View preView = recyclerView.getLayoutManager().findViewByPosition(currentPosition - 1);
        }
        View currentView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
        if (currentPosition < recyclerView.getAdapter().getItemCount() - 1) {
            View nextView = recyclerView.getLayoutManager().findViewByPosition(currentPosition+1);
        }
    }

}

/*
 * Runnable that reads the RecyclerView's width once it is laid out and derives the card width from
 * it. It then scrolls back to the stored position and refreshes the view lookups.
 */
package com.zalsalix.cokelive.widget.gallery;

import com.zalsalix.cokelive.util.ScreenUtils;

class ScaleInitRunnable implements Runnable {
    CardScaleHelper cardScaleHelper;

    @Override
    public void run() {
        cardScaleHelper.recyclerWidth = cardScaleHelper.recyclerView.getWidth();
        // Removes twice the padding plus the side-card width, (10 + 32) × 2 = 84, converted by
        // ScreenUtils.dp2px, from the list width.
        cardScaleHelper.availableWidth = cardScaleHelper.recyclerWidth - ScreenUtils.dp2px(cardScaleHelper.mContext,
                (cardScaleHelper.mPagePadding + cardScaleHelper.mShowLeftCardWidth) * 2);
        cardScaleHelper.itemWidth = cardScaleHelper.availableWidth;
        // 最后将位置设定为原始位置；
        cardScaleHelper.recyclerView.smoothScrollToPosition(cardScaleHelper.currentPosition);
        // Runs after the widths are set, because updateChildScale divides by itemWidth.
        cardScaleHelper.updateChildScale();
    }
}

/*
 * Scroll listener that feeds horizontal scroll distance into a CardScaleHelper and toggles its
 * snap helper. Both fields are read without null checks, so they must be assigned before the list
 * scrolls.
 */
package com.zalsalix.cokelive.widget.gallery;

import androidx.recyclerview.widget.RecyclerView;

class CardScaleHelperScrollListener extends RecyclerView.OnScrollListener {
    RecyclerView recyclerView;
    CardScaleHelper cardScaleHelper;
    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE){
            // Idle exactly at offset 0 or at the last card's offset, itemWidth × (count − 1),
            // turns snapping off. Any other idle offset, or any active state, turns it back on.
            cardScaleHelper.mLinearSnapHelper.disableSnap = cardScaleHelper.scrollOffset == 0 || cardScaleHelper.scrollOffset == cardScaleHelper.getDistanceForPosition(recyclerView.getAdapter().getItemCount() - 1);
        } else {
            cardScaleHelper.mLinearSnapHelper.disableSnap = false;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The offset is a running sum of dx, so it is only correct if every scroll event since
        // offset 0 reaches this listener.
        cardScaleHelper.scrollOffset += dx;
        cardScaleHelper.updateCurrentPosition();
        cardScaleHelper.updateChildScale();
    }


}

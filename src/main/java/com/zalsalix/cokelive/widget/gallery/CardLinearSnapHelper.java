/*
 * A LinearSnapHelper whose snapping can be switched off through a public flag. While the flag is
 * set, the distance to the snap target is reported as zero on both axes, so no snap scroll moves
 * the list.
 */
package com.zalsalix.cokelive.widget.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLinearSnapHelper extends LinearSnapHelper {

    /**
     * Written by CardScaleHelperScrollListener on every scroll state change. It defaults to false,
     * so normal snapping applies until that listener sets it.
     */
    public boolean disableSnap = false;
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        if (disableSnap) {
            return new int[]{0, 0};
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }



}

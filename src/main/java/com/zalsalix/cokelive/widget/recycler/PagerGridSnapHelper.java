/*
 * Fits the androidx SnapHelper to PagerGridLayoutManager by passing each of its questions to the
 * manager: the distance to a page start, the view to settle on after a drag, the first item of the
 * target page after a fling, and a PageScroller for the travel. Any other layout manager gets no
 * snapping.
 */
package com.zalsalix.cokelive.widget.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Settles a PagerGridLayoutManager on whole pages: after a drag on the nearest page, after a fling
 * on the next or previous one.
 */
public class PagerGridSnapHelper extends SnapHelper {

    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Kept only for createScroller, which needs the list's context to build a PageScroller.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
        }
        // A zero distance makes the helper move nothing.
        return new int[]{0, 0};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // The direction comes from the velocity on the manager's own axis; a velocity of 0 or less
        // counts as backward, which keeps the partly shown page.
        boolean forward = manager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        int position = manager.findTargetPage(forward) * manager.getOnePageSize();
        // Keeps the result a valid index in case the target page starts past the last item.
        return Math.min(position, layoutManager.getItemCount() - 1);
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || recyclerView == null) {
            return null;
        }
        // PageScroller is an inner class, so it is created on the manager instance whose
        // getSnapOffset it uses.
        return ((PagerGridLayoutManager) layoutManager).new PageScroller(recyclerView.getContext());
    }
}

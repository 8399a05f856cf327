/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper, and turns a drop in a 50dp
 * strip at the bottom of the window into a delete. Moves are forwarded to the adapter as they
 * happen. onChildDraw tracks whether the dragged item's bottom edge is inside the strip and tells
 * the listener when that changes. clearView runs when the drag ends: it notifies the adapter,
 * deletes if the item was in the strip, and resets the flag.
 */
package com.zalsalix.cokelive.util.dragUtil;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格拖动排序；拖到屏幕底部的删除区域松手即删除。拖动由长按监听调用 startDrag 开始。
 */
public class MyCallback extends ItemTouchHelper.Callback {

    /** 屏幕底部删除区域的高度（dp） */
    private static final int DELETE_AREA_DP = 50;

    private final ItemTouchHelperAdapter adapter;
    private DragListener dragListener;
    /**
     * Whether the item was inside the delete strip at the last drawn frame. It is read and reset
     * in clearView.
     */
    private boolean inDeleteArea;

    public interface DragListener {
        /**
         * 开始或结束拖动
         */
        void onDragStateChanged(boolean isDrag);

        /**
         * 进入或离开删除区域
         */
        void onDeleteHintChanged(boolean isDeleteStart);

        void onDragFinished();
    }

    public MyCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // All four drag directions suit a grid. Swipe flags are 0, so items never swipe away.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder, target);
        // Returning true tells ItemTouchHelper the move was accepted, so onItemMove must reorder
        // the data to match.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press does not start a drag by itself; the caller has to call startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // viewHolder is null when the drag ends, so only the start is reported here. The end is
        // handled in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.onItemSelected(viewHolder);
            if (dragListener != null) dragListener.onDragStateChanged(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
            int[] location = new int[2];
            viewHolder.itemView.getLocationOnScreen(location);
            // The location already includes the current translation, so dY is not added again.
            int itemBottom = location[1] + viewHolder.itemView.getHeight();
            int deleteTop = recyclerView.getRootView().getHeight()
                    - (int) (DELETE_AREA_DP * recyclerView.getResources().getDisplayMetrics().density);
            boolean inArea = itemBottom >= deleteTop;
            // The listener is called only on entering or leaving the strip, not on every frame.
            if (inArea != inDeleteArea) {
                inDeleteArea = inArea;
                if (dragListener != null) dragListener.onDeleteHintChanged(inArea);
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.onItemClear(viewHolder);
        // Whether to delete is decided by the last position seen while dragging, after onItemClear
        // has run.
        if (inDeleteArea) {
            inDeleteArea = false;
            adapter.onItemDelete(viewHolder);
            if (dragListener != null) dragListener.onDeleteHintChanged(false);
        }
        if (dragListener != null) {
            dragListener.onDragStateChanged(false);
            dragListener.onDragFinished();
        }
    }
}

package com.zalsalix.cokelive.util.dragUtil;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动排序与拖动删除时，由 MyCallback 通知列表适配器
 */
public interface ItemTouchHelperAdapter {

    /**
     * 拖动经过另一项
     */
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    /**
     * 开始拖动
     */
    void onItemSelected(RecyclerView.ViewHolder srcHolder);

    /**
     * 拖动结束
     */
    void onItemClear(RecyclerView.ViewHolder holder);

    /**
     * 拖到删除区域后松手
     */
    void onItemDelete(RecyclerView.ViewHolder srcHolder);
}

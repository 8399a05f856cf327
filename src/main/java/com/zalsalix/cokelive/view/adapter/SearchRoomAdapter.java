/*
 * Renders paged room search results: a thumbnail loaded as an avatar, the room title, online
 * count, room ID and category label.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.SearchBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchRoomAdapter extends BaseQuickAdapter<SearchBean.RoomListBean, BaseViewHolder> implements LoadMoreModule {
    public SearchRoomAdapter(int layoutResId, @Nullable List<SearchBean.RoomListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SearchBean.RoomListBean item) {
        ImgLoader.loadAvatar(item.getThumb(), helper.getView(R.id.iv_avatar));
        // The labels are built with String.format, so a room with num 12 and id 1001 shows "在线：12"
        // and "房间ID：1001"; the category comes from getLiveClazzName.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_online_quantity,String.format("在线：%s",item.getNum()))
                .setText(R.id.tv_room_id,String.format("房间ID：%s",item.getId()))
                .setText(R.id.tv_label, item.getLiveClazzName());
    }
}

/*
 * Lists room backgrounds with a check mark on at most one row. selectItem moves the mark and
 * returns the chosen background's thumbnail URL.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LiveRoomBackgroundBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 文件描述：直播间背景列表Adapter
 */
public class LiveRoomBackgroundListAdapter extends BaseQuickAdapter<LiveRoomBackgroundBean, BaseViewHolder> {

    /**
     * -1 means no row is checked.
     */
    private int selectedPosition = -1;

    public LiveRoomBackgroundListAdapter(int layoutResId, @Nullable List<LiveRoomBackgroundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LiveRoomBackgroundBean item) {
        ImgLoader.loadImage(item.getThumb(), helper.getView(R.id.iv_icon));
        // Comparing against the adapter position on every bind keeps the mark on exactly the
        // selected row.
        boolean isChecked = selectedPosition == helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getName())
                .setVisible(R.id.iv_checked, isChecked);
    }

    /**
     * 选中某一位
     */
    public String selectItem(int position) {
        // Accepted positions run from -1 to the last index. For example, with 3 items,
        // selectItem(2) checks the third row and returns its thumb, while selectItem(3) changes
        // nothing and returns null.
        if (position >= -1 && position <= getItemCount() - 1) {
            selectedPosition = position;
            // Rebinding every row clears the old check mark as well as drawing the new one.
            notifyDataSetChanged();
            // -1 clears the selection and has no item
            if (position == -1) return null;
            return getItem(position).getThumb();
        }
        return null;
    }

}

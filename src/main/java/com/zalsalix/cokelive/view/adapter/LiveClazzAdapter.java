/*
 * Draws live categories as icon tabs with one position highlighted. The first tab uses built-in
 * drawables, and the others load a remote thumbnail for the selected or unselected state.
 */
package com.zalsalix.cokelive.view.adapter;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 文件描述：直播分类Adapter
 */
public class LiveClazzAdapter extends BaseQuickAdapter<LiveClazzEntity, BaseViewHolder> {

    /**
     * Starts at 0 by Java default, so the first tab is highlighted until the value changes.
     */
    private int selectedPosition;

    protected LiveClazzAdapter() {
        super(0);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(@NotNull BaseViewHolder helper, LiveClazzEntity item) {
        // A value of -1 makes the row currently being bound the selection.
        if (selectedPosition == -1)
            selectedPosition = helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getName());
        // The highlight is recomputed on every bind by comparing against the row's adapter
        // position.
        boolean isChecked = selectedPosition == helper.getAdapterPosition();
        // Position 0 uses the local recommend icons rather than its entity thumbnails.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_icon, isChecked ? R.mipmap.tab_recommend_checked :
                    R.mipmap.tab_recommend_uncheck);
        } else {
            ImgLoader.loadImage(isChecked ? item.getThumb() : item.getUnselectedThumb(),
                    helper.getView(R.id.iv_icon));
        }
    }

}

/*
 * Binds live-room cards for a paged list, with load-more support from LoadMoreModule. Each card
 * shows a cover with a placeholder, the room name, the viewer count, a category label and an
 * alternating corner tag. The label's background is recoloured per room from a hex color string,
 * with a fixed fallback.
 */
package com.zalsalix.cokelive.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AllLiveRoomAdapter extends BaseQuickAdapter<LiveRoomBean, BaseViewHolder> implements LoadMoreModule {

    public AllLiveRoomAdapter(int layoutResId, @Nullable List<LiveRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LiveRoomBean liveRoomBean) {

        ImgLoader.loadPlaceholderImage(liveRoomBean.getThumb(), helper.getView(R.id.iv_cover), R.drawable.room_placeholder);
        String tagColor = liveRoomBean.getClassTitleColor();
        if (TextUtils.isEmpty(tagColor)) {
            // Used when the room has no color. The value is hex without "#"; the "#" is added
            // before parsing below.
            tagColor = "FFE86464";
        }
        helper.setText(R.id.tv_name, liveRoomBean.getRoomName())
                .setText(R.id.tv_quantity, liveRoomBean.getQuantity())
                .setText(R.id.tv_label, TextUtils.isEmpty(liveRoomBean.getLiveClassName()) ? "推荐" : liveRoomBean.getLiveClassName())
                .setBackgroundResource(R.id.v_tag,
                        helper.getAdapterPosition() % 2 == 0 ? R.mipmap.ic_item_live_left : R.mipmap.ic_item_live_right);

        GradientDrawable background = (GradientDrawable) helper.getView(R.id.tv_label).getBackground();
        if (background != null)
            ((GradientDrawable) background.mutate()).setColor(Color.parseColor("#" + tagColor));
    }
}

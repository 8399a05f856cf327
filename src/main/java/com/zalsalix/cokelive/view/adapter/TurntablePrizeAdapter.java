/*
 * Binds each turntable prize record to a row with the gift icon, diamonds spent, gift won and draw
 * time.
 */
package com.zalsalix.cokelive.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.TurntablePrizeBean;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TurntablePrizeAdapter extends BaseQuickAdapter<TurntablePrizeBean, BaseViewHolder> {
    public TurntablePrizeAdapter(int layoutResId, @Nullable List<TurntablePrizeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder holder, final TurntablePrizeBean item) {

        ImgLoader.loadImage(item.getGiftIcon(), (ImageView) holder.getView(R.id.iv_icon));
        // The Chinese templates read "consume %s diamonds" and "get %s"; the draw time is
        // formatted down to the second.
        holder.setText(R.id.tv_consume, String.format("消耗%s钻石", item.getConsumption()))
                .setText(R.id.tv_obtain, String.format("获得%s", item.getGiftName()))
                .setText(R.id.tv_time, DateUtils.formatTimestamp(item.getTime(), "yyyy-MM-dd HH:mm:ss"));

    }
}

/*
 * Lists bottle options, each with a name, an icon and the number of corkscrews it consumes.
 * String.format inserts the count into a fixed text template.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.BottlesBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BottleAdapter extends BaseQuickAdapter<BottlesBean.BottleBean, BaseViewHolder> {

    public BottleAdapter(int layoutResId, @Nullable List<BottlesBean.BottleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BottlesBean.BottleBean bottleBean) {

        helper.setText(R.id.tv_name, bottleBean.getName())
                .setText(R.id.tv_consume, String.format("%s个开瓶器", bottleBean.getCorkscrewCount()));

        ImgLoader.loadImage(bottleBean.getImg(), helper.getView(R.id.iv_icon));
    }
}

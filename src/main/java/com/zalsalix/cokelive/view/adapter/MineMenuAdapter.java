/*
 * Binds each MineBean.MenuBean to a menu cell: the thumb URL is loaded into iv_icon through
 * ImgLoader and the name is set as the label. No click handling or state is kept here.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.MineBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineMenuAdapter extends BaseQuickAdapter<MineBean.MenuBean, BaseViewHolder> {
    public MineMenuAdapter(int layoutResId, @Nullable List<MineBean.MenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MineBean.MenuBean item) {
        ImgLoader.loadImage(item.getThumb(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getName());
    }
}

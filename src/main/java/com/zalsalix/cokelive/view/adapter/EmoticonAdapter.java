/*
 * Binds each ExpressionlistBean to a cell with its icon loaded through ImgLoader, its name, and
 * the iv_luxury marker shown when isNoble() is true. No selection state is kept.
 */
package com.zalsalix.cokelive.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.EmoticonBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EmoticonAdapter extends BaseQuickAdapter<EmoticonBean.ExpressionlistBean, BaseViewHolder> {

    public EmoticonAdapter(int layoutResId, @Nullable List<EmoticonBean.ExpressionlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, EmoticonBean.ExpressionlistBean item) {
        ImgLoader.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
        // setVisible hides iv_luxury as invisible rather than gone, so cells keep the same layout
        // whether or not the marker shows.
        helper.setText(R.id.tv_name, item.getName())
                .setVisible(R.id.iv_luxury, item.isNoble());
    }
}

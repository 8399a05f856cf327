/*
 * Shows the gifts of a user's home page as cells with name, quantity and icon, loading the icon
 * with R.drawable.error as its fallback image.
 */
package com.zalsalix.cokelive.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：礼物
 */
public class GiftAdapter extends BaseQuickAdapter<UserHomePageBean.GiftBean, BaseViewHolder> {

    public GiftAdapter(int layoutResId, @Nullable List<UserHomePageBean.GiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserHomePageBean.GiftBean item) {
        // The quantity gets a multiplier prefix, e.g. 5 gives "×5".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_quantity, String.format("×%s", item.getQuantity()));
        // R.drawable.error is passed as the fallback image argument for this icon load.
        ImgLoader.loadImageWithFallback(item.getIcon(), (ImageView) helper.getView(R.id.iv_icon), R.drawable.error);
    }
}

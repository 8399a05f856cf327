/*
 * Binds each MineUserInfoBean to a row showing its name and value as text; the base adapter
 * inflates the given layout and calls convert for each row it shows.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.MineUserInfoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineUserInfoAdapter extends BaseQuickAdapter<MineUserInfoBean, BaseViewHolder> {


    public MineUserInfoAdapter(int layoutResId, @Nullable List<MineUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MineUserInfoBean item) {
        // Both text views are written on every bind, so a recycled row never keeps an earlier
        // item's name or value.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue());
    }
}

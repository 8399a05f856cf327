/*
 * Shows menu entries as rows pairing an icon with a name. getIconRes is used directly as a
 * drawable resource id.
 */
package com.zalsalix.cokelive.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.MenuBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public MenuAdapter(int layoutResId, @Nullable List<MenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MenuBean item) {
        helper.setImageResource(R.id.iv_icon,item.getIconRes())
                .setText(R.id.tv_name,item.getName());
    }
}

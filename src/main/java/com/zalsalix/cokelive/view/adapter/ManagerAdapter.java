/*
 * Binds each manager entry's name to the single text view in its row.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.ManagerBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ManagerAdapter extends BaseQuickAdapter<ManagerBean, BaseViewHolder> {
    public ManagerAdapter(int layoutResId, @Nullable List<ManagerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ManagerBean item) {
        helper.setText(R.id.tv_menu,item.getName());
    }
}

/*
 * Shows a list of AboutUsBean.ListBean entries and binds each item's title into tv_title of the
 * layout given to the constructor.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.AboutUsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AboutUsAdapter extends BaseQuickAdapter<AboutUsBean.ListBean,BaseViewHolder> {

    public AboutUsAdapter(int layoutResId, @Nullable List<AboutUsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, AboutUsBean.ListBean aboutUsBean) {
        holder.setText(R.id.tv_title, aboutUsBean.getTitle());
    }
}

/*
 * Renders paged transfer history rows showing the counterpart's ID, the time and the amount.
 * LoadMoreModule lets the list request further pages as it scrolls.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.IncreaseBean;
import com.zalsalix.cokelive.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 文件描述：增减明细Adapter
 */
public class IncreaseAdapter extends BaseQuickAdapter<IncreaseBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public IncreaseAdapter(int layoutResId, @Nullable List<IncreaseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, IncreaseBean.ListBean item) {
        // Income rows use the sender label and the uid; outgoing rows use the recipient label and
        // the touid. The timestamp is formatted as yyyy-MM-dd HH:mm:ss.
        helper.setText(R.id.tv_other_id_tips, item.isIncome() ? "转赠人ID：" : "转赠给ID：")
                .setText(R.id.tv_other_id, item.isIncome() ? item.getUid() : item.getTouid())
                .setText(R.id.tv_time, DateUtils.formatTimestamp(item.getTime(),"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_amount, item.getAmount());

        // This must run after the ID set above: any goodnum other than "0" replaces the displayed
        // counterpart ID.
        if(!item.getGoodnum().equals("0"))
            helper.setText(R.id.tv_other_id, item.getGoodnum());
    }

}

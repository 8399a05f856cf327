/*
 * Shows one lottery record per row: the formatted time, the prize name with its quantity, and the
 * total value.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LotteryRecordEntity;
import com.zalsalix.cokelive.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 文件描述：抽奖记录Adapter
 */
public class LotteryRecordAdapter extends BaseQuickAdapter<LotteryRecordEntity, BaseViewHolder> {

    public LotteryRecordAdapter(int layoutResId, @Nullable List<LotteryRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LotteryRecordEntity item) {
        // For example, a quantity of 3 renders as the name followed by "×3", and a total of 50
        // renders as "价值：50钻". The time uses the yyyy-MM-dd HH:mm:ss pattern.
        helper.setText(R.id.tv_time, DateUtils.formatTimestamp(item.getTime(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_name_and_quantity, String.format("%s×%s", item.getName(), item.getQuantity()))
                .setText(R.id.tv_total, String.format("价值：%s钻", item.getTotal()));
    }

}

/*
 * Binds each withdrawal record to a row with amount, fee, account, time, amount received and
 * status. Implementing LoadMoreModule turns on the base adapter's load-more support for paging
 * through records.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.WithdrawRecordBean;
import com.zalsalix.cokelive.util.DateUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> implements LoadMoreModule {
    public WithdrawRecordAdapter(int layoutResId, @Nullable List<WithdrawRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder holder, final WithdrawRecordBean item) {

        // Status "0" colors the status text purple and any other value, null included, gray;
        // calling equals on the literal keeps a null status from throwing. Time is shown down to
        // the second.
        holder.setText(R.id.tv_withdrawal_amount, item.getAmount())
                .setText(R.id.tv_fee, item.getFee())
                .setText(R.id.tv_credit_account, item.getAccount())
                .setText(R.id.tv_time, DateUtils.formatTimestamp(item.getTime(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_amount_received, item.getAmountReceived())
                .setText(R.id.tv_status, item.getStatusName())
                .setTextColorRes(R.id.tv_status, "0".equals(item.getStatus()) ? R.color.colorTextPurple : R.color.colorTextGray);

    }
}

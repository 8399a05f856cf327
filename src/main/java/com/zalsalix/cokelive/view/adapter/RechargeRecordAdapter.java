/*
 * Lists recharge records, one row per record, showing the coins received and the money paid with a
 * ￥ prefix. LoadMoreModule lets further records be paged in.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.RechargeRecordBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean, BaseViewHolder> implements LoadMoreModule {
    public RechargeRecordAdapter(int layoutResId, @Nullable List<RechargeRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RechargeRecordBean item) {
        // A money value of "30" displays as "￥30", and the coin value is shown as given.
        helper.setText(R.id.tv_diamond, item.getCoin())
                .setText(R.id.tv_money,"￥"+ item.getMoney());
    }
}

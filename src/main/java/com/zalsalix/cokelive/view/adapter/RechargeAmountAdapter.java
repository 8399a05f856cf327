/*
 * Shows recharge amounts where at most one row is highlighted purple and the others are gray,
 * driven by a single stored position compared against each row's adapter position.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.RechargeBean;
import com.zalsalix.cokelive.util.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RechargeAmountAdapter extends BaseQuickAdapter<RechargeBean.AmountBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected, since no adapter position equals it.
     */
    private int selectedPosition = -1;

    public RechargeAmountAdapter(int layoutResId, @Nullable List<RechargeBean.AmountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RechargeBean.AmountBean item) {
        helper.setText(R.id.tv_amount, item.getMoney());
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_amount, Utils.getColor2(R.color.colorTextPurple))
                    .setBackgroundResource(R.id.tv_amount, R.drawable.shape_purple_5_k);
        } else {
            helper.setTextColor(R.id.tv_amount, Utils.getColor2(R.color.colorTextGray))
                    .setBackgroundResource(R.id.tv_amount, R.drawable.shape_gray_5_k);
        }
    }

    /**
     * This rebinds every row so the old selection reverts to gray; selecting 2 and then 4 leaves
     * only row 4 purple.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Resetting to -1 and rebinding turns all rows gray.
     */
    public void clearSelectedPosition() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }
}

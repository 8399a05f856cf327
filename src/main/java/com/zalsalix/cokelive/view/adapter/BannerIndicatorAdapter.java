/*
 * Draws a row of banner page indicators, one per Banner item. The selected position gets a 15 dp
 * wide bar with fade_orange, and every other position gets a 6 dp oval_gray dot.
 * setSelectedPosition stores the index and rebinds every item, so only one indicator looks
 * selected at a time.
 */
package com.zalsalix.cokelive.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.Banner;
import com.zalsalix.cokelive.util.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BannerIndicatorAdapter extends BaseQuickAdapter<Banner, BaseViewHolder> {

    /**
     * Starts at 0, so the first indicator is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public BannerIndicatorAdapter(int layoutResId, @Nullable List<Banner> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Banner banner) {

        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_indicator).getLayoutParams();

        if (helper.getAdapterPosition() == selectedPosition) {
            // dp2px turns the dp width into pixels for the current screen density before it is
            // written into the indicator's layout params.
            layoutParams.width = ScreenUtils.dp2px(getContext(), 15.0F);
            helper.setBackgroundResource(R.id.iv_indicator, R.drawable.fade_orange);
        } else {
            layoutParams.width = ScreenUtils.dp2px(getContext(), 6.0F);
            helper.setBackgroundResource(R.id.iv_indicator, R.drawable.oval_gray);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh redraws both the previously selected item and the new one.
        notifyDataSetChanged();
    }
}

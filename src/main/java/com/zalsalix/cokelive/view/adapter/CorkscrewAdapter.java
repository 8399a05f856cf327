/*
 * Shows CorkscrewBean amounts as selectable chips, drawing the row at selectedPosition with white
 * text on an orange background and the rest gray. setSelectedPosition redraws every row, and
 * getSelectedItem returns the item at that index; the first row is selected by default.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.CorkscrewsBean;
import com.zalsalix.cokelive.util.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CorkscrewAdapter extends BaseQuickAdapter<CorkscrewsBean.CorkscrewBean, BaseViewHolder> {

    /**
     * Index into the adapter's data, compared with adapter positions during binding.
     */
    private int selectedPosition = 0;

    public CorkscrewAdapter(int layoutResId, @Nullable List<CorkscrewsBean.CorkscrewBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Negative values and values above getItemCount() are ignored, keeping the previous
        // selection.
        if (selectedPosition < 0 || selectedPosition > getItemCount()) return;
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds every row, so both the old and the new selected chip change
        // style.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CorkscrewsBean.CorkscrewBean item) {
        boolean isChecked = this.selectedPosition == helper.getAdapterPosition();
        if (isChecked) {
            // Both branches show the same text, e.g. corkscrew 10 gives "10个"; only text color and
            // background differ.
            helper.setText(R.id.tv_value, String.format("%s个", item.getCorkscrew()))
                    .setTextColor(R.id.tv_value, Utils.getColor2(R.color.colorTextWhite))
                    .setBackgroundResource(R.id.tv_value, R.drawable.fade_orange_25);
        } else {
            helper.setText(R.id.tv_value, String.format("%s个", item.getCorkscrew()))
                    .setTextColor(R.id.tv_value, Utils.getColor2(R.color.colorTextGray))
                    .setBackgroundResource(R.id.tv_value, R.drawable.shape_gray_25_k);
        }
    }

    /**
     * getItem is called with selectedPosition as it stands; no bounds check is made here.
     */
    public CorkscrewsBean.CorkscrewBean getSelectedItem() {
        return getItem(this.selectedPosition);
    }
}

/*
 * Lists FrequencyEntity values with a check mark on the row at selectedIndex. selectFrequency
 * moves the mark, redraws all rows and returns the frequency number of the newly chosen entry.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.FrequencyEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FrequencyAdapter extends BaseQuickAdapter<FrequencyEntity, BaseViewHolder> {

    /**
     * The first row is selected by default.
     */
    private int selectedIndex = 0;

    public FrequencyAdapter(int layoutResId, @Nullable List<FrequencyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FrequencyEntity item) {
        boolean isSelected = holder.getAdapterPosition() == selectedIndex;
        // The button shows getValue while the returned number comes from getFrequency, so label
        // and value are separate fields.
        holder.setText(R.id.btn_frequency, item.getValue())
                .setVisible(R.id.iv_checked, isSelected);
    }

    /**
     * The index is not checked; selectedIndex is stored before getItem reads it, so an
     * out-of-range index fails after the selection has changed.
     */
    public int selectFrequency(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
        return getSelectedFrequency();
    }

    public int getSelectedFrequency() {
        return getItem(selectedIndex).getFrequency();
    }

}

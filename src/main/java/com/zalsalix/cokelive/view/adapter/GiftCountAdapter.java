/*
 * Lists gift-count presets and, at construction, selects the entry whose count equals
 * defaultCount. The selected row gets a white background with purple text, and others a
 * transparent background. An entry with count -1 shows only its name, centered. selectAndGetCount
 * moves the selection, redraws and returns the chosen count, falling back to 1.
 */
package com.zalsalix.cokelive.view.adapter;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.GiftCountEntity;
import com.zalsalix.cokelive.util.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftCountAdapter extends BaseQuickAdapter<GiftCountEntity, BaseViewHolder> {

    /**
     * -1 means no row is highlighted; it stays so when data is null or no entry matches
     * defaultCount.
     */
    private int selectedIndex = -1;


    public GiftCountAdapter(int layoutResId, @Nullable List<GiftCountEntity> data, int defaultCount) {
        super(layoutResId, data);
        if (data == null) return;
        int size = data.size();
        // The loop does not break, so with several matches the last wins; e.g. counts 1, 10, 10
        // with defaultCount 10 give selectedIndex 2. Null entries are skipped.
        for (int i = 0; i < size; i++) {
            if (data.get(i) != null && data.get(i).getCount() == defaultCount) {
                selectedIndex = i;
            }
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GiftCountEntity item) {
        // Count -1 hides tv_count and centers the name; any other count is shown and the name is
        // start-aligned.
        helper.setGone(R.id.tv_count, item.getCount() == -1)
                .setText(R.id.tv_count, item.getCount() + "")
                .setText(R.id.tv_name, item.getName());
        ((TextView) helper.getView(R.id.tv_name))
                .setGravity(item.getCount() == -1 ? Gravity.CENTER : Gravity.START);
        // Compared with the adapter position, so the highlight follows the index rather than the
        // entity.
        boolean isChecked = helper.getAdapterPosition() == selectedIndex;
        if (isChecked) {
            helper.setBackgroundColor(R.id.ll_gift_count, Utils.getColor2(R.color.colorWhite))
                    .setTextColor(R.id.tv_count, Utils.getColor2(R.color.colorTextPurple))
                    .setTextColor(R.id.tv_name, Utils.getColor2(R.color.colorTextPurple));
        } else {
            helper.setBackgroundColor(R.id.ll_gift_count, Utils.getColor2(android.R.color.transparent))
                    .setTextColor(R.id.tv_count, Utils.getColor2(R.color.colorTextBlack))
                    .setTextColor(R.id.tv_name, Utils.getColor2(R.color.colorTextGray));
        }
    }


    /**
     * The index is stored without a check; any exception from getItem or getCount is swallowed and
     * 1 is returned, while selectedIndex keeps the new value. A count -1 entry returns -1.
     */
    public int selectAndGetCount(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
        try {
            return getItem(index).getCount();
        } catch (Exception ignored) {
        }
        return 1;
    }

}

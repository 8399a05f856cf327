/*
 * Shows room headlines as an endless carousel. The item count is reported as Integer.MAX_VALUE and
 * every position is wrapped onto the real list by modulo, so the same entries repeat as the user
 * scrolls. Taps on the icon or the text go to one listener set from outside.
 */
package com.zalsalix.cokelive.view.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.HeadlineBean;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 文件描述：房间头条Adapter
 */
public class HeadlineAdapter extends BaseQuickAdapter<HeadlineBean, BaseViewHolder> {

    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HeadlineAdapter(int layoutResId, @Nullable List<HeadlineBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows count toward the cycle length; an empty list falls back to modulo 1 so the
        // remainder never divides by zero.
        int size = getHeaderLayoutCount() + getData().size();
        return super.getItemViewType(position % (size > 0 ? size : 1));
    }

    @Nullable
    @Override
    public HeadlineBean getItem(int position) {
        // For example, with 3 headlines, position 7 maps to 7 % 3 = 1, the second headline.
        int i = position % this.getData().size();
        return this.getData().get(i);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HeadlineBean item) {
        ImgLoader.loadAvatar(item.getFromAvatar(), helper.getView(R.id.iv_icon));
        // Gift-sending messages use headline_content and others use headline_content2. Both take
        // the sender nickname and then the gift name, and the formatted result is parsed as HTML.
        helper.setText(R.id.tv_content, Html.fromHtml(item.isSendGiftMsg() ?
                String.format(Utils.getString2(R.string.headline_content),
                        item.getFromNick(), item.getGiftName()) :
                String.format(Utils.getString2(R.string.headline_content2),
                        item.getFromNick(), item.getGiftName())));

        // The listener receives the raw, unwrapped layout position, read at click time, so a
        // caller that wants the headline should pass it back through getItem.
        helper.getView(R.id.iv_icon).setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, helper.getLayoutPosition());
        });

        helper.getView(R.id.tv_content).setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, helper.getLayoutPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Reporting the maximum int keeps the list scrolling practically without end.
        return Integer.MAX_VALUE;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}

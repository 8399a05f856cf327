/*
 * Text-only category tabs. The selected position gets a purple outlined background and purple
 * text, and every other row gets a gray background and dark text.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.util.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 文件描述：直播分类文字Adapter
 */
public class LiveClazzTextAdapter extends BaseQuickAdapter<LiveClazzEntity, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is styled as selected at first.
     */
    private int selectedPosition;

    protected LiveClazzTextAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LiveClazzEntity item) {
        helper.setText(R.id.tv_name, item.getName());

        // Both branches set the background and the color, so a recycled row never keeps the other
        // state's style.
        if(selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.shape_purple_5_k)
                    .setTextColor(R.id.tv_name, Utils.getColor2(R.color.colorTextPurple));
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.shape_gray_5)
                    .setTextColor(R.id.tv_name, Utils.getColor2(R.color.colorTextLightBlack));
        }
    }

}

/*
 * Fills each prize-pool row with the prize icon loaded from the bean, its name, and its value
 * followed by the 钻 suffix.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrizePoolAdapter extends BaseQuickAdapter<LotteryPrizePoolBean, BaseViewHolder> {

    public PrizePoolAdapter(int layoutResId, @Nullable List<LotteryPrizePoolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LotteryPrizePoolBean item) {
        ImgLoader.loadImage(item.getIcon(), helper.getView(R.id.iv_icon));
        // String.format with %s turns the value into text, so a value of 520 shows as "520钻".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price,String.format("%s钻",item.getValue()));
    }
}

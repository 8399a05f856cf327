/*
 * Binds ShopBean entries to cards showing a thumbnail, name, price and an owned marker, with a
 * distinct border on the card at selectedPosition. setSelectedPosition only stores the index and
 * does not refresh, so the caller must notify the adapter for the new border to appear.
 */
package com.zalsalix.cokelive.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.mine.ShopBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：豪车档位
 */
public class DrivingAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first card is bordered until changed.
     */
    private int selectedPosition;

    public DrivingAdapter(int layoutResId, @Nullable List<ShopBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * No notify call here; rows keep their old border until they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShopBean item) {

        // Compared with the layout position, so the bordered card follows the position, not a
        // particular ShopBean.
        if (helper.getLayoutPosition() == getSelectedPosition()) {
            helper.getView(R.id.root).setBackground(getContext().getDrawable(R.drawable.bilue_radius_red_border_13));
        } else {
            helper.getView(R.id.root).setBackground(getContext().getDrawable(R.drawable.blue_radiud_13));
        }
        // The image loads only when thumb is non-empty; otherwise the ImageView is left as it is.
        if (!TextUtils.isEmpty(item.getThumb())) {
            ImgLoader.loadEmptySearchImage(item.getThumb(), (ImageView) helper.getView(R.id.iv_driving));
        }
        // needcoin is concatenated with the suffix, e.g. 500 gives "500钻石".
        helper.setText(R.id.tv_driving_name, item.getName()).setText(R.id.tv_price, item.getNeedcoin() + "钻石");
        // ifbuy "0" hides tv_have_buy and any other value shows it; ifbuy must not be null, as
        // equals is called on it.
        if (item.getIfbuy().equals("0")) {
            helper.setGone(R.id.tv_have_buy, true);
        } else {
            helper.setGone(R.id.tv_have_buy, false);
        }
    }
}

/*
 * Shows owned shop items as cards with a thumbnail and a name, draws a red-bordered background on
 * the card whose layout position equals selectedPosition, and shows a status label unless the
 * item's status is "0".
 */
package com.zalsalix.cokelive.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.mine.ShopMyBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopMyAdapter extends BaseQuickAdapter<ShopMyBean, BaseViewHolder> {


    /**
     * Defaults to 0, so the first card is highlighted until a caller sets another value; setting
     * it does not refresh the list, so callers must notify the adapter themselves.
     */
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ShopMyAdapter(int layoutResId, @Nullable List<ShopMyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShopMyBean t) {

        if (helper.getLayoutPosition() == getSelectedPosition()) {
            helper.getView(R.id.root).setBackground(getContext().getDrawable(R.drawable.bilue_radius_red_border_13));
        } else {
            helper.getView(R.id.root).setBackground(getContext().getDrawable(R.drawable.blue_radiud_13));
        }

        // An empty thumbnail skips the load, so a recycled card can keep the previous item's
        // image.
        if (!TextUtils.isEmpty(t.getInfo().getThumb())){
            ImgLoader.loadEmptySearchImage(t.getInfo().getThumb(),(ImageView) helper.getView(R.id.iv_driving));
        }
        helper.setText(R.id.tv_driving_name,t.getInfo().getName());
        // getStatus must be non-null here; status "0" hides the label, and any other value shows
        // it.
        if (t.getStatus().equals("0")){
            helper.setGone(R.id.tv_have_use,true);
        }else {
            helper.setGone(R.id.tv_have_use,false);
        }
    }
}

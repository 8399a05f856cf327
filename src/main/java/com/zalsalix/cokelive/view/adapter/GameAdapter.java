/*
 * Shows raffle games as pages with an image and a per-draw diamond price, toggling previous/next
 * arrows so the first page has only next and the last only previous. Arrow clicks are forwarded to
 * OnItemChildClickListener with the row position, and the receiver tells direction from the view.
 * selectedPosition is set by the caller and read by getSelectedItem; setting it does not redraw,
 * and binding does not use it.
 */
package com.zalsalix.cokelive.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LotteryHomePageBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameAdapter extends BaseQuickAdapter<LotteryHomePageBean.RaffleListBean, BaseViewHolder> {

    private int selectedPosition = 0;

    /**
     * Handlers are attached during binding only when this is already set, so rows bound before
     * setChildClickListener get no arrow handlers until rebound.
     */
    private OnItemChildClickListener childClickListener;

    public GameAdapter(int layoutResId, @Nullable List<LotteryHomePageBean.RaffleListBean> data) {
        super(layoutResId, data);
    }

    public void setChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LotteryHomePageBean.RaffleListBean item) {
        ImgLoader.loadImage(item.getImg(), (ImageView) helper.getView(R.id.iv_game));
        // e.g. unitPrice 20 gives "20钻/次".
        helper.setText(R.id.tv_consume, String.format("%s钻/次", item.getUnitPrice()));
        int position = helper.getAdapterPosition();
        int count = getItemCount();
        // With a single item neither arrow's visibility is set here, so both keep the layout's or
        // a previous binding's state.
        if (count > 1) {
            if (position == 0) {
                helper.setVisible(R.id.iv_previous, false).setVisible(R.id.iv_next, true);
            } else {
                // For positions in range, (position + 1) % count == 0 only when position is count
                // - 1; e.g. with count 3, position 0 shows next only, 1 shows both, 2 shows
                // previous only.
                if ((position + 1) % count == 0) {
                    helper.setVisible(R.id.iv_previous, true).setVisible(R.id.iv_next, false);
                } else {
                    helper.setVisible(R.id.iv_previous, true).setVisible(R.id.iv_next, true);
                }
            }
        }
        if (childClickListener != null) {
            // Both arrows report the same position, so the receiver must use the view's id to
            // choose the direction.
            helper.getView(R.id.iv_previous).setOnClickListener(v -> {
                childClickListener.onClick(v, helper.getLayoutPosition());
            });
            helper.getView(R.id.iv_next).setOnClickListener(v -> {
                childClickListener.onClick(v, helper.getLayoutPosition());
            });
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns null on an empty list; otherwise selectedPosition is passed to getItem without a
     * bounds check.
     */
    public LotteryHomePageBean.RaffleListBean getSelectedItem() {
        if (getItemCount() > 0) {
            return getItem(getSelectedPosition());
        } else {
            return null;
        }
    }

    public interface OnItemChildClickListener {
        public void onClick(View view, int position);
    }
}

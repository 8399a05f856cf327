/*
 * Binds gift broadcast entries: sender avatar and nickname, receiver avatar and nickname, gift
 * icon and gift name. Three views per row, both avatars and the whole item, share one click
 * handler. It forwards the tapped view and the position captured at bind time to the listener set
 * through setOnItemChildClickListener, so the caller tells the three apart by the view passed in.
 */
package com.zalsalix.cokelive.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.HeadlineBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroadcastWallAdapter extends BaseQuickAdapter<HeadlineBean, BaseViewHolder> implements LoadMoreModule {

    private OnItemChildClickListener onItemChildClickListener;

    public BroadcastWallAdapter(int layoutResId, @Nullable List<HeadlineBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HeadlineBean headlineBean) {

        // 赠送人头像
        ImgLoader.loadAvatar(headlineBean.getFromAvatar(), helper.getView(R.id.iv_avatar_from));
        helper.setText(R.id.tv_nickname_from, headlineBean.getFromNick());

        // 收礼人头像
        ImgLoader.loadAvatar(headlineBean.getToAvatar(), helper.getView(R.id.iv_avatar_to));
        helper.setText(R.id.tv_nickname_to, headlineBean.getToNick());

        ImgLoader.loadImage(headlineBean.getGiftIcon(), helper.getView(R.id.iv_gift));
        helper.setText(R.id.tv_gift_name_and_quantity, headlineBean.getGiftName());

        // The position is fixed when the row binds and is not read again when the view is tapped.
        bindItemClick(helper.getView(R.id.iv_avatar_from), helper.getAdapterPosition());
        bindItemClick(helper.getView(R.id.iv_avatar_to), helper.getAdapterPosition());
        bindItemClick(helper.getView(R.id.item_view), helper.getAdapterPosition());
    }

    /**
     * The listener field is checked on each tap, so a listener set after binding still receives
     * taps.
     */
    private void bindItemClick(View view, int position) {
        view.setOnClickListener(v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onClick(v, position);
            }
        });
    }

    public interface OnItemChildClickListener {
        void onClick(View view, int position);
    }
}

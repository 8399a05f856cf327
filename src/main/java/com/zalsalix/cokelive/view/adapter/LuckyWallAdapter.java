/*
 * Pages through lucky-wall entries, showing the sender's avatar and nickname, the bottle type and
 * the gift name. Taps on the avatar or on the whole row go to a listener whose type is declared in
 * BroadcastWallAdapter.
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

/**
 * <p>
 * 文件描述：幸运墙Adapter
 */
public class LuckyWallAdapter extends BaseQuickAdapter<HeadlineBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null until set; taps do nothing while it is null.
     */
    private BroadcastWallAdapter.OnItemChildClickListener childClickListener;

    public void setChildClickListener(BroadcastWallAdapter.OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public LuckyWallAdapter(int layoutResId, @Nullable List<HeadlineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HeadlineBean item) {

        ImgLoader.loadAvatar(item.getFromAvatar(), helper.getView(R.id.iv_avatar_from));
        helper.setText(R.id.tv_nickname_from, item.getFromNick());
        helper.setText(R.id.tv_bottle_type, item.getBottleType())
                .setText(R.id.tv_gift_name, item.getGiftName());

        // Both views report to the same listener, and the view argument tells the caller which one
        // was tapped.
        bindClickListener(helper.getView(R.id.iv_avatar_from), helper.getAdapterPosition());
        bindClickListener(helper.getView(R.id.item_view), helper.getAdapterPosition());

    }

    /**
     * The position is captured when the row is bound and stored in the lambda, not read again at
     * click time.
     */
    private void bindClickListener(View view, int position) {
        view.setOnClickListener(v -> {
            if (childClickListener != null)
                childClickListener.onClick(v, position);
        });
    }

    public interface OnItemChildClickListener {
    }

}

/*
 * Binds gift recipients to rows in one of two modes. A lone recipient shows its nickname, while
 * several recipients show a seat number and a check mark. In both modes each item's checked flag
 * controls the highlight background.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.GiftBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 文件描述：礼物用户列表Adapter
 */
public class GiftUserAdapter extends BaseQuickAdapter<GiftBean.GiftUsersListBean, BaseViewHolder> {

    /**
     * isSingle is set once in the constructor from the size of the list passed in; isHost true
     * suppresses the host tag.
     */
    private boolean isSingle, isHost;

    public GiftUserAdapter(int layoutResId, @Nullable List<GiftBean.GiftUsersListBean> data, boolean isHost) {
        super(layoutResId, data);
        this.isHost = isHost;
        // Later changes to the list do not update this flag, so the display mode stays as chosen
        // here.
        isSingle = data.size() == 1;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GiftBean.GiftUsersListBean item) {
        ImgLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.iv_avatar));
        if (isSingle) {
            helper.setText(R.id.tv_nickname, item.getName())
                    .setVisible(R.id.tv_nickname, true)
                    .setVisible(R.id.iv_avatar_background, item.isChecked());
        } else {
            // When the viewer is not the host, the row at adapter position 0 is marked with the
            // host tag.
            if (!isHost && helper.getAdapterPosition() == 0) {
                helper.setVisible(R.id.tv_host_tag, true);
            }
            // siteId is concatenated with an empty string to become the displayed seat number.
            helper.setVisible(R.id.tv_serial_number, true)
                    .setText(R.id.tv_serial_number, item.getSiteId() + "")
                    .setVisible(R.id.iv_checked, item.isChecked())
                    .setVisible(R.id.iv_avatar_background, item.isChecked());
        }
    }

}

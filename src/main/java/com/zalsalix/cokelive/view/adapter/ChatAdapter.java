/*
 * Binds chat rows with a name, a message text and an avatar image.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.ChatBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import org.jetbrains.annotations.NotNull;

public class ChatAdapter extends BaseQuickAdapter<ChatBean, BaseViewHolder> {
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ChatBean chatBean) {
        // The ChatBean's name and message fill the two text views, and the avatar loads through
        // ImgLoader.
        helper.setText(R.id.tv_name, chatBean.getName())
                .setText(R.id.tv_message, chatBean.getMessage());
        ImgLoader.loadAvatar(chatBean.getAvatar(), helper.getView(R.id.iv_avatar));
    }

    /**
     * Protected, so instances come only from this package or from subclasses; no initial data list
     * is passed to the base adapter.
     */
    protected ChatAdapter() {
        super(0);
    }
}

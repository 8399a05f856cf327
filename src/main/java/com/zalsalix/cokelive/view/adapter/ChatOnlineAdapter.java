/*
 * Binds online chat users: an avatar with a default placeholder, a nickname, and a border image
 * chosen by the item's tag. The border is border_recm when the tag equals "recm" and border_new
 * for any other value.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.ChatOnlineBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.widget.RoundImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatOnlineAdapter extends BaseQuickAdapter<ChatOnlineBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it holds only the most recently bound row's background view
     * and is read only inside convert.
     */
    private RoundImageView backgroundImageView;

    public ChatOnlineAdapter(int layoutResId, @Nullable List<ChatOnlineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ChatOnlineBean chatOnlineBean) {

        ImgLoader.loadPlaceholderImage(chatOnlineBean.getAvatar(), helper.getView(R.id.iv_avatar),R.mipmap.ic_def_avatar);
        helper.setText(R.id.tv_name, chatOnlineBean.getNickname());
        backgroundImageView = helper.getView(R.id.iv_background);

        ImgLoader.loadResource(chatOnlineBean.getTag().equals("recm") ? R.drawable.border_recm : R.drawable.border_new,backgroundImageView);
    }

}

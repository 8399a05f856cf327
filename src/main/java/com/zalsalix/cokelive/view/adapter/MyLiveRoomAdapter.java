/*
 * Binds each live room to a row showing its thumbnail, name, ID, online count, a follow marker,
 * and a live or not-live icon; the animation view is visible only while live.
 */
package com.zalsalix.cokelive.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyLiveRoomAdapter extends BaseQuickAdapter<LiveRoomBean, BaseViewHolder> {

    public MyLiveRoomAdapter(int layoutResId, @Nullable List<LiveRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LiveRoomBean item) {
        ImgLoader.loadAvatar(item.getThumb(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getRoomName())
                .setText(R.id.tv_id, String.format("ID：%s", item.getRoomId()))
                .setText(R.id.tv_online_quantity, String.format("在线：%s", item.getQuantity()))
                .setVisible(R.id.tv_attention, item.isAttention())
                .setImageResource(R.id.iv_live, item.isLive() ? R.mipmap.ic_live_onlive : R.mipmap.ic_live_unlive)
                .setVisible(R.id.gif_image_view, item.isLive());
        // A good number that is present and not "0" overwrites the room ID written above. For
        // example, room 1234 with good number 888 shows "ID：888". Because the plain ID is always
        // written first, a recycled row never keeps an old value.
        if (!TextUtils.isEmpty(item.getRoomGoodNum()) && !item.getRoomGoodNum().equals("0")) {
            helper.setText(R.id.tv_id, String.format("ID：%s", item.getRoomGoodNum()));
        }
    }
}

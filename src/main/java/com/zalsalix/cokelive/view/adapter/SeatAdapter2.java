/*
 * Lists occupied seats as rows showing avatar, nickname and mic state, and reports taps on the mic
 * icon or the leave-mic label to one listener with the row's adapter position. Because both taps
 * go to the same callback, the listener tells them apart by the view it receives.
 */
package com.zalsalix.cokelive.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.Seat;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SeatAdapter2 extends BaseQuickAdapter<Seat, BaseViewHolder> {
    public SeatAdapter2(int layoutResId, @Nullable List<Seat> data) {
        super(layoutResId, data);
    }

    private OnItemChildClickListener clickListener;


    public void setClickListener(OnItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Seat item) {
        UserInfoBean u = item.getUserInfo();
        // Seats without user info bind nothing, so a recycled row keeps whatever the previous item
        // drew.
        if (u == null) return;
        ImgLoader.loadAvatar(u.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, u.getNickname());
        // The label text is fixed and does not depend on the seat.
        helper.setText(R.id.tv_up_or_down, "下麦");
        helper.setImageResource(R.id.iv_mic, item.isMicOff() ? R.mipmap.ic_mic_off : R.mipmap.ic_mic_on);
        // The position is read when the tap happens, so it stays right after rows are inserted or
        // removed.
        helper.getView(R.id.iv_mic).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.tv_up_or_down).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v, helper.getAdapterPosition());
            }
        });
    }


    public interface OnItemChildClickListener {
        void onClick(View v, int pos);
    }
}

/*
 * Lists seat-holding users. Each row shows the avatar, nickname, level text and badge, and age
 * with a gender icon, plus a button whose clicks go to an externally set listener. The level
 * string is both the displayed text and the key used to look up the badge's rating entry.
 */
package com.zalsalix.cokelive.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 文件描述：霸麦用户列表Adapter
 */
public class HoldOnSeatUserAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    /**
     * Null until set; button clicks do nothing while it is null.
     */
    private OnItemChildClickListener childClickListener;

    public void setChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public HoldOnSeatUserAdapter(int layoutResId, @Nullable List<UserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserInfoBean item) {
        ImgLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_level, item.getLevel())
                .setText(R.id.tv_sex_and_age, item.getAge());
        // A level of exactly "0" removes the level text from the layout.
        helper.setGone(R.id.tv_level, item.getLevel().equals("0"));
        // The gender icon is chosen by isGirl and drawn at its intrinsic size to the left of the
        // age text.
        Drawable drawable = Utils.getApp().getResources().getDrawable(item.isGirl() ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        ((TextView) helper.getView(R.id.tv_sex_and_age)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // The level badge is loaded from a matching rating entry; without one an empty URL clears
        // the view.
        StarRaingEntity starRaing = DataModel.getStarRaingById(item.getLevel());
        ImgLoader.loadImage(starRaing == null ? "" : starRaing.getThumb(), helper.getView(R.id.iv_level));

        // The position is read when the button is clicked, not when the row is bound.
        helper.getView(R.id.tv_hold_on_seat).setOnClickListener(v -> {
            if (childClickListener != null)
                childClickListener.onClick(v, helper.getAdapterPosition());
        });
    }

    public interface OnItemChildClickListener {
        void onClick(View view, int position);
    }

}

/*
 * Ranking rows show the avatar, level badge and level text, the nickname with a gender icon, and
 * the difference value. The rank number shown is derived from the row's position.
 */
package com.zalsalix.cokelive.view.adapter;

import android.graphics.drawable.Drawable;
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
 * 文件描述：排行Adapter
 */
public class LotteryRankingAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    public LotteryRankingAdapter(int layoutResId, @Nullable List<UserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserInfoBean item) {
        ImgLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.iv_avatar));
        // When no rating entry exists for the level, an empty URL is passed to the image loader
        // for the badge.
        StarRaingEntity starRaing = DataModel.getStarRaingById(item.getLevel());
        ImgLoader.loadImage(starRaing == null ? "" : starRaing.getThumb(), helper.getView(R.id.iv_level));
        // Ranks are offset by 4, so adapter position 0 shows "4" and position 2 shows "6". The
        // level passes through %s unchanged.
        helper.setText(R.id.tv_ranking, String.valueOf(helper.getAdapterPosition() + 4))
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_level, String.format("%s", item.getLevel()))
                .setText(R.id.tv_distance, item.getDifference());
        // A level of exactly "0" removes the level text from the layout.
        helper.setGone(R.id.tv_level, item.getLevel().equals("0"));
        // Uses the _2 gender icon variants, drawn at their intrinsic size to the left of the name.
        Drawable drawable = Utils.getApp().getResources().getDrawable(item.isGirl() ? R.mipmap.ic_girl_2 : R.mipmap.ic_boy_2);
        ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

}

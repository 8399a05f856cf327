/*
 * Binds each online member to a row with nickname, level text, gender icon and avatar. It then
 * looks up the star rating for the member's level to load its badge image.
 */
package com.zalsalix.cokelive.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OnlineMemberAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {


    public OnlineMemberAdapter(int layoutResId, @Nullable List<UserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserInfoBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_level, String.format("%s", item.getLevel()))
                .setGone(R.id.tv_level, false)
                .setImageResource(R.id.iv_sex, item.isGirl() ? R.mipmap.ic_sex_girl : R.mipmap.ic_sex_boy);
        ImgLoader.loadAvatar(item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        // When no rating exists for the level, the method returns early, leaving the level text
        // visible and loading no badge. For level "0" with a rating, the text is hidden and only
        // the badge remains.
        StarRaingEntity starRaingEntity = DataModel.getStarRaingById(item.getLevel());
        if (starRaingEntity == null) {
            return;
        }
        ImgLoader.loadImage(starRaingEntity.getThumb(), (ImageView) helper.getView(R.id.iv_level));
        if (item.getLevel().equals("0")) {
            helper.setGone(R.id.tv_level, true);
        }
    }
}

/*
 * Binds followed users in a paged list: avatar, level badge, name, ID, age, numeric level and sex
 * icon. The badge image comes from DataModel.getStarRaingById, keyed by the user's level. Whether
 * the numeric level and the badge show depends on the level being "0" and on the user's isNew
 * flag.
 */
package com.zalsalix.cokelive.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AttentionAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> implements LoadMoreModule {

    public AttentionAdapter(int layoutResId, @Nullable List<UserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserInfoBean attentionBean) {

        ImgLoader.loadAvatar(attentionBean.getAvatar(), helper.getView(R.id.iv_avatar));

        StarRaingEntity starRaingEntity = DataModel.getStarRaingById(attentionBean.getLevel());
        // If no entry matches the level, an empty string is passed in place of a thumb URL.
        ImgLoader.loadImage(starRaingEntity == null ? "" : starRaingEntity.getThumb(), helper.getView(R.id.iv_level));

        helper.setText(R.id.tv_name, attentionBean.getNickname())
                .setText(R.id.tv_id, "ID：" + attentionBean.getId())
                .setText(R.id.tv_sex_and_age, attentionBean.getAge())
                .setText(R.id.tv_level, attentionBean.getLevel() + "");

        ImgLoader.loadResource(attentionBean.isGirl() ? R.drawable.ic_girl1 : R.drawable.ic_boy1, helper.getView(R.id.iv_sex));

        // 显示专用ID
        if (attentionBean.getGoodnum() != null && !attentionBean.getGoodnum().equals("0")) {
            helper.setText(R.id.tv_id, "ID:" + attentionBean.getGoodnum());
        }

        // A level of "0" hides the numeric level text; any other level shows it.
        if (attentionBean.getLevel().equals("0")) {
            helper.setGone(R.id.tv_level, true);
        } else {
            helper.setGone(R.id.tv_level, false);
        }

        // The badge hides only when the level is "0" and isMengxin() is false. For example, level
        // "0" with isMengxin() true still shows the badge, and any other level always shows it.
        if (attentionBean.getLevel().equals("0") && !attentionBean.getIsNew().isMengxin()) {
            helper.setGone(R.id.iv_level, true);
        } else {
            helper.setGone(R.id.iv_level, false);
        }
    }
}

/*
 * Shows one row per UserInfoBean with the avatar, the nickname, and the getVotestotal value placed
 * in the tv_diamond text view. No click handling is set up here.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BottlesLuckyListAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    public BottlesLuckyListAdapter(int layoutResId, @Nullable List<UserInfoBean> data) {
        // The layout resource and an optional initial list go straight to the base adapter, which
        // calls convert for each bound row.
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserInfoBean userInfoBean) {

        ImgLoader.loadAvatar(userInfoBean.getAvatar(), helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, userInfoBean.getNickname())
                .setText(R.id.tv_diamond, userInfoBean.getVotestotal());
    }
}

/*
 * Shows a short ranked strip of avatars, where each string item is an avatar URL loaded through
 * ImgLoader. convert picks the rank badge from the holder's layout position: positions 0 and 1 get
 * their own badges, and every later position, such as 2 or 7, shares ic_leaderboard_3.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MinLeaderboardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MinLeaderboardAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        // The badge depends on layout position, not on anything in the item, so reordering the
        // list moves badges with the rows.
        int position = helper.getLayoutPosition();
        switch (position) {
            case 0:
                helper.setImageResource(R.id.iv_list,R.mipmap.ic_leaderboard_1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_list,R.mipmap.ic_leaderboard_2);
                break;
            default:
                helper.setImageResource(R.id.iv_list,R.mipmap.ic_leaderboard_3);
                break;
        }
        ImgLoader.loadAvatar(item, helper.getView(R.id.iv_avatar));
    }
}

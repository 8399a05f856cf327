/*
 * Renders paged user search results: the avatar, a level badge found through the star-rating
 * table, the level number, a sex icon, the nickname and an ID line. The ID line first shows the
 * user id and is overwritten with goodnum when one is present.
 */
package com.zalsalix.cokelive.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.SearchBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchUserAdapter extends BaseQuickAdapter<SearchBean.UserListBean, BaseViewHolder> implements LoadMoreModule {
    public SearchUserAdapter(int layoutResId, @Nullable List<SearchBean.UserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SearchBean.UserListBean item) {
        ImgLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.iv_avatar));
        // An unmatched level yields a null entity, and an empty path is then passed to the image
        // loader.
        StarRaingEntity starRaingEntity = DataModel.getStarRaingById(item.getLevel());
        ImgLoader.loadImage(starRaingEntity == null ? "" : starRaingEntity.getThumb(), helper.getView(R.id.iv_level));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_level, String.format("%s",item.getLevel()))
                .setImageResource(R.id.iv_sex, item.isGirl() ? R.mipmap.ic_sex_girl : R.mipmap.ic_sex_boy)
                .setText(R.id.tv_id,String.format("ID：%s",item.getId()));

                // Level "0" hides the level number; any other value shows it.
                if (item.getLevel().equals("0")){
                    helper.setGone(R.id.tv_level,true);
                } else {
                    helper.setGone(R.id.tv_level,false);
                }
                // A null or "0" goodnum keeps the plain id, while goodnum "8888" replaces it with
                // "ID：8888".
                if (item.getGoodnum()!=null&&!item.getGoodnum().equals("0")){
                    helper.setText(R.id.tv_id,String.format("ID：%s",item.getGoodnum()));

                }
    }
}

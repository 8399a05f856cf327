/*
 * Renders a paged ranking of users, with each row showing the avatar, level badge, sex icon, rank
 * number, name, age, charm total and a follow button. Follow clicks go to a listener set from
 * outside with a data index. setAttention changes the bean and sends an "attention" payload, so
 * the rebind touches only the follow label.
 */
package com.zalsalix.cokelive.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.fragment.ranking.RankingListFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RankingAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> implements LoadMoreModule {
    private RankingListFragment.RankingType rankingType;
    private OnItemChildClickListener itemChildClickListener;

    public RankingAdapter(int layoutResId, @Nullable List<UserInfoBean> data, RankingListFragment.RankingType rankingType) {
        super(layoutResId, data);
        this.rankingType = rankingType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserInfoBean item, @NotNull List<?> payloads) {
        // An empty payload list means a full bind, while any payload refreshes only the follow
        // text, so images are not reloaded.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            helper.setText(R.id.tv_attention, item.isAttention() ? "已关注" : "关注");
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserInfoBean item) {
        ImgLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.iv_avatar));
        rankingType.ordinal();
        // A level with no star-rating match gives null, and an empty path is then loaded into
        // iv_level.
        StarRaingEntity starRaingEntity = DataModel.getStarRaingById(item.getLevel());
        ImgLoader.loadImage(starRaingEntity == null ? "" : starRaingEntity.getThumb(), helper.getView(R.id.iv_level));
        ImgLoader.loadResource(item.isGirl() ? R.drawable.ic_girl1 : R.drawable.ic_boy1, helper.getView(R.id.iv_sex));
        rankingType.ordinal();
        // A count of 2 gets a fully rounded card. Otherwise, layout position 1 gets rounded top
        // corners, position count minus one gets rounded bottom corners, and rows in between are
        // plain; with a count of 5, position 1 is top, 4 is bottom, and 2 and 3 are plain.
        if (getItemCount() == 2) {
            helper.getView(R.id.root).setBackground(Utils.getApp().getResources().getDrawable(R.drawable.shape_white_10));
        } else {
            if (helper.getLayoutPosition() == 1) {
                helper.getView(R.id.root).setBackground(Utils.getApp().getResources().getDrawable(R.drawable.shape_white_top_10));
            } else {
                if (helper.getLayoutPosition() == getItemCount()-1) {
                    helper.getView(R.id.root).setBackground(Utils.getApp().getResources().getDrawable(R.drawable.shape_bottom_radius_10));
                } else {
                    helper.getView(R.id.root).setBackground(Utils.getApp().getResources().getDrawable(R.drawable.shape_white));
                }
            }
        }
        // The rank text is the adapter position plus three, so position 1 shows "4".
        helper.setText(R.id.tv_ranking, String.valueOf(helper.getAdapterPosition() + 3))
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_level, String.format("%s",item.getLevel()))
                .setText(R.id.tv_attention, item.isAttention() ? "已关注" : "关注")
                .setText(R.id.tv_age, item.getAge())
                .setText(R.id.tv_charisma, String.format("%s",item.getVotestotal()));
        // The field is read at click time, so a listener set after binding still works; header
        // rows are subtracted to give the data index.
        helper.getView(R.id.tv_attention).setOnClickListener(v -> {
            OnItemChildClickListener listener = itemChildClickListener;
            if (listener != null) {
                listener.onClick(v, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });


        // Visibility changes only when level and isNew are both non-null. The badge is hidden only
        // for a level "0" user who is not flagged by isMengxin.
        if (item.getLevel()!=null&&item.getIsNew()!=null){
            if (item.getLevel().equals("0")){
                helper.setGone(R.id.tv_level,true);
            }else {
                helper.setGone(R.id.tv_level,false);
            }
            if (item.getIsNew().isMengxin() || !item.getLevel().equals("0")) {
                helper.setGone(R.id.iv_level,false);

            }else {
                helper.setGone(R.id.iv_level,true);
            }
        }

    }

    /**
     * This takes a data index, stores the flag as "1" or "0", and adds the header count back to
     * notify the right adapter position.
     */
    public void setAttention(int position, boolean isAttention) {
        UserInfoBean item = getItem(position);
        if (item == null) {
            return;
        }
        item.setIsAttention(isAttention ? "1" : "0");
        notifyItemChanged(position + getHeaderLayoutCount(), "attention");
    }

    public void setItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onClick(View view, int position);
    }
}

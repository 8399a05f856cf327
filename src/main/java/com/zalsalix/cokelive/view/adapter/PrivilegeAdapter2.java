/*
 * Binds one privilege level per row: a "Lv." caption, an avatar-frame image, a level badge and an
 * entrance image, each taken from integer resource ids on the entity. For the frame and the
 * entrance image, a zero id hides the image and shows a paired placeholder view, while a non-zero
 * id does the reverse and loads the resource.
 */
package com.zalsalix.cokelive.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.StaticLevelEntity;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrivilegeAdapter2 extends BaseQuickAdapter<StaticLevelEntity, BaseViewHolder> {
    /**
     * These hold the views of whichever row was bound most recently, since each convert call
     * reassigns them.
     */
    private ImageView comeImage;
    private ImageView levelImage;
    private ImageView avatarFrameImage;

    public PrivilegeAdapter2(int layoutResId, @Nullable List<StaticLevelEntity> data, String skuId, String payNum) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StaticLevelEntity item) {

        helper.setText(R.id.tv_name, "Lv." + item.getLevel());
        levelImage = helper.getView(R.id.iv_level);
        ImageView levelMinImage = helper.getView(R.id.iv_level_min);
        ImageView entryEffectsImage = helper.getView(R.id.iv_entry_effects);
        avatarFrameImage = helper.getView(R.id.iv_avatar_frame);
        comeImage = helper.getView(R.id.iv_come);
        int head = item.getHead();
        // A zero id means no frame, so the frame view is hidden and the v_non_effects placeholder
        // is shown; level 3 with head 0 renders "Lv.3" plus the placeholder.
        if (head != 0) {
            helper.setGone(R.id.iv_avatar_frame, false).setGone(R.id.v_non_effects, true);
            ImgLoader.loadResource(item.getHead(), avatarFrameImage);
        } else {
            helper.setGone(R.id.iv_avatar_frame, true).setGone(R.id.v_non_effects, false);

        }

        int vipThumb = item.getVipThumb();
        // When vipThumb is zero, no load is made and the badge view keeps whatever it showed
        // before.
        if (vipThumb != 0) {
            ImgLoader.loadResourceWithFallback(vipThumb, levelImage, R.mipmap.ic_level);
        }

        int come = item.getCome();
        if (come != 0) {
            helper.setGone(R.id.iv_come, false).setGone(R.id.v_non_effects2, true);
            ImgLoader.loadResourceWithFallback(come, comeImage, R.drawable.error);
        } else {
            helper.setGone(R.id.iv_come, true).setGone(R.id.v_non_effects2, false);
        }

    }

}

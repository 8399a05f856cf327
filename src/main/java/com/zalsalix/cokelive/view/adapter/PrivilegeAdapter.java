/*
 * Previews each privilege level for the given nickname and default avatar. A row shows the level
 * name, an entry greeting in the level's text colour, an optional avatar frame, the level badge
 * and, when the level has an entry effect, a sample of that effect. Each optional part is paired
 * with a placeholder view that is shown whenever the part is hidden. The four ImageView fields are
 * overwritten on every bind, so they refer to the views of the row bound last.
 */
package com.zalsalix.cokelive.view.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.PrivilegeBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrivilegeAdapter extends BaseQuickAdapter<PrivilegeBean.LevelListBean, BaseViewHolder> {
    private String nickname;
    private String defaultAvatar;
    private ImageView levelIcon; //等级图标
    private ImageView levelMinIcon;//入场特效中的等级图标
    private ImageView entryEffectsIcon;//入场特效图标
    private ImageView avatarFrame;//头像框


    public PrivilegeAdapter(int layoutResId, @Nullable List<PrivilegeBean.LevelListBean> data, String nickname,String defaultAvatar) {
        super(layoutResId, data);
        this.nickname = nickname;
        this.defaultAvatar = defaultAvatar;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PrivilegeBean.LevelListBean item) {
        // A colour without a leading # gets one, so "FF8800" becomes "#FF8800" before it goes into
        // the font tag.
        String color = item.getTextColor();

        // 处理颜色字符串，如果不是以#开头则添加
        if (!color.startsWith("#")) {
            color = "#" + color;
        }

        // 昵称转义后再嵌入HTML
        String safeNickname = nickname == null ? null : TextUtils.htmlEncode(nickname);
        helper.setText(R.id.tv_name, item.getLevelname())
                .setText(R.id.tv_entry_tips, Html.fromHtml("尊贵的<font color=\"" + color + "\">" + safeNickname + "</font>来了"));

        levelIcon = (ImageView) helper.getView(R.id.iv_level);
        levelMinIcon = (ImageView) helper.getView(R.id.iv_level_min);
        entryEffectsIcon = (ImageView) helper.getView(R.id.iv_entry_effects);
        avatarFrame = (ImageView) helper.getView(R.id.iv_avatar_frame);
        //头像框
        if (!TextUtils.isEmpty(item.getHead())) {
            helper.setGone(R.id.iv_avatar_frame, false)
                    .setGone(R.id.v_non_effects, true);
            ImgLoader.loadImage(item.getHead(), avatarFrame);
        } else {
            helper.setGone(R.id.iv_avatar_frame, true)
                    .setGone(R.id.v_non_effects, false);
        }

        // 使用tag来标记图片，确保不会被错误加载
        String vipThumb = item.getVipThumb();
        // The tag is set to the URL just before the check. A non-null URL therefore loads the
        // badge, with the level icon as fallback, and a null URL loads nothing.
        levelIcon.setTag(R.id.iv_level, vipThumb);
        if (vipThumb != null && levelIcon.getTag(R.id.iv_level) == vipThumb) {
            ImgLoader.loadImageWithFallback(vipThumb, levelIcon, R.mipmap.ic_level);
        }



        //入场特效
        String specialEffects = item.getSpecialEffects();
        // With an entry effect, the sample uses the default avatar, repeats the badge at small
        // size and loads the effect image. Without one, the sample block is hidden and its
        // placeholder shown.
        if (!TextUtils.isEmpty(specialEffects)) {
            helper.setGone(R.id.cl_effects, false)
                    .setGone(R.id.v_non_effects2, true);
            ImgLoader.loadImage(defaultAvatar, (ImageView) helper.getView(R.id.iv_avatar));

            levelMinIcon.setTag(R.id.iv_level_min, vipThumb);
            if (vipThumb != null && levelMinIcon.getTag(R.id.iv_level_min) == vipThumb) {
                ImgLoader.loadImageWithFallback(vipThumb, levelMinIcon, R.mipmap.ic_level);
            }

            entryEffectsIcon.setTag(R.id.iv_entry_effects, specialEffects);
            if (specialEffects == entryEffectsIcon.getTag(R.id.iv_entry_effects)) {
                ImgLoader.loadImageWithFallback(item.getSpecialEffects(), entryEffectsIcon, R.drawable.error);
            }
        } else {
            helper.setGone(R.id.cl_effects, true)
                    .setGone(R.id.v_non_effects2, false);
        }
    }
}

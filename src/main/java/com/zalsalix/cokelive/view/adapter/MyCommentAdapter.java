/*
 * Binds the user's comments: each row shows the commenter's avatar, name, text and formatted time,
 * plus a preview of the square post the comment belongs to. The preview depends on the comment
 * type. Image and video posts show a label and the first entry of the post's comma-separated image
 * list. Other posts show the post text and its author's avatar thumbnail. Taps on the publish view
 * go to the listener given to setOnItemChildClickListener.
 */
package com.zalsalix.cokelive.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.square.MyCommentBean;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyCommentAdapter extends BaseQuickAdapter<MyCommentBean, BaseViewHolder> implements LoadMoreModule {


    public MyCommentAdapter(int layoutResId, @Nullable List<MyCommentBean> data) {
        super(layoutResId, data);
    }

    public interface OnItemChildClickListener {
        void click(View view, int position);
    }


    private OnItemChildClickListener clickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.clickListener = onItemChildClickListener;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyCommentBean item) {
        ImgLoader.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_square_name, item.getSquare().getUser().getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, DateUtils.formatTimestamp(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
        // The post's img field is split on commas, so "a.jpg,b.jpg" gives two entries, of which
        // only the first is loaded; an empty field adds nothing to the list.
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getSquare().getImg())) {
            images.addAll(Arrays.asList(item.getSquare().getImg().split(",")));
        }
        if (item.getType().equals("img")) {//图片
            helper.setText(R.id.tv_square_content, "分享图片");
            ImgLoader.loadPlaceholderImage(images.get(0), (ImageView) helper.getView(R.id.iv_img), R.drawable.error);
        } else if (item.getType().equals("video")) {//视频
            helper.setText(R.id.tv_square_content, "分享视频");
            ImgLoader.loadPlaceholderImage(images.get(0), (ImageView) helper.getView(R.id.iv_img), R.drawable.error);
        } else {//文字
            helper.setText(R.id.tv_square_content, item.getSquare().getDescribe());
            // Text posts have no image to preview, so the post author's avatar thumbnail fills the
            // image slot, with the error drawable as placeholder.
            ImgLoader.loadPlaceholderImage(item.getSquare().getUser().getAvatarThumb(), (ImageView) helper.getView(R.id.iv_img), R.drawable.error);
        }
        // The position is read at click time, so it matches the row even after earlier rows are
        // removed.
        helper.getView(R.id.tv_publish).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.click(v, helper.getLayoutPosition());
            }
        });

    }
}

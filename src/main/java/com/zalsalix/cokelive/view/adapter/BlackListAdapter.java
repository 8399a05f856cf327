/*
 * Binds blocked users in a paged list: avatar, nickname, signature, and an age badge whose
 * background and leading icon depend on isGirl(). A tap on the remove button passes the row's
 * layout position to a listener set through setOnItemChildClickListener. Without a listener, the
 * tap does nothing.
 */
package com.zalsalix.cokelive.view.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.BlackListBean;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Context.getDrawable(int), used below on the app context, needs API 21; this annotation silences
 * lint's API-level check for the class.
 */
@SuppressLint("NewApi")
public class BlackListAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> implements LoadMoreModule {

    private OnItemChildClickListener onItemChildClickListener;

    public BlackListAdapter(int layoutResId, @Nullable List<BlackListBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BlackListBean blackListBean) {

        ImgLoader.loadAvatar(blackListBean.getAvatar(), helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_nickname, blackListBean.getNickname())
                .setText(R.id.tv_des, blackListBean.getSignature())
                .setText(R.id.tv_sex_and_age, blackListBean.getAge())
                .setBackgroundResource(R.id.tv_sex_and_age, blackListBean.isGirl() ? R.drawable.bg_sex_girl : R.drawable.bg_sex_boy);

        // The sex icon is placed as the left compound drawable at its intrinsic size, beside the
        // age text.
        TextView textView = helper.getView(R.id.tv_sex_and_age);
        Drawable drawable = Utils.getApp().getDrawable(blackListBean.isGirl() ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // getLayoutPosition is read at tap time, so the index matches the row as it is currently
        // laid out.
        helper.getView(R.id.tv_remove).setOnClickListener(v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.click(v, helper.getLayoutPosition());
            }
        });
    }

    public interface OnItemChildClickListener {
        void click(View view, int position);
    }
}

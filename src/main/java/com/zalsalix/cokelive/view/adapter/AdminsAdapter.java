/*
 * Lists room admins, showing name, ID, a sex icon, and level and avatar images loaded through
 * Glide. When goodnum is anything other than "0", it overwrites the ID text. A tap on the remove
 * button goes to the listener with the item's position, which getItemPosition finds from the bean.
 */
package com.zalsalix.cokelive.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.AdminsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdminsAdapter extends BaseQuickAdapter<AdminsBean, BaseViewHolder> {

    private OnItemChildClickListener onItemChildClickListener;

    public AdminsAdapter(int layoutResId, @Nullable List<AdminsBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AdminsBean adminsBean) {
        // The default ID line uses getUserId; the goodnum check below may replace it with a
        // different prefix.
        helper.setText(R.id.tv_name, adminsBean.getNicename())
                .setText(R.id.tv_id, "ID：" + adminsBean.getUserId())
                .setImageResource(R.id.iv_sex, adminsBean.isGirl()?R.mipmap.ic_girl_1:R.mipmap.ic_boy_1);

        // The value from getLevel() is handed to Glide as the load source for the level badge.
        Glide.with(getContext())
                .load(adminsBean.getLevel())
                .into((ImageView) helper.getView(R.id.iv_level));

        Glide.with(getContext())
                .load(adminsBean.getAvatar())
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // 显示专用ID
        if (!adminsBean.getGoodnum().equals("0")) {
            helper.setText(R.id.tv_id, "ID:" + adminsBean.getGoodnum());
        }

        // The position is looked up from the bean at tap time, so it follows the item if rows
        // shift after binding.
        helper.getView(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        onItemChildClickListener.onClick(v,getItemPosition(adminsBean));
            }
        });

    }

    public interface OnItemChildClickListener {
        void onClick(View view, int position);
    }
}

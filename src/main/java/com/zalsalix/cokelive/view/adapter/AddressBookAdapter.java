/*
 * Renders a friend list grouped by first letter. Each row shows a nickname and an avatar. A letter
 * header shows only on the first row whose letter matches, found by a linear scan of the data.
 * Taps on the user area go to a listener set through setOnItemChildClickListener, along with the
 * row's adapter position.
 */
package com.zalsalix.cokelive.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.FriendBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddressBookAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    private OnItemChildClickListener onItemChildClickListener;

    public AddressBookAdapter(int layoutResId, @Nullable List<FriendBean> data) {
        super(layoutResId, data);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FriendBean friendBean) {

        String firstLetter = friendBean.getFirstLetter();
        // The header shows only on the first item with a given letter, and matching ignores case.
        // For example, with letters a, A, b at rows 0 to 2, row 0 shows "A", row 1 hides its
        // header and row 2 shows "B".
        if(holder.getLayoutPosition() == findPositionByLetter(firstLetter)){
            holder.setGone(R.id.tv_title,false);
            holder.setText(R.id.tv_title,friendBean.getFirstLetter().toUpperCase());
        }else {
            holder.setGone(R.id.tv_title,true);
        }

        holder.setText(R.id.tv_name,friendBean.getNickname());
        ImgLoader.loadImage(friendBean.getAvatar(),holder.getView(R.id.iv_avatar));
        // The position is read when the tap happens, not at bind time. Taps made before any
        // listener is set are ignored.
        holder.getView(R.id.cl_user).setOnClickListener(v -> {
            if(onItemChildClickListener !=null){
                onItemChildClickListener.onClick(v, holder.getAdapterPosition());
            }
        });

    }

    /**
     * Returns the index of the first item whose first letter equals the argument ignoring case, or
     * -1 if none does. The scan runs over the whole list on every bind.
     */
    public int findPositionByLetter(String letter) {
        for (int i = 0; i < getDataSize(); i++) {
            if (letter.equalsIgnoreCase(getData().get(i).getFirstLetter()))
                return i;
        }
        return -1;
    }

    private int getDataSize() {
        return getData().size();
    }

    public interface OnItemChildClickListener {
        void onClick(View view, int postion);
    }
}

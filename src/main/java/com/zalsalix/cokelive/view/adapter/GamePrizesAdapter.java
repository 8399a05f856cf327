/*
 * Binds each won gift entry to its icon and a two-line label of name and count.
 */
package com.zalsalix.cokelive.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GamePrizesAdapter extends BaseQuickAdapter<InfoEntity.WinGiftListBean, BaseViewHolder> {

    public GamePrizesAdapter(int layoutResId, @Nullable List<InfoEntity.WinGiftListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, InfoEntity.WinGiftListBean item) {
        ImgLoader.loadImage(item.getIcon(),(ImageView) helper.getView(R.id.iv_icon));
        // e.g. name "Rose" and count 3 give "Rose\n×3", placing the multiplier on its own line.
        helper.setText(R.id.tv_name,String.format("%s\n×%s",item.getName(),item.getCount()));
    }
}

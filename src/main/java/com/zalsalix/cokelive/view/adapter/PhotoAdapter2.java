/*
 * Shows a photo grid without drag support. The add item shows a plus image with its delete icon
 * hidden. Each photo shows its delete icon and a local file when set, otherwise a remote
 * thumbnail. Taps go to a caller-set listener, and replaceItem swaps one entry in place.
 */
package com.zalsalix.cokelive.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.PhotoBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoAdapter2 extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {


    public PhotoAdapter2(int layoutResId, @Nullable List<PhotoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoBean item) {
        if (item.isAdd()) {
            ImgLoader.loadResource(R.drawable.img_more, (ImageView) helper.getView(R.id.iv_image));
            helper.setGone(R.id.iv_delete, true);
        } else {
            helper.setGone(R.id.iv_delete, false);
            if (item.getFile()!= null){
                ImgLoader.loadFile(item.getFile(), (ImageView) helper.getView(R.id.iv_image));
            }else {
                ImgLoader.loadImageWithFallback(item.getThumb(), (ImageView) helper.getView(R.id.iv_image), R.drawable.error);
            }
        }
        // Image taps are forwarded only for the add item. The position is read at click time, so
        // it stays correct after earlier photos are removed.
        helper.getView(R.id.iv_image).setOnClickListener(v -> {
            if (clickListener != null && item.isAdd()) {
                clickListener.onAddClick(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onDeleteClick(helper.getAdapterPosition());
            }
        });

    }


    public interface OnItemChildClickListener {
        void onAddClick(int position);
        void onDeleteClick(int position);
    }

    private OnItemChildClickListener clickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.clickListener = onItemChildClickListener;
    }


    /**
     * Removing then inserting at the same index keeps the count, so replacing index 2 of four
     * items still leaves four.
     */
    public void replaceItem(int index, PhotoBean item) {
        remove(index);
        addData(index, item);
    }

}

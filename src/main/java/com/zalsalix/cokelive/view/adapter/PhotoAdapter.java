/*
 * Manages an editable photo grid. An item flagged as add shows a plus image, and other items show
 * a local file when one is set, otherwise a remote thumbnail. The adapter keeps the same list it
 * passes to the base class, so drag moves swap entries in the adapter's own data. The drag
 * callbacks scale a picked-up cell to 1.2 and restore it to 1.0. Delete requests from a swipe or
 * the delete icon go to the listener rather than removing items here.
 */
package com.zalsalix.cokelive.view.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.PhotoBean;
import com.zalsalix.cokelive.util.dragUtil.ItemTouchHelperAdapter;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> implements ItemTouchHelperAdapter {
    private List<PhotoBean> photos;
    public PhotoAdapter(int layoutResId, @Nullable List<PhotoBean> data) {
        super(layoutResId, data);
        this.photos = data;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoBean item) {
        if (item.isAdd()) {
            ImgLoader.loadResource(R.drawable.img_more, (ImageView) helper.getView(R.id.iv_image));
        } else {
            if (item.getFile()!= null){
                ImgLoader.loadFile(item.getFile(), (ImageView) helper.getView(R.id.iv_image));
            }else {
                ImgLoader.loadImageWithFallback(item.getThumb(), (ImageView) helper.getView(R.id.iv_image), R.drawable.error);
            }
        }
        // The delete icon is hidden on every row, so deletion reaches the listener through
        // onItemDelete rather than a tap.
        helper.setGone(R.id.iv_delete, true);
        helper.getView(R.id.iv_image).setOnClickListener(v -> {
            // Only the add item reacts to image taps; photo cells ignore them.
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

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        // Below nine items, neither end of a move may be the last position, which keeps the
        // trailing add item in place. For example, size 5 allows swaps only among positions 0 to
        // 3. At nine, the source may be the last entry but the target may not.
        if (photos.size() == 9) {
            if (fromPosition < photos.size() && toPosition < photos.size() - 1) {
                Collections.swap(photos, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
            }
        } else {
            if (fromPosition < photos.size() - 1 && toPosition < photos.size() - 1) {
                Collections.swap(photos, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
            }
        }
        // The scale is reset after every move attempt, including ones refused above.
        onItemClear(srcHolder);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder srcHolder) {
        // 开始长按滑动，放大动画
        srcHolder.itemView.setScaleX(1.2f);
        srcHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
    }

    @Override
    public void onItemDelete(RecyclerView.ViewHolder srcHolder) {
        int position = srcHolder.getAdapterPosition();
        if (clickListener != null) {
            clickListener.onDeleteClick(position);
        }
    }

    /**
     * The entry is removed and a new one inserted at the same index, so the count is unchanged and
     * observers see a removal then an insertion.
     */
    public void replaceItem(int index, PhotoBean item) {
        remove(index);
        addData(index, item);
    }

}

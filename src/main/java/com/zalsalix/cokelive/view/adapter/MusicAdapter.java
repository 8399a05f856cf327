/*
 * Renders a music list in one of two modes fixed at construction. Edit mode marks the playing
 * track with an animated or static icon and shows a close button; browse mode shows a download
 * button only for tracks not yet collected. The playing row is tracked by an index and a flag
 * shared by convert, remove, setPlayingPosition and stopPlaying. Taps on the close/download button
 * go to a caller-set listener with the row's current layout position.
 */
package com.zalsalix.cokelive.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> implements LoadMoreModule {
    private boolean editMode = false;

    public MusicAdapter(int layoutResId, @Nullable List<MusicBean> data, boolean editMode) {
        super(layoutResId, data);
        this.editMode = editMode;
    }

    @Override
    public void remove(int position) {
        // Removing a row shifts the playing index. Removing the playing row clears the flag and
        // resets the index to 0, and removing an earlier row decrements it: playing at 5, removing
        // 2 leaves it at 4. Later rows leave it unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == playingPosition) {
            playing = false;
            playingPosition = 0;
        } else if (position < playingPosition) {
            playingPosition--;
        }
        super.remove(position);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_singer, item.getAuthor());

        if (editMode) {
            helper.setImageResource(R.id.iv_close_or_download, R.mipmap.ic_music_close);
            // 可编辑模式下，如果是正在播放的音乐，显示正在播放图标
            if (playingPosition == helper.getLayoutPosition()) {
                helper.setGone(R.id.iv_icon, false);
                // 如果是正在播放的，显示正在播放图标
                if (playing) {
                    ImgLoader.loadResourceBitmap(R.mipmap.gif_playing, (ImageView) helper.getView(R.id.iv_icon));
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#869CFA"));
                    // 如果是停止播放的，显示静态图标
                } else {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.gif_playing)
                            .setTextColor(R.id.tv_name, Utils.getColor2(R.color.colorTextBlack));
                }
            } else {
                helper.setGone(R.id.iv_icon, true)
                        .setTextColor(R.id.tv_name, Utils.getColor2(R.color.colorTextBlack));
            }
        } else {
            // Outside edit mode the button disappears once the item reports it is collected;
            // markCollected sets that flag and rebinds just that row.
            if (!item.isCollect()) {
                helper.setImageResource(R.id.iv_close_or_download, R.mipmap.ic_download);
                helper.setGone(R.id.iv_close_or_download, false);
            } else {
                helper.setGone(R.id.iv_close_or_download, true);
            }
        }
        // A new listener is attached on each bind and reads the layout position only when clicked,
        // so the reported index stays right after rows are removed or moved.
        helper.getView(R.id.iv_close_or_download).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onclick(view, helper.getLayoutPosition());
            }
        });
    }

    /**
     * 正在播放音乐的位置
     */
    private int playingPosition = 0;
    /**
     * 当前音乐是否正在播放
     */
    private boolean playing;

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
        // Setting a position always marks it as playing and repaints every row. This lets both the
        // old and new playing rows update. stopPlaying clears only the flag and keeps the index,
        // so that row shows the static icon.
        playing = true;
        notifyDataSetChanged();
    }

    /**
     * item的交互监听
     */
    private OnItemChildClickListener clickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.clickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onclick(View view, int position);
    }

    public void markCollected(int position) {
        MusicBean item = getItem(position);
        if (item != null) {
            item.setIsCollect("1");
            notifyItemChanged(position);
        }
    }

    public void stopPlaying() {
        playing = false;
        notifyDataSetChanged();
    }
}

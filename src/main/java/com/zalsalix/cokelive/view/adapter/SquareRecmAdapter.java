/*
 * Binds each square post to a feed row showing user info, text with expand and collapse toggles,
 * like state, a video cover or image grid, and a level badge. Taps on images open a full-screen
 * viewer, and other taps go out to the listener set through setItemChildClickListener. The text's
 * line count is measured once in a pre-draw pass and stored on the item through setTextLines, so a
 * later bind of the same item can decide truncation at once. Implementing LoadMoreModule turns on
 * the base adapter's load-more support for paging.
 */
package com.zalsalix.cokelive.view.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.widget.bigimagelooker.BigImageLookerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SquareRecmAdapter extends BaseQuickAdapter<SquareListEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives taps on the more button, avatar, chat button, video cover and like area, with the
     * row's layout position; when it is null those taps do nothing beyond the like toggle's own
     * row update.
     */
    private OnItemChildClickListener itemChildClickListener;

    public SquareRecmAdapter(int layoutResId, @Nullable List<SquareListEntity> data,int viewType) {
        super(layoutResId, data);
    }

    public void setItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    /**
     * Called for each row as it is bound, often on a recycled holder, so most visibility states
     * below are set in both branches to clear whatever the previous item left behind.
     */
    @Override
    protected void convert(@NotNull final BaseViewHolder holder, final SquareListEntity item) {
        holder.setText(R.id.tv_name, item.getUser().getNickname())
                .setText(R.id.tv_time, DateUtils.formatTimestamp(item.getCreatetime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_age, item.getUser().getAge())
                .setText(R.id.tv_location, item.getArea())
                .setText(R.id.tv_like, item.getZan())
                .setText(R.id.tv_comment, item.getComment())
                .setText(R.id.tv_level, item.getUser().getLevel());

        // Sex "2" selects the girl icon; any other value gets the boy icon.
        ImgLoader.loadResource(item.getUser().getSex().equals("2")?R.drawable.ic_girl1: R.drawable.ic_boy1,
                (ImageView) holder.getView(R.id.iv_sex));
        final TextView tv_content = holder.getView(R.id.tv_content);
        final TextView tv_zhankai = holder.getView(R.id.tv_zhankai);
        final TextView tv_shouqi = holder.getView(R.id.tv_shouqi);
        // Both toggles start hidden and the line limits are reset because a recycled holder may
        // still carry another post's expanded or truncated state.
        tv_zhankai.setVisibility(View.GONE);
        tv_shouqi.setVisibility(View.GONE);
        String  ctr=item.getDescribe();;
        // Turns literal backslash-n sequences into real line breaks, e.g. "a\\nb" becomes two
        // lines, which also changes the line count measured below.
        ctr = ctr.replace("\\n","\n");
        tv_content.setText(ctr);
        tv_content.setMinLines(0);
        tv_content.setMaxLines(Integer.MAX_VALUE);
        // A count stored by an earlier bind decides truncation right away: more than 5 lines clips
        // the text to 5 with an ellipsis and shows the expand toggle.
        if (item.getTextLines()>5){
            tv_content.setMaxLines(5);
            tv_content.setEllipsize(TextUtils.TruncateAt.END);
            holder.setGone(R.id.tv_zhankai,false);
        }else{
            holder.setGone(R.id.tv_zhankai,true)
                    .setGone(R.id.tv_shouqi,true);
        }
        // Zero means not measured yet; the line count is only known after layout, so it is read in
        // a one-shot pre-draw callback.
        if (item.getTextLines()==0){
            holder.getView(R.id.tv_content).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the callback runs once for this bind instead of before
                    // every frame.
                    holder.getView(R.id.tv_content).getViewTreeObserver().removeOnPreDrawListener(this);
                    int lineCount = tv_content.getLineCount();
                    // Keeps any count already stored on the item from being overwritten by this
                    // measurement.
                    if(item.getTextLines()==0)
                    item.setTextLines(lineCount);
                    if (item.getTextLines() >5) {
                        tv_content.setMaxLines(5);
                        tv_content.setEllipsize(TextUtils.TruncateAt.END);
                        holder.setGone(R.id.tv_zhankai, false);
                            holder.setGone(R.id.tv_shouqi, true);
                    } else {
                        // Caps the view at the measured count, e.g. 3 lines stays 3.
                        tv_content.setMaxLines(lineCount);
                            holder.setGone(R.id.tv_zhankai, true);
                            holder.setGone(R.id.tv_shouqi, true);
                    }
                    // Returning false cancels this frame's drawing so the next frame shows the new
                    // line limit and toggle state.
                    return false;
                }
            });
        }

        // Expand sets the max lines to the stored count and swaps in the collapse toggle.
        tv_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) holder.getView(R.id.tv_content)).setMaxLines(item.getTextLines());
                LogUtil.log("cany"+holder.getLayoutPosition()+":"+item.getTextLines());
                holder.setGone(R.id.tv_zhankai, true)
                        .setGone(R.id.tv_shouqi, false);
            }
        });
        tv_shouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_content = ((TextView) holder.getView(R.id.tv_content));
                // Collapse fixes the height at exactly 5 lines with an ellipsis and brings the
                // expand toggle back.
                tv_content.setLines(5);
                tv_content.setEllipsize(TextUtils.TruncateAt.END);
                holder.setGone(R.id.tv_zhankai, false);
                holder.setGone(R.id.tv_shouqi, true);
            }
        });

        // Ifzan 1 shows iv_like2 and hides iv_like; the like-area click below reads iv_like's
        // visibility to flip this state.
        if (item.getIfzan()==1){
            holder.setGone(R.id.iv_like,true).setGone(R.id.iv_like2,false);
        }else {
            holder.setGone(R.id.iv_like,false).setGone(R.id.iv_like2,true);
        }
        ImgLoader.loadAvatar(item.getUser().getAvatarThumb(), (ImageView) holder.getView(R.id.iv_avatar));
        // Hides the chat button when the post's uid matches the uid stored in SPHelper.
        if (item.getUid().equals(SPHelper.getUid())) {
            holder.setGone(R.id.tv_chat, true);
        } else {
            holder.setGone(R.id.tv_chat, false);
        }
        // A video post hides both image layouts and shows the cover with a play button; without a
        // cover the empty path is still passed to the loader rather than skipping the load.
        if (!TextUtils.isEmpty(item.getVideo())) {
            holder.setGone(R.id.rv_img_list,true).setGone(R.id.iv_single_img,true).setGone(R.id.iv_img,false).setGone(R.id.iv_play_btn,false);
            ImageView video = holder.getView(R.id.iv_img);
            if (!TextUtils.isEmpty(item.getImg())) {
                ImgLoader.loadEmptySearchImage(item.getImg(), video);
            } else {
                ImgLoader.loadEmptySearchImage("", video);
            }
        }else {
            holder.setGone(R.id.iv_img,true).setGone(R.id.iv_play_btn,true);
        }

        // Looks the user's level up in the local star-rating table; a match loads its thumb into
        // the level badge.
        StarRaingEntity starRaingEntity = DbHelper.queryStarRaingById(item.getUser().getLevel());
        if (starRaingEntity != null) {
            holder.setGone(R.id.iv_level,false);
            ImgLoader.loadImage(starRaingEntity.getThumb(),(ImageView) holder.getView(R.id.iv_level));
            // The badge is hidden only when the user's isNew is present, isMengxin is false and
            // the level is "0".
            if(item.getUser().getIsNew()==null||item.getUser().getIsNew().isMengxin()||!item.getUser().getLevel().equals("0"))
                holder.setGone(R.id.iv_level,false);
            else
                holder.setGone(R.id.iv_level,true);
        } else {
            // No match: the empty path is still loaded into the badge and the badge is hidden.
            ImgLoader.loadImage("",(ImageView) holder.getView(R.id.iv_level));
            holder.setGone(R.id.iv_level,true);
        }
        // Level "0" hides the numeric level text, and the badge then follows the post's own isNew
        // instead of the user's, replacing the decision made above.
        if (item.getUser().getLevel().equals("0")){
            holder.setGone(R.id.tv_level,true);
            if(item.getIsNew()==null||item.getIsNew().isMengxin())
                holder.setGone(R.id.iv_level,false);
            else
                holder.setGone(R.id.iv_level,true);
        }else {
            holder.setGone(R.id.tv_level,false);
        }
        // Runs after the text setup, so an empty description hides the content view whatever the
        // truncation branches chose.
        if (TextUtils.isEmpty(item.getDescribe())) {
            holder.setGone(R.id.tv_content, true);
        } else {
            holder.setGone(R.id.tv_content,false);
        }

        if (TextUtils.isEmpty(item.getArea())) {
            holder.setGone(R.id.iv_location, true);
            holder.setGone(R.id.tv_location,true);
        } else {
            holder.setGone(R.id.iv_location, false);
            holder.setGone(R.id.tv_location,false);
        }
        // The comma-separated img field becomes the image list, e.g. "a.jpg,b.jpg" gives two
        // entries; the click listeners below read this list.
        List<String> imgs = new ArrayList<>();
        // Posts of type "video" skip the whole image section.
        if (!item.getType().equals("video")) {
            if (!TextUtils.isEmpty(item.getImg())) {
                imgs.addAll(Arrays.asList(item.getImg().split(",")));
                holder.setGone(R.id.rv_img_list, false);
            } else {
                holder.setGone(R.id.rv_img_list, true);
            }
            RecyclerView rv_img_list = holder.getView(R.id.rv_img_list);
            final ImageView iv_single_img = holder.getView(R.id.iv_single_img);

            // Exactly one image goes to the single-image view instead of the grid; any other
            // count, zero included, shows the grid and hides both single-image views, overriding
            // the visibility set just above.
            if (imgs.size() == 1) {
                holder.setGone(R.id.rv_img_list, true).setGone(R.id.iv_single_img, false);
                ImgLoader.loadEmptySearchImage(imgs.get(0), iv_single_img);
            } else {
                holder.setGone(R.id.rv_img_list, false).setGone(R.id.iv_single_img, true).setGone(R.id.iv_single_img2, true);

            }
            // Two or four images use two columns, e.g. 4 gives a 2x2 block; other counts use
            // three, e.g. 5 gives rows of 3 and 2. Vertical scrolling is disabled so the grid
            // never scrolls inside its row.
            if (imgs.size() == 2 || imgs.size() == 4) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rv_img_list.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rv_img_list.setLayoutManager(layoutManager);
            }

            // Opens the viewer at position 0 with only the first image, passing the same path as
            // its title.
            iv_single_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), BigImageLookerActivity.class);
                    ArrayList<String> srcPahList = new ArrayList<>();
                    ArrayList<String> titleList = new ArrayList<>();
                    srcPahList.add(imgs.get(0));
                    titleList.add(imgs.get(0));
                    intent.putExtra("pos", 0);
                    intent.putStringArrayListExtra("imgPaths", srcPahList);
                    intent.putStringArrayListExtra("titles", titleList);
                    getContext().startActivity(intent);
                }
            });
            // A new inner adapter over this row's image list is created on every bind.
            final BaseQuickAdapter<String, BaseViewHolder> imgAdapter =
                    new ImgAdapter(R.layout.item_img, imgs);
            rv_img_list.setAdapter(imgAdapter);

            // Tapping a grid cell opens the viewer at that cell's index, with the full list as
            // both paths and titles.
            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    Intent intent = new Intent(getContext(), BigImageLookerActivity.class);
                    ArrayList<String> srcPahList = new ArrayList<>();
                    ArrayList<String> titleList = new ArrayList<>();
                    srcPahList.addAll(imgs);
                    titleList.addAll(imgs);
                    intent.putExtra("pos", position);
                    intent.putStringArrayListExtra("imgPaths", srcPahList);
                    intent.putStringArrayListExtra("titles", titleList);
                    getContext().startActivity(intent);
                }
            });
        }

        // These handlers pass the tapped view and holder.getLayoutPosition() read at tap time, so
        // the position stays current if rows shift after binding.
        holder.getView(R.id.iv_more).setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.click(v, holder.getLayoutPosition());
            }
        });

        holder.getView(R.id.iv_avatar).setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.click(v, holder.getLayoutPosition());
            }
        });

        holder.getView(R.id.tv_chat).setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.click(v, holder.getLayoutPosition());
            }
        });

        holder.getView(R.id.iv_img).setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.click(v, holder.getLayoutPosition());
            }
        });
        final TextView tv_like=holder.getView(R.id.tv_like);
        // Flips the icons and changes the shown count by one before notifying the listener, e.g. 7
        // becomes 8 when iv_like was showing; a visible iv_like means not liked yet.
        holder.getView(R.id.ll_like).setOnClickListener(v -> {
            if(holder.getView(R.id.iv_like).isShown()){
                holder.setGone(R.id.iv_like,true).setGone(R.id.iv_like2,false);
                tv_like.setText(""+(Integer.parseInt(tv_like.getText().toString())+1));
            }else{
                holder.setGone(R.id.iv_like,false).setGone(R.id.iv_like2,true);
                tv_like.setText(""+(Integer.parseInt(tv_like.getText().toString())-1));
            }
            if (itemChildClickListener != null) {
                itemChildClickListener.click(v, holder.getLayoutPosition());
            }
        });
    }

    /**
     * Callback for row taps that the adapter passes on instead of handling itself.
     */
    public interface OnItemChildClickListener {
        void click(View v, int pos);
    }

}

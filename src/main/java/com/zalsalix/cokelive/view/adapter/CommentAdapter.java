/*
 * Binds each CommentEntity to a comment row showing nickname, formatted time, like count,
 * HTML-rendered content with an optional @name prefix, avatar, reply summary and like state, and
 * implements LoadMoreModule so the library's paging can be attached. A click on the avatar opens
 * the author's home page through ActivityHelper. Clicks on the reply area and the like area both
 * go to the one OnItemChildClickListener with the row's layout position. A like click only flips
 * the icons and count in the views before notifying; the bound CommentEntity is not changed here.
 */
package com.zalsalix.cokelive.view.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：评论【广场】适配类
 */
public class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Shared by the reply and like click handlers; while null, those clicks only update the row's
     * views.
     */
    private OnItemChildClickListener childClickListener;

    public CommentAdapter(int layoutResId, @Nullable List<CommentEntity> data, String type) {
        super(layoutResId, data);
    }

    public void setChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CommentEntity item) {
        // tv_like receives the raw zan string, and the like click handler later parses this same
        // text as an integer.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, DateUtils.formatTimestamp(item.getCreatetime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_like, item.getZan());
        TextView appCompatTextView = helper.getView(R.id.tv_content);
        // With a mention, the name is wrapped in a colored font tag ahead of the content, e.g.
        // atName "abc" and content "hello" give "<font ...>@abc</font> hello".
        if (!TextUtils.isEmpty(item.getAtName())) {
            String content = String.format("<font color='#02397A'>@%s</font> %s", item.getAtName(), item.getContent());
            // The flags overload of Html.fromHtml exists from API 24; earlier releases only have
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                appCompatTextView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                appCompatTextView.setText(Html.fromHtml(content));
            }
        } else {
            // Without a mention the content is still parsed as HTML, so any tags in it render as
            // markup.
            appCompatTextView.setText(Html.fromHtml(item.getContent()));
        }
        ImgLoader.loadAvatar(item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.getInstance().openUserHome(getContext(), item.getUid());
            }
        });

        // The reply area is hidden when reNum is null, empty or "0"; e.g. "5" shows it with the
        // label "共5条回复 >".
        if (TextUtils.isEmpty(item.getReNum()) || item.getReNum().equals("0")) {
            helper.setGone(R.id.ll_response, true);
        } else {
            helper.setGone(R.id.ll_response, false);
            helper.setText(R.id.tv_res, String.format("共%s条回复 >", item.getReNum()));
        }

        // The position is read at click time with getLayoutPosition, so it stays current after
        // rows move.
        helper.getView(R.id.ll_response).setOnClickListener(v -> {
            if (childClickListener != null)
                childClickListener.click(v, helper.getLayoutPosition());
        });
        // ifZan 1 hides iv_like and shows iv_like2; any other value does the reverse.
        if (item.getIfZan() == 1) {
            helper.setGone(R.id.iv_like, true).setGone(R.id.iv_like2, false);
        } else {
            helper.setGone(R.id.iv_like, false).setGone(R.id.iv_like2, true);
        }
        TextView tvLike = helper.getView(R.id.tv_like);
        helper.getView(R.id.ll_like).setOnClickListener(v -> {
            // A visible iv_like is the state bound for ifZan != 1; clicking swaps to iv_like2 and
            // adds one to the shown count (e.g. "12" becomes "13"), otherwise it swaps back and
            // subtracts one. tv_like must hold a plain integer, or Integer.parseInt throws.
            if (helper.getView(R.id.iv_like).isShown()) {
                helper.setGone(R.id.iv_like, true).setGone(R.id.iv_like2, false);
                tvLike.setText("" + (Integer.parseInt(tvLike.getText().toString()) + 1));
            } else {
                helper.setGone(R.id.iv_like, false).setGone(R.id.iv_like2, true);
                tvLike.setText("" + (Integer.parseInt(tvLike.getText().toString()) - 1));
            }
            // The listener runs after the views are updated, so it sees the new icon state.
            if (childClickListener != null)
                childClickListener.click(v, helper.getLayoutPosition());
        });
    }

    /**
     * Receives the clicked view (ll_response or ll_like), letting one callback tell the two areas
     * apart.
     */
    public interface OnItemChildClickListener {
        void click(View view, int position);
    }
}

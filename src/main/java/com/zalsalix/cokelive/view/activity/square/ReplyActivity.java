/*
 * Shows one comment with its replies and lets the user like it, reply to it or to one of its
 * replies, copy a reply, or delete one. Every action goes through a PSquareDetail presenter, and
 * the results come back through the ISquareDetail.View callbacks. initPresenter reads the comment
 * from the intent extras and fills the header; initData and every later load use that comment's
 * id. Replies arrive page by page in showComments, which creates or refreshes the adapter and sets
 * its listeners again on each load. Fields shared across methods (likeMode, page, hasMore,
 * parentId, replyUid, replyNickname, selectedPosition) decide how a later callback or send treats
 * its result.
 */
package com.zalsalix.cokelive.view.activity.square;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ISquareDetail;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.presenter.PSquareDetail;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.CommentAdapter;
import com.zalsalix.cokelive.view.dialog.CommentDialog;
import com.zalsalix.cokelive.view.dialog.ReplyListDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReplyActivity extends BaseMvpActivity<PSquareDetail> implements ISquareDetail.View {

    RecyclerView rvReply;
    TextView tvTitle;
    TextView tvTime;
    TextView tvName;
    TextView tvContent;
    ImageView ivAvatar;
    TextView tvLike;
    ImageView ivLike;
    ImageView ivLike2;
    EditText etComment;
    EasyConstraintLayout vBottom;

    /**
     * The parent comment taken from the extras. Its id keys every reply load and like, and its sid
     * goes with each reply sent.
     */
    private CommentEntity comment;
    //评论
    private List<CommentEntity> comments = new ArrayList<>();
    private BaseLoadMoreModule loadMoreModule;
    private CommentAdapter commentAdapter;
    /**
     * Set to the parent comment's id in initPresenter and passed with every reply.
     */
    private String parentId = "";
    /**
     * Uid of the reply picked through the menu. It is cleared when the sent text lacks the
     * matching "@" prefix, so that reply is addressed to the parent only.
     */
    private String replyUid = "";
    private String likeType = "comment";
    /**
     * 1 after a header like, 2 after a row like. showDetailMessage updates the header counter only
     * for 1.
     */
    int likeMode = 1;
    /**
     * Last page requested. Every full reload sets it back to 1, so showComments replaces the list
     * instead of appending to it.
     */
    int page = 1;
    /**
     * Becomes false once a load returns fewer than 10 replies; the load-more listener then ends
     * paging instead of requesting more.
     */
    private boolean hasMore = true;
    private CommentDialog commentDialog = new CommentDialog();
    //点击了哪一行
    private int selectedPosition = 0;


    @Override
    protected PSquareDetail createPresenter() {
        return new PSquareDetail(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reply_list;
    }

    @Override
    protected void initData() {
        presenter.loadComments(comment.getId(), 1);
        page = 1;
    }

    //点击事件
    protected void onClick(View v) {
        // Branches on the tapped view's id. ll_close finishes, ll_like likes the header comment,
        // tv_send sends a reply, and iv_refresh reloads the first page.
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            //点赞
            case R.id.ll_like:
                // likeMode is set before the request so showDetailMessage knows to flip the header
                // icon and counter.
                likeMode = 1;
                presenter.commentSquare(comment.getId(), "comment");
                break;
            //回复
            case R.id.tv_send:
                // This local shadows the comment field, so the lines below reach the parent
                // through this.comment.
                String comment = etComment.getText().toString();
                String content;
                int length = comment.length();
                // A reply started from the menu starts with "@ " plus replyNickname, so nickname
                // length + 2 skips the prefix. The two spaces after the name stay and are removed
                // by trim() below. Typing a leading "@" by hand without a chosen nickname leaves
                // replyNickname null; such text, or a prefix cut short, is sent as it stands.
                if (comment.startsWith("@") && replyNickname != null && length >= replyNickname.length() + 2) {
                    //去掉前缀
                    content = comment.substring(replyNickname.length() + 2, length);
                } else {
                    // Text without a valid prefix is sent as typed, and the reply target is
                    // dropped.
                    content = etComment.getText().toString();
                    replyUid = "";
                }
                // Example: with replyNickname "Amy", the text "@ Amy  " loses its first 5
                // characters and leaves "  ", which trims to empty and is rejected here.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtil.show("评论不能为空！");
                    return;
                }
                // The limit counts the trimmed body. The field itself is already capped at 200 by
                // the watcher, prefix included.
                if (content.trim().length() > 200) {
                    ToastUtil.show("评论长度不能超过200字！");
                    return;
                }
                // Sends the parent's sid, the body, parentId and replyUid; on success,
                // showCommentResult clears the field and reloads.
                presenter.reportSquare(this.comment.getSid(), content, parentId, replyUid);
                break;
            case R.id.iv_refresh:
                presenter.loadComments(this.comment.getId(), 1);
                page = 1;
                break;
            default:
                break;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The parent comment travels as a Parcelable under the key "commentEntity".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            comment = bundle.getParcelable("commentEntity");
        }
        //设置状态栏透明
        StatusBarUtil.setStatusBarColor(this, R.color.TRANSPARENT);
        // The header shows the reply count, avatar, creation time as "yyyy-MM-dd HH:mm", text,
        // author name and like count.
        tvTitle.setText(String.format("共%s条回复", comment.getReNum()));
        ImgLoader.loadAvatar(comment.getAvatar(), ivAvatar);//用户头像
        tvTime.setText(DateUtils.formatTimestamp(comment.getCreatetime(), "yyyy-MM-dd HH:mm"));
        tvContent.setText(comment.getContent());
        tvName.setText(comment.getNickname());
        // The like count is kept only as text here; showDetailMessage parses it back to an int to
        // move it by one.
        tvLike.setText(comment.getZan());
        parentId = comment.getId();
        // An ifZan of 1 means the comment is already liked, so the liked icon ivLike2 shows. The
        // two icons are kept in opposite visibility, and showDetailMessage reads which one is
        // shown.
        if (comment.getIfZan() == 1) {
            ivLike2.setVisibility(View.VISIBLE);
            ivLike.setVisibility(View.GONE);
        } else {
            ivLike2.setVisibility(View.GONE);
            ivLike.setVisibility(View.VISIBLE);
        }

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text past 200 characters is cut from index 200 to the end.
                if (s.length() > 200) {
                    // Deleting from the Editable fires afterTextChanged again with length 200, and
                    // that second pass takes the else branch.
                    s.delete(200, s.length());
                    ToastUtil.show("内容不能超过200字");
                } else {
                    etComment.setEnabled(true);
                }
            }
        });
    }


    /**
     * Set together with replyUid from the menu and kept until another row is chosen. While it is
     * set, a send whose text starts with "@" strips a prefix of this nickname's length.
     */
    private String replyNickname;


    @Override
    public void showDeleteResult(String result) {
        // After a delete, the first page is loaded again so the removed reply disappears.
        presenter.loadComments(comment.getId(), 1);
        page = 1;
    }

    @Override
    public void showDetailMessage(String result) {
        // The same request both likes and unlikes, so the visible icon picks the direction. For
        // example, a count of "5" with ivLike shown becomes "6" and switches to the liked icon.
        // Row likes (likeMode 2) change nothing here.
        if (likeMode == 1) {
            if (ivLike.isShown()) {
                ivLike2.setVisibility(View.VISIBLE);
                ivLike.setVisibility(View.GONE);
                int num = Integer.parseInt(tvLike.getText().toString()) + 1;
                tvLike.setText(num + "");
            } else {
                int num = Integer.parseInt(tvLike.getText().toString()) - 1;
                tvLike.setText(num + "");
                ivLike2.setVisibility(View.GONE);
                ivLike.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDetailError(String result) {
    }

    @Override
    public void showResponse(ResponseBean response) {

    }

    @Override
    public void showSquare(SquareListEntity entity) {

    }

    @Override
    public void showCommentResult(String result) {
        // A successful send empties the field and reloads page 1; toggleSoftInput then flips the
        // keyboard state, normally closing it.
        etComment.setText("");
        presenter.loadComments(comment.getId(), 1);
        page = 1;
        ToastUtil.show("已发送！");
        InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethod != null) {
            inputMethod.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showAttentionResult(SetAttentionBean bean) {

    }

    @Override
    public void showUserHomePage(UserHomePageBean bean) {

    }

    @Override
    public void showComments(CommentEntity[] commentEntities) {
        // The adapter receives this new list. The item click listener and row actions read the
        // adapter's full data, while comments holds only the last page loaded.
        comments = new ArrayList<>(Arrays.asList(commentEntities));
        // The first call builds the adapter with the parent's uid and an empty view. Later calls
        // replace the data on page 1 or append it for other pages, then mark the load-more as
        // complete.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(R.layout.item_comment, comments, comment.getUid());
            commentAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvReply.setAdapter(commentAdapter);
            loadMoreModule = commentAdapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) {
                commentAdapter.replaceData(comments);
            } else {
                commentAdapter.addData(comments);
            }
            loadMoreModule.loadMoreComplete();
        }
        // A page of 10 keeps paging on; a page of 7 stops it, so the next load-more trigger calls
        // loadMoreEnd without sending a request.
        hasMore = !(commentEntities.length < 10);
        // The listener is set again on every load and reads page and hasMore when it fires, not
        // when it was set.
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                presenter.loadComments(comment.getId(), page);
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedPosition = position;
                // The menu offers the owner's actions only when the row author's uid matches the
                // signed-in uid from SPHelper.
                if (commentAdapter.getData().get(position).getUid().equals(SPHelper.getUid())) {
                    showCommentMenu(true);
                } else {
                    showCommentMenu(false);
                }
            }
        });

        // A row like uses likeMode 2, so the header counter stays untouched; ll_response opens
        // that row's own reply list.
        commentAdapter.setChildClickListener(new CommentAdapter.OnItemChildClickListener() {
            @Override
            public void click(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_like:
                        likeType = "comment";
                        likeMode = 2;
                        presenter.commentSquare(commentAdapter.getData().get(position).getId(), likeType);
                        break;
                    case R.id.ll_response:
                        ReplyListDialog.newInstance().setComment(commentAdapter.getData().get(position))
                                .showDialog(getSupportFragmentManager());
                        break;
                }
            }
        });
    }

    /**
     * Each call builds a fresh CommentDialog and stores it in the field, so the dismiss calls in
     * the listener act on the dialog just shown.
     */
    private void showCommentMenu(boolean isOwn) {
        commentDialog = CommentDialog.newInstance();
        commentDialog.setSelf(isOwn).setListener(new CommentDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_reply:
                        //回复
                        commentDialog.dismiss();
                        // The row's uid and nickname are stored so a later send can address the
                        // reply and strip the "@" prefix by the nickname's length.
                        replyUid = commentAdapter.getData().get(selectedPosition).getUid();
                        replyNickname = commentAdapter.getData().get(selectedPosition).getNickname();
                        etComment.requestFocus();
                        // The field gets a colored "@ nickname" followed by two spaces, and the
                        // cursor moves to its end so typing continues after the prefix.
                        etComment.setText(Html.fromHtml("<font color=\"#02397A\">@ " + commentAdapter.getData().get(selectedPosition).getNickname() + "</font>  "));
                        etComment.setSelection(etComment.getText().length());

                        InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethod != null) {
                            inputMethod.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        }
                        break;
                    case R.id.tv_copy:
                        //复制
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the row's plain content to the clipboard under the label "Label".
                        ClipData myClip = ClipData.newPlainText("Label", commentAdapter.getData().get(selectedPosition).getContent());
                        myClipboard.setPrimaryClip(myClip);
                        ToastUtil.show("已复制");
                        commentDialog.dismiss();

                        break;
                    case R.id.tv_delete:
                        //删除
                        TipsDialog.newInstance().setContent("是否删除该条评论？").setOnConfirmCallback(() -> {
                            presenter.likeSquare(commentAdapter.getData().get(selectedPosition).getId());
                            commentDialog.dismiss();
                        }).showDialog(getSupportFragmentManager());

                        break;
                }
            }
        }).showDialog(getSupportFragmentManager());
    }
}

/*
 * Shows a bottom sheet dialog with one comment and a paged list of its replies. From it the user
 * can like the comment, reply, copy or delete replies, and open a nested reply dialog for any
 * reply. Callers must pass the comment in with setComment before showing, because initView and
 * every load read it directly. The PSquareDetail presenter does the requests: initStatusBar, the
 * refresh button, a sent reply and a delete result each reload page 1 through loadComments, and
 * the callbacks showComments, showDetailMessage and showCommentResult update the list, the like
 * counter and the input box. The fields page, hasMore, likeMode, replyUid and replyNickname carry
 * state from a user action to the presenter callback that answers it.
 */
package com.zalsalix.cokelive.view.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.base.fragment.BaseMvpDialogFragment;
import com.zalsalix.cokelive.contract.ISquareDetail;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.presenter.PSquareDetail;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.CommentAdapter;
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ReplyListDialog extends BaseMvpDialogFragment<PSquareDetail> implements ISquareDetail.View {

    ImageView ivLike2;
    ImageView ivLike;
    TextView tvLike;
    private CommentAdapter commentAdapter;
    private CommentEntity comment;
    /**
     * Holds only the page most recently delivered to showComments, not the whole visible list; the
     * adapter's own data keeps the accumulated rows.
     */
    private List<CommentEntity> comments = new ArrayList<>();
    /**
     * Parent comment id sent with each reply; initView takes it from comment.
     */
    private String commentId = "";
    /**
     * Uid of the reply being answered. The reply menu sets it, and tv_send clears it when the
     * input no longer starts with "@".
     */
    private String replyUid = "";
    private String likeType = "comment";
    int likeMode = 1; // 1：主评论点赞，2：回复点赞
    /**
     * 1-based page number of the last loadComments request; showComments reads it to choose
     * between replacing and appending rows.
     */
    int page = 1;
    /**
     * Becomes false once a page arrives with fewer than 10 rows, after which a load-more request
     * ends instead of fetching.
     */
    private boolean hasMore = true;

    private BaseLoadMoreModule loadMoreModule;

    TextView tvTitle;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvTime;
    TextView tvContent;
    RecyclerView rvReply;
    EditText etComment;
    EasyConstraintLayout vBottom;

    /**
     * Replaced by a fresh instance each time showCommentMenu runs; the menu's listener dismisses
     * through this field.
     */
    private CommentDialog commentDialog = new CommentDialog();
    /**
     * Adapter position of the last tapped reply; the copy, reply and delete menu actions all read
     * the row at this position.
     */
    private int selectedPosition = 0;

    /**
     * Nickname that the reply action inserts after "@"; tv_send uses its length to strip that
     * prefix.
     */
    private String replyNickname;

    public static ReplyListDialog newInstance() {
        return new ReplyListDialog();
    }

    @Override
    protected void initView() {
        super.initView();
        // comment must already be set through setComment; if it is null, this line throws a
        // NullPointerException.
        tvTitle.setText(String.format("%s条回复", comment.getReNum()));
        ImgLoader.loadAvatar(comment.getAvatar(), ivAvatar);
        tvTime.setText(DateUtils.formatTimestamp(comment.getCreatetime(), "yyyy-MM-dd HH:mm"));
        tvContent.setText(comment.getContent());
        tvName.setText(comment.getNickname());
        tvLike.setText(comment.getZan());
        commentId = comment.getId();

        // The filled icon ivLike2 and the outline icon ivLike are kept mutually exclusive.
        // showDetailMessage later reads ivLike's visibility to tell whether a like tap added or
        // removed a like.
        if (comment.getIfZan() == 1) {
            ivLike2.setVisibility(View.VISIBLE);
            ivLike.setVisibility(View.GONE);
        } else {
            ivLike2.setVisibility(View.GONE);
            ivLike.setVisibility(View.VISIBLE);
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            // Pans the window so the focused input stays visible when the keyboard opens, instead
            // of resizing the layout.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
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
                // Cuts input back to 200 characters, deleting the excess just before the cursor;
                // a paste of 250 characters ending at the cursor leaves 200.
                if (s.length() > 200) {
                    int end = etComment.getSelectionEnd();
                    s.delete(Math.max(0, end - (s.length() - 200)), end);
                    ToastUtil.show("内容不能超过200字");
                } else {
                    etComment.setEnabled(true);
                }
            }
        });
    }

    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh: {
                // Resets paging so showComments replaces the rows rather than appending them.
                page = 1;
                presenter.loadComments(comment.getId(), 1);
                break;
            }
            case R.id.ll_close: {
                dismiss();
                break;
            }
            case R.id.ll_like: {
                // likeMode 1 makes showDetailMessage update the header counter when the presenter
                // answers.
                likeMode = 1;
                presenter.commentSquare(comment.getId(), "comment");
                break;
            }
            case R.id.tv_send: {
                String content;
                String src = etComment.getText().toString();
                int srcLen = src.length();
                // The text counts as a reply only if it still begins with "@" and is long enough
                // to hold the prefix. The prefix is the nickname length plus 2, so for nickname
                // "Ann" the first 5 characters ("@ Ann") are dropped.
                if (src.startsWith("@") && replyNickname != null && srcLen >= replyNickname.length() + 2) {
                    content = src.substring(replyNickname.length() + 2, srcLen);
                } else {
                    content = etComment.getText().toString();
                    // Text without the prefix is posted as a direct reply to comment, so any
                    // earlier reply target is cleared.
                    replyUid = "";
                }
                // Both checks use the trimmed text, but the untrimmed content is what gets sent;
                // input of only whitespace is rejected here.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtil.show("评论不能为空！");
                    return;
                }
                if (content.trim().length() > 200) {
                    ToastUtil.show("评论长度不能超过200字！");
                    return;
                }

                presenter.reportSquare(comment.getSid(), content, commentId, replyUid);
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forces the window fully opaque each time the dialog starts.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1.0f;
        window.setAttributes(layoutParams);
    }

    @Override
    protected BaseDialogFragment.AnimStartPosition getAnimStartPosition() {
        return BaseDialogFragment.AnimStartPosition.BOTTOM;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        // 85% of the screen height; for example, 2000 pixels gives 1700.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.85);
    }

    @Override
    public void showDeleteResult(String message) {
        // After a delete, the list reloads from page 1, which drops any later pages already
        // appended.
        presenter.loadComments(comment.getId(), 1);
        page = 1;
    }

    @Override
    protected void initStatusBar() {
        // First load of reply page 1; page is reset so showComments treats the result as a
        // refresh.
        presenter.loadComments(comment.getId(), 1);
        page = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reply_list;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "ReplyListDialog");
    }

    public ReplyListDialog setComment(CommentEntity comment) {
        this.comment = comment;
        return this;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected PSquareDetail createPresenter() {
        return new PSquareDetail(this);
    }

    @Override
    public void showDetailMessage(String detailMessage) {
        // Only header likes (likeMode 1) change anything here; a reply like (likeMode 2) produces
        // no visible change in this dialog.
        if (likeMode == 1) { // 点赞
            // A visible outline icon means the comment was not yet liked, so the tap added a like
            // and "12" becomes "13". Otherwise the count drops by one and the outline icon
            // returns. parseInt needs tvLike to hold plain digits.
            if (ivLike.isShown()) {// 之前没赞过
                ivLike2.setVisibility(View.VISIBLE);
                ivLike.setVisibility(View.GONE);
                int likeNum = Integer.parseInt(tvLike.getText().toString()) + 1;
                tvLike.setText(likeNum + "");
            } else { // 之前赞过/取消点赞
                int likeNum = Integer.parseInt(tvLike.getText().toString()) - 1;
                tvLike.setText(likeNum + "");
                ivLike2.setVisibility(View.GONE);
                ivLike.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showDetailError(String detailMessage) {

    }

    @Override
    public void showUserHomePage(UserHomePageBean data) {

    }

    @Override
    public void showAttentionResult(SetAttentionBean data) {

    }

    @Override
    public void showSquare(SquareListEntity data) {

    }

    @Override
    public void showResponse(ResponseBean data) {

    }

    @Override
    public void showCommentResult(String commentResult) {
        // Clearing the input also removes any "@" prefix, so the next send counts as a direct
        // reply unless the reply action is chosen again.
        etComment.setText("");
        presenter.loadComments(comment.getId(), 1);
        page = 1;
        ToastUtil.show("已发送！");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's current state rather than only hiding it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showComments(CommentEntity[] data) {
        // Copies the array into a new list, so the adapter's rows do not depend on the array the
        // presenter passed.
        comments = new ArrayList<>(Arrays.asList(data));
        // The first response creates the adapter and its load-more module. Later responses replace
        // the rows on page 1 or append them on higher pages, then end the load-more spinner.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(R.layout.item_comment, comments, comment.getUid());
            commentAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvReply.setAdapter(commentAdapter);
            loadMoreModule = commentAdapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) { //刷新
                commentAdapter.replaceData(comments);
            } else { // 加载更多
                commentAdapter.addData(comments);
            }
            loadMoreModule.loadMoreComplete();
        }
        // A page shorter than 10 rows is taken as the last. With 7 rows, hasMore becomes false;
        // with exactly 10 it stays true, and the next scroll requests another page, which may come
        // back empty.
        if (data.length < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        // The listener is set again on every response. It advances page before requesting, so
        // showComments appends that result.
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
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                selectedPosition = position;
                // isSelf comes from comparing the tapped row's uid with SPHelper.getUid();
                // CommentDialog receives that flag.
                if (commentAdapter.getData().get(position).getUid().equals(SPHelper.getUid())) {
                    showCommentMenu(true);
                } else {
                    showCommentMenu(false);
                }
            }
        });

        commentAdapter.setChildClickListener(new CommentAdapter.OnItemChildClickListener() {
            @Override
            public void click(View view, int position) {
                int key = view.getId();
                switch (key) {
                    case R.id.ll_response: {
                        // Opens another ReplyListDialog for the tapped reply, one level deeper per
                        // dialog.
                        newInstance().setComment(commentAdapter.getData().get(position)).showDialog(getFragmentManager());
                        break;
                    }
                    case R.id.ll_like: {
                        likeType = "comment";
                        // likeMode 2 marks a reply like, which showDetailMessage does not show in
                        // the header counter.
                        likeMode = 2;
                        presenter.commentSquare(commentAdapter.getData().get(position).getId(), likeType);
                        break;
                    }
                }
            }
        });
    }

    private void showCommentMenu(boolean isSelf) {
        // A new menu on each tap; the actions read the selected row later through
        // selectedPosition, not at this point.
        commentDialog = CommentDialog.newInstance();
        commentDialog.setSelf(isSelf).setListener(new CommentDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.tv_copy) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", commentAdapter.getData().get(selectedPosition).getContent()));
                    ToastUtil.show("已复制");
                    commentDialog.dismiss();
                } else if (i == R.id.tv_reply) {
                    commentDialog.dismiss();
                    replyUid = commentAdapter.getData().get(selectedPosition).getUid();
                    replyNickname = commentAdapter.getData().get(selectedPosition).getNickname();
                    etComment.requestFocus();
                    // Fills the box with a colored "@ nickname" prefix and moves the cursor after
                    // it; tv_send later strips the nickname length plus 2 characters from this
                    // text.
                    etComment.setText(Html.fromHtml("<font color=\"#02397A\">@ " + commentAdapter.getData().get(selectedPosition).getNickname() + "</font> " + " "));
                    etComment.setSelection(etComment.getText().length());
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                } else if (i == R.id.tv_delete) {
                    TipsDialog.newInstance().setContent("是否删除该条评论？").setOnConfirmCallback(() -> {
                        // A confirmed delete calls likeSquare with the selected reply's id;
                        // showDeleteResult reloads page 1 when a delete result arrives.
                        presenter.likeSquare(commentAdapter.getData().get(selectedPosition).getId());
                        commentDialog.dismiss();
                    }).showDialog(getFragmentManager());
                }
            }
        }).showDialog(getFragmentManager());
    }
}

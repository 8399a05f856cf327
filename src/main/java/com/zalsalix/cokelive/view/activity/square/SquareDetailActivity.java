/*
 * Shows one square post with its images or video, like state, follow state and paged comments, all
 * driven through PSquareDetail. initPresenter reads the post ID and wires the image grid and
 * comment list, including load-more and item menus. initData then requests the post and the first
 * comment page. Presenter callbacks update the view. They share mutable state that must be set
 * before each request: likeMode decides whether a like result flips the post's like, and page
 * decides whether comments replace or extend the list. parentId and replyUid decide whether
 * sending makes a reply or a top-level comment.
 */
package com.zalsalix.cokelive.view.activity.square;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ISquareDetail;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.presenter.PSquareDetail;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.CommentAdapter;
import com.zalsalix.cokelive.view.adapter.ImgAdapter;
import com.zalsalix.cokelive.view.dialog.CommentDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.widget.bigimagelooker.BigImageLookerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 广场动态详情：动态内容、点赞、关注、私信、删除自己的动态，评论列表与发表评论/回复
 */
public class SquareDetailActivity extends BaseMvpActivity<PSquareDetail> implements ISquareDetail.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    ImageView ivAvatar;
    TextView tvName;
    TextView tvTime;
    TextView tvAttention;
    TextView tvChat;
    TextView tvDelete;
    TextView tvContent;
    RecyclerView rvImgList;
    ImageView ivVideo;
    TextView tvLike;
    RecyclerView rvComment;
    EditText etComment;
    TextView tvSend;

    /**
     * Taken from the "id" extra once and sent with every post and comment request. A missing extra
     * leaves it null.
     */
    private String squareId;
    /**
     * Null until showSquare runs. Avatar, follow, chat and video clicks check it first.
     */
    private SquareListEntity square;
    private CommentAdapter commentAdapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Reset to 1 by the initial load, after sending a comment and in showDeleteResult. Load-more
     * increments it before each request.
     */
    private int page = 1;
    // 1 点赞动态，2 点赞评论
    private int likeMode = 1;
    // 回复的评论ID与用户ID，直接评论动态时为空
    private String parentId = "";
    private String replyUid = "";
    /**
     * Only used to build the reply hint. It is cleared together with the two IDs after a comment
     * is sent.
     */
    private String replyNickname;
    private boolean isAttention;
    private boolean liked;
    private int likeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_detail;
    }

    @Override
    protected PSquareDetail createPresenter() {
        return new PSquareDetail(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("详情");
        squareId = getIntent().getStringExtra("id");
        // Post images are laid out three per row.
        rvImgList.setLayoutManager(new GridLayoutManager(this, 3));
        commentAdapter = new CommentAdapter(R.layout.item_comment, new ArrayList<>(), "square");
        commentAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentAdapter);
        loadMoreModule = commentAdapter.getLoadMoreModule();
        loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        // The page number is incremented before the request, so the first scroll past the end asks
        // for page 2.
        loadMoreModule.setOnLoadMoreListener(() -> {
            page++;
            presenter.loadComments(squareId, page);
        });
        commentAdapter.setOnItemClickListener((adapter, view, position) -> showCommentMenu(position));
        // Liking a comment sends the comment's ID with the "comment" type. The post itself is
        // liked from tv_like with the post ID and "square".
        commentAdapter.setChildClickListener((view, position) -> {
            CommentEntity comment = commentAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_like:
                    likeMode = 2;
                    presenter.commentSquare(comment.getId(), "comment");
                    break;
                case R.id.ll_response:
                    ActivityHelper.getInstance().openReply(context, comment);
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        presenter.loadSquareList(squareId);
        // Reset before the request, so showComments replaces the list rather than appending to it.
        page = 1;
        presenter.loadComments(squareId, page);
    }

    @Override
    public void showSquare(SquareListEntity data) {
        square = data;
        if (data.getUser() != null) {
            ImgLoader.loadAvatar(data.getUser().getAvatar(), ivAvatar);
            tvName.setText(data.getUser().getNickname());
        }
        tvTime.setText(DateUtils.formatTimestamp(data.getCreatetime(), "yyyy-MM-dd HH:mm"));
        tvContent.setText(data.getDescribe());
        // Only an ifzan value of exactly 1 counts as liked.
        liked = data.getIfzan() == 1;
        // A like count such as "12" parses to 12. Null or non-numeric text such as "abc" falls
        // back to 0, so the label always shows a number.
        try {
            likeCount = Integer.parseInt(data.getZan());
        } catch (NumberFormatException e) {
            likeCount = 0;
        }
        showLike();
        // For one's own post, delete is shown and chat hidden. For someone else's post, the
        // opposite holds, and the user's home page is loaded to fill the follow button.
        boolean own = TextUtils.equals(data.getUid(), SPHelper.getUid());
        tvDelete.setVisibility(own ? View.VISIBLE : View.GONE);
        tvChat.setVisibility(own ? View.GONE : View.VISIBLE);
        // The follow button stays hidden until showUserHomePage supplies the follow state, and it
        // is never shown for one's own post.
        tvAttention.setVisibility(View.GONE);
        if (!own) {
            presenter.loadUserHomePage(data.getUid());
        }
        // A non-empty video field takes priority: the image grid is hidden and only the cover from
        // img is shown.
        if (!TextUtils.isEmpty(data.getVideo())) {
            // 视频动态：显示封面，点击播放
            rvImgList.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
            ImgLoader.loadEmptySearchImage(data.getImg(), ivVideo);
        } else {
            ivVideo.setVisibility(View.GONE);
            List<String> imgs = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImg())) {
                // A value like "a.jpg,b.jpg" yields two images. An empty img leaves the list empty
                // and hides the grid.
                imgs.addAll(Arrays.asList(data.getImg().split(",")));
            }
            rvImgList.setVisibility(imgs.isEmpty() ? View.GONE : View.VISIBLE);
            ImgAdapter imgAdapter = new ImgAdapter(R.layout.item_img, imgs);
            imgAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(context, BigImageLookerActivity.class);
                intent.putExtra("pos", position);
                // The same image list is passed as both the paths and the titles. The position
                // selects the starting image.
                intent.putStringArrayListExtra("imgPaths", new ArrayList<>(imgs));
                intent.putStringArrayListExtra("titles", new ArrayList<>(imgs));
                startActivity(intent);
            });
            rvImgList.setAdapter(imgAdapter);
        }
    }

    private void showLike() {
        // Liked with a count of 5 shows "已赞 5"; not liked shows "赞 5".
        tvLike.setText((liked ? "已赞 " : "赞 ") + likeCount);
        tvLike.setTextColor(Utils.getColor2(liked ? R.color.colorTextPurple : R.color.colorTextGray));
    }

    @Override
    public void showUserHomePage(UserHomePageBean bean) {
        isAttention = bean.isAttention();
        tvAttention.setVisibility(View.VISIBLE);
        tvAttention.setText(isAttention ? "已关注" : "关注");
    }

    @Override
    public void showAttentionResult(SetAttentionBean bean) {
        isAttention = bean.isAttention();
        tvAttention.setText(isAttention ? "已关注" : "关注");
    }

    @Override
    public void showComments(CommentEntity[] data) {
        List<CommentEntity> list = new ArrayList<>(Arrays.asList(data));
        // Page 1 replaces the whole list, such as after sending or reloading. Later pages are
        // appended.
        if (page == 1) {
            commentAdapter.setList(list);
        } else {
            commentAdapter.addData(list);
        }
        // A page with fewer than 10 items ends paging. Seven results on page 3 stop further
        // load-more calls, while exactly 10 allow another request.
        if (list.size() < 10) {
            loadMoreModule.loadMoreEnd();
        } else {
            loadMoreModule.loadMoreComplete();
        }
    }

    @Override
    public void showDetailMessage(String text) {
        // 点赞动态成功后切换点赞状态；评论的点赞已由列表自行切换
        if (likeMode == 1) {
            liked = !liked;
            likeCount += liked ? 1 : -1;
            showLike();
            LiveEventBusHelper.getInstance().squareLikeEvent().post(liked);
        }
    }

    @Override
    public void showDetailError(String text) {
        // 删除动态的结果
        showMessage(text);
        // Broadcasts the deletion before closing, so listeners on the event bus can react to the
        // removed post.
        LiveEventBusHelper.getInstance().squareDeleteEvent().post(true);
        finish();
    }

    @Override
    public void showDeleteResult(String text) {
        // Reloads from the first page, so the list is rebuilt rather than appended to.
        page = 1;
        presenter.loadComments(squareId, page);
    }

    @Override
    public void showCommentResult(String text) {
        // Clearing the reply target makes the next send a top-level comment unless a reply is
        // chosen again.
        etComment.setText("");
        parentId = "";
        replyUid = "";
        replyNickname = null;
        showMessage(text);
        page = 1;
        presenter.loadComments(squareId, page);
    }

    @Override
    public void showResponse(ResponseBean bean) {
        // Any non-zero code blocks opening the chat and shows the blocked message instead.
        if (bean.getData().getCode() != 0) {
            showMessage("您已被拉黑，不能与该用户聊天。");
        } else if (square != null) {
            ActivityHelper.getInstance().openChat(context, square.getUid());
        }
    }

    private void showCommentMenu(int position) {
        CommentEntity comment = commentAdapter.getData().get(position);
        CommentDialog dialog = CommentDialog.newInstance();
        // setSelf is true only when the comment's uid equals the stored uid.
        dialog.setSelf(TextUtils.equals(comment.getUid(), SPHelper.getUid())).setListener(v -> {
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_copy:
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("Label", comment.getContent()));
                    showMessage("已复制");
                    break;
                case R.id.tv_reply:
                    // Stores the reply target used by the next tv_send click and points the input
                    // hint at that user.
                    parentId = comment.getId();
                    replyUid = comment.getUid();
                    replyNickname = comment.getNickname();
                    etComment.setHint("回复 " + replyNickname);
                    etComment.requestFocus();
                    break;
                case R.id.tv_delete:
                    TipsDialog.newInstance().setContent("是否删除该条评论？")
                            .setOnConfirmCallback(() -> presenter.likeSquare(comment.getId()))
                            .showDialog(getSupportFragmentManager());
                    break;
            }
        }).showDialog(getSupportFragmentManager());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.iv_avatar:
                if (square != null) {
                    ActivityHelper.getInstance().openUserHome(context, square.getUid());
                }
                break;
            case R.id.tv_attention:
                if (square != null) {
                    presenter.loadAttentionState(square.getUid());
                }
                break;
            case R.id.tv_chat:
                if (square != null) {
                    presenter.checkAttention(square.getUid());
                }
                break;
            case R.id.tv_delete:
                TipsDialog.newInstance().setContent("是否删除该条动态？")
                        .setOnConfirmCallback(() -> presenter.deleteSquare(squareId))
                        .showDialog(getSupportFragmentManager());
                break;
            case R.id.iv_video:
                if (square != null) {
                    ActivityHelper.getInstance().openVideoPlay(context, square.getVideo());
                }
                break;
            case R.id.tv_like:
                likeMode = 1;
                // likeMode is set before the request so the later showDetailMessage knows to flip
                // the post's like.
                presenter.commentSquare(squareId, "square");
                break;
            case R.id.tv_send:
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMessage("评论不能为空！");
                    return;
                }
                // The limit applies to the trimmed text: 200 characters pass and 201 are rejected
                // before any request.
                if (content.length() > 200) {
                    showMessage("评论长度不能超过200字！");
                    return;
                }
                // 参数依次为动态ID、内容、被回复的评论ID、被回复的用户ID
                presenter.reportSquare(squareId, content, parentId, replyUid);
                break;
        }
    }
}

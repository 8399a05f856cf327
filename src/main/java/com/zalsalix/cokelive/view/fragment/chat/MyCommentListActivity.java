/*
 * Lists the current user's comments page by page and lets the user reply to one. The presenter
 * loads a page with loadMyComments and answers through showMyComments. Pull-to-refresh resets page
 * to 1, and the load-more listener increments page while the last batch was full. Tapping a row
 * opens its detail by sid; tapping a row's child view stores the reply target, prefills the input
 * with "@nickname" and shows the input bar. Sending strips that prefix, checks the length and
 * calls postComment, and showCommentError hides the input bar again.
 */
package com.zalsalix.cokelive.view.fragment.chat;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.IMyComment;
import com.zalsalix.cokelive.entity.square.MyCommentBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PMyPresenter;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.MyCommentAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//所有评论
public class MyCommentListActivity extends BaseMvpActivity<PMyPresenter> implements IMyComment.View {

    @BindView(R.id.iv_top_bar_left)
    ImageView ivTopBarLeft;
    @BindView(R.id.tv_top_bar_title)
    TextView tvTopBarTitle;
    @BindView(R.id.rv_announcement)
    RecyclerView rvAnnouncement;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private MyCommentAdapter commentAdapter;
    private BaseLoadMoreModule loadMoreModule;

    /**
     * 1-based page number; showComments appends when it is above 1 and replaces the data
     * otherwise.
     */
    private int page = 1;

    private List<MyCommentBean> comments = new ArrayList<>();
    /**
     * Reply target fields stay empty until a row's child is tapped; after that they keep their
     * values and are sent with every postComment call.
     */
    private String replyPid="";
    private String targetSid="";
    private String replyUid="";

    private String replyNickname="";

    private void setUpRefresh(){
        refresh.setOnRefreshListener((layout) -> {
            page = 1;
            presenter.loadMyComments(page);
            // Ends the refresh animation after 500 ms, whatever the load result.
            refresh.finishRefresh(500);
        });
    }

    @Override
    protected void initData() {
        presenter.loadMyComments(1);
    }

    @OnClick({R.id.iv_top_bar_left, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_send:
				String content = etComment.getText().toString();
				int length = content.length();
				// Any text starting with "@" loses nickname length + 1 characters, capped at the
				// text length. For example, nickname "Ann" and text "@Ann  hi" (8 chars) keep
				// substring(4, 8) = "  hi". The prefix itself is not compared with the nickname.
				if(content.startsWith("@")){
					content = content.substring(Math.min(replyNickname.length() + 1, length), length);
				}else{
					content = etComment.getText().toString();
				}
				// Both limits apply to the trimmed text, while content is posted untrimmed. For
				// example, "   " is rejected, and so is 201 characters left after trimming.
				if (TextUtils.isEmpty(content.trim())) {
					ToastUtil.show("评论不能为空！");
					return;
				} else if (content.trim().length() > 200) {
					ToastUtil.show("评论长度不能超过200字！");
					return;
				}
				presenter.postComment(targetSid, content, replyPid,replyUid);

                break;
        }
    }

	@Override
	protected void initPresenter() {
		super.initPresenter();
        tvTopBarTitle.setText("所有评论");
        setUpRefresh();
        LiveEventBusHelper.getInstance().observeCounter().post(100001);
		etComment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Cuts text from position 200 up to the cursor (or to the end when the cursor is
				// before 200), so a paste that runs past the limit is dropped where the cursor ends up.
				if (s.length() > 200) {
					s.delete(200,
							etComment.getSelectionEnd() > 200 ? etComment.getSelectionEnd() : s.length());
					ToastUtil.show("内容不能超过200字");
				} else {
					etComment.setEnabled(true);
				}
			}
		});
	}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment_list;
    }

    @Override
    protected PMyPresenter createPresenter() {
        return new PMyPresenter(this);
    }

    private void showComments(List<MyCommentBean> comments){
        // The adapter, its empty view and the load-more module are created on the first result
        // only; later results reuse them.
        if (commentAdapter == null) {
            commentAdapter = new MyCommentAdapter(R.layout.item_my_comment, comments);
            commentAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvAnnouncement.setAdapter(commentAdapter);

            loadMoreModule = commentAdapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page > 1) {
                commentAdapter.addData(comments);
            } else {
                commentAdapter.replaceData(comments);
            }
            loadMoreModule.loadMoreComplete();
        }

        // hasMore is fixed per batch: 10 or more items let the next load-more request page + 1,
        // fewer end loading. For example, a batch of 7 marks the end. The listener is replaced on
        // each call, so it reflects the latest batch.
        boolean hasMore = comments.size() >= 10;
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                presenter.loadMyComments(page);
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });
        // Set again on every result; position indexes the adapter's current data.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ActivityHelper.getInstance().openSquareDetail(context,commentAdapter.getData().get(position).getSid());
            }
        });

        commentAdapter.setOnItemChildClickListener(new MyCommentAdapter.OnItemChildClickListener() {
            @Override
            public void click(View v, int position) {
                etComment.setVisibility(View.VISIBLE);
                vBottom.setVisibility(View.VISIBLE);
                replyPid = commentAdapter.getData().get(position).getPid();
                // A pid of "0" makes the comment's own id the reply parent; any other pid is
                // reused as is.
                if (replyPid.equals("0")){
                    replyPid = commentAdapter.getData().get(position).getId();
                }
                targetSid = commentAdapter.getData().get(position).getSid();
                replyUid = commentAdapter.getData().get(position).getUid();
                replyNickname = commentAdapter.getData().get(position).getNickname();
                etComment.requestFocus();
                // This "@nickname" prefix is what the send branch strips before posting.
                etComment.setText(Html.fromHtml("<font color=\"#02397A\">@" + replyNickname + "</font>  "));
                etComment.setSelection(etComment.getText().length());
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                InputMethodManager inputMethodManager=(InputMethodManager) getSystemService(MyCommentListActivity.INPUT_METHOD_SERVICE);
                if(inputMethodManager!=null){
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }


    @Override
    public void showCommentError(String msg) {
        ToastUtil.show("已发送");
        etComment.setVisibility(View.GONE);
        vBottom.setVisibility(View.GONE);
        InputMethodManager inputMethodManager=(InputMethodManager) getSystemService(MyCommentListActivity.INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null){
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//关闭键盘
        }
    }

    @Override
    public void showMyComments(MyCommentBean[] myCommentBeans) {
        // A null array is handed to Utils.emptyIfNull as null instead of to Arrays.asList, which
        // throws on a null array; the copy replaces comments and is shown.
        comments = new ArrayList<>(Utils.emptyIfNull(myCommentBeans == null ? null : Arrays.asList(myCommentBeans)));
        showComments(comments);
    }

}

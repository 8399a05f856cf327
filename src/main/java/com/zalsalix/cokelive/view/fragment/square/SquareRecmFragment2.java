/*
 * Shows a paged list of square posts and reacts to the PSquare presenter's replies through the
 * ISquare.View callbacks. initView requests page 1. showSquareList or showSquareRefresh then
 * builds the adapter on the first reply, and on later replies either replaces the data (page 1) or
 * appends it. Row and child clicks store position, targetUid, squareId and roomId in fields. The
 * presenter replies that follow (showUserHomePage, showResponse, showEnterRoom, showEmpty,
 * showSquareMessage, showSquareError) and the event bus observers read those fields. A reply
 * therefore acts on whatever row was tapped last.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ISquare;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.presenter.PSquare;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.adapter.SquareRecmAdapter;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.zalsalix.cokelive.view.dialog.SquareMoreDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SquareRecmFragment2 extends BaseMvpFragment<PSquare> implements ISquare.View{
    RecyclerView rvList;
    SmartRefreshLayout refresh;
    SquareRecmAdapter squareAdapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * A 1-based page index. Every reload from the start sets it back to 1 first, because the list
     * callbacks use page == 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Set from the size of the last page reply: true when it held at least 10 posts.
     */
    private boolean hasMore = true;
    private List<SquareListEntity> squareList = new ArrayList<>();
    /**
     * Remembered from the last child click so that the presenter's later replies know which user,
     * post, room or password they concern.
     */
    private String roomId, targetUid, squareId, video, password;
    /**
     * Index of the last tapped row, kept package-private so SquareRecmFragment2$1 can write it.
     * The delete and like events, showSquareError and showSquareMessage all act on this row.
     */
    int position = 0;
    /**
     * Read from the arguments and passed to SquareRecmAdapter. It stays 0 when the argument is
     * absent.
     */
    private int flag = 0;
    /**
     * Non-null while a password dialog is showing. It is cleared on dismiss and in showEnterRoom,
     * which lets showEmpty open a new dialog next time.
     */
    private PwdDialog pwdDialog = null;
    private void initRefresh(){
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // finishRefresh(500) ends the pull indicator after a 500 ms delay without waiting for
            // the presenter's reply.
            presenter.loadSquareList(1);
            refresh.finishRefresh(500);
        });
    }

    private void observeEvents(){
        // An external refresh jumps to the top and resets the page field before reloading page 1,
        // so the reply replaces the data.
        LiveEventBusHelper.getInstance().observeMuted().observe(this, isGone -> {
            if(isGone){
                rvList.scrollToPosition(0);
                page = 1;
                presenter.loadSquareList(1);
            }
        });

        // A password-set event only scrolls back to the top; it does not reload.
        LiveEventBusHelper.getInstance().observePasswordSet().observe(this, move->{
            if(move){
                rvList.scrollToPosition(0);
            }
        });

        // Removes the row at the last tapped position, the same steps as showSquareMessage.
        LiveEventBusHelper.getInstance().squareDeleteEvent().observe(this, isDelete -> {
            if(isDelete){
                squareAdapter.getData().remove(position);
                squareAdapter.notifyItemRemoved(position);
                squareAdapter.notifyItemRangeChanged(position, squareList.size());
            }
        });

        // zan is stored as a string and parsed with Integer.parseInt, so a non-numeric value
        // throws NumberFormatException. For example, a like turns ifzan to 1 and zan from "5" to
        // "6"; an unlike turns ifzan to 0 and zan back to "5".
        LiveEventBusHelper.getInstance().squareLikeEvent().observe(this, isLike -> {
            if(isLike){
                squareAdapter.getData().get(position).setIfzan(1);
                int zan = Integer.parseInt(squareAdapter.getData().get(position).getZan()) + 1;
                squareAdapter.getData().get(position).setZan(""+ zan);
                // notifyDataSetChanged rebinds every row, not just the changed one.
                squareAdapter.notifyDataSetChanged();
            }else{
                squareAdapter.getData().get(position).setIfzan(0);
                int zan = Integer.parseInt(squareAdapter.getData().get(position).getZan()) - 1;
                squareAdapter.getData().get(position).setZan(""+ zan);
                squareAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        page = 1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "flag" was not put, which matches the field's default.
            flag = bundle.getInt("flag");
            bundle.getString("userId");
        }

        // The first request for page 1; its reply creates the adapter. The observers below use
        // this fragment as lifecycle owner.
        presenter.loadSquareList(page);
        initRefresh();
        observeEvents();
    }
    
    /**
     * Packs the id and flag into the arguments that initView reads back.
     */
    public static Fragment newInstance(String id, int flag){
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("userId", id);
        Fragment fragment = new SquareRecmFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PSquare createPresenter() {
        return new PSquare(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_squareecm;
    }

    @Override
    public void showEnterRoom(EnterRoomBean bean) {
        // Closes any open password dialog before entering, then passes the roomId from the last
        // avatar tap and the password last confirmed in the dialog.
        if (pwdDialog != null) {
            pwdDialog.dismiss();
            pwdDialog = null;
        }
        ActivityHelper.getInstance().enterRoom(activity, roomId, password, bean);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showEmpty() {
        // Only one dialog is shown at a time. Each confirm sends enterRoom for the stored roomId
        // with the typed text, so a wrong password can be retried in the same dialog.
        if(pwdDialog == null){
            pwdDialog = PwdDialog.newInstance();
            pwdDialog.setTitle("输入房间密码")
                    .setTips("请输入 4 位数字密码")
                    .setOnConfirmListener(text -> {
                        // Kept so showEnterRoom can pass the same password on to the live
                        // room.
                        password = text;
                        presenter.enterRoom(roomId, text);
                    }, false)
                    .setOnDismissCallback(() -> {
                        pwdDialog = null;
                    })
                    .showDialog(getFragmentManager());
        }
    }

    @Override
    public void showResponse(ResponseBean bean) {
        // A nonzero code shows the blocked-chat toast. Code 0 opens the chat with targetUid,
        // unless LiveRoomActivity.isLiving is true.
        if (bean.getData().getCode() != 0) {
            ToastUtil.show("您已被拉黑，不能与该用户聊天。");
        } else {
            if (!LiveRoomActivity.isLiving) {
                ActivityHelper.getInstance().openChat(getActivity(), targetUid);
            }
        }
    }


    @Override
    public void showSquareList(SquareListEntity[] result) {
        // The reply array is copied into an ArrayList because Arrays.asList is fixed-size. On the
        // first reply this list becomes the adapter's data, and the delete paths remove rows from
        // it.
        squareList = new ArrayList<>(Arrays.asList(result));
        if (squareAdapter == null) {
            squareAdapter = new SquareRecmAdapter(R.layout.item_square_list, squareList, flag);
            squareAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvList.setAdapter(squareAdapter);
            loadMoreModule = squareAdapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) {
                squareAdapter.replaceData(squareList);
            } else {
                squareAdapter.addData(squareList);
            }
            // loadMoreComplete is only needed on later replies, since on the first reply no
            // load-more request can be pending yet.
            loadMoreModule.loadMoreComplete();
        }
        // For example, a reply of 10 posts keeps hasMore true, so the next scroll to the end
        // requests page + 1. A reply of 7 sets it false, so the next load-more call ends paging
        // with loadMoreEnd instead of requesting again.
        hasMore = result.length < 10 ? false : true;
        // Every reply installs new load-more, item and child listeners in place of the previous
        // ones.
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                presenter.loadSquareList(page);
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });

        // Row taps go through SquareRecmFragment2$1, which runs the detail opening via
        // SingleClickAspect.
        squareAdapter.setOnItemClickListener(new SquareRecmFragment2$1(this));

        squareAdapter.setItemChildClickListener(new SquareRecmAdapter.OnItemChildClickListener() {
            @Override
            public void click(View view, int position) {
                // Set before the switch so every branch and any later reply refer to this row.
                SquareRecmFragment2.this.position = position;
                switch (view.getId()) {
                    // Stores targetUid and squareId for the more dialog that showUserHomePage
                    // opens when the home page reply arrives.
                    case R.id.iv_more:
                        targetUid = squareAdapter.getData().get(position).getUid();
                        presenter.loadUserHomePage(targetUid);
                        squareId = squareAdapter.getData().get(position).getId();
                        break;
                    case R.id.ll_like://点赞
                        // Sends the like action with type "square". The row's like state is then
                        // updated by squareLikeEvent or flipped in showSquareError.
                        presenter.submitSquareAction(squareAdapter.getData().get(position).getId(), "square");
                        break;
                    case R.id.tv_chat://私聊
                        targetUid = squareAdapter.getData().get(position).getUid();
                        // showResponse opens the chat with targetUid once the user info reply
                        // arrives.
                        presenter.loadUserInfo(targetUid);
                        break;
                    case R.id.iv_avatar://点头像

                        // An online room id that is non-empty and not "0" counts as the author
                        // being in a room. If that room is LiveRoomActivity.currentRoomId, the
                        // live room already open is reopened; otherwise enterRoom is requested
                        // with no password. Without a room id, the author's home page opens.
                        if (!TextUtils.isEmpty(squareAdapter.getData().get(position).getUser().getOnlineRoomId()) && !squareAdapter.getData().get(position).getUser().getOnlineRoomId().equals("0")) {
                            // Kept for showEnterRoom and for the password dialog in showEmpty.
                            roomId = squareAdapter.getData().get(position).getUser().getOnlineRoomId();

                            if (squareAdapter.getData().get(position).getUser().getOnlineRoomId().equals(LiveRoomActivity.currentRoomId)) {
                                ActivityHelper.getInstance().openLiveRoom(activity);
                            } else {
                                presenter.enterRoom(squareAdapter.getData().get(position).getUser().getOnlineRoomId(), null);
                            }
                        } else {
                            ActivityHelper.getInstance().openUserHome(getContext(), squareAdapter.getData().get(position).getUid());
                        }
                        break;

                    case R.id.iv_img:
                        // The video field keeps the last opened post's video.
                        video = squareAdapter.getData().get(position).getVideo();
                        ActivityHelper.getInstance().openVideoPlay(getContext(), video);
                        break;

                    default:
                        break;
                }
            }
        });

    }
    /**
     * Same as showSquareList. Load more still calls loadSquareList.
     */
    @Override
    public void showSquareRefresh(SquareListEntity[] result) {
        squareList = new ArrayList<>(Arrays.asList(result));
        if (squareAdapter == null) {
            squareAdapter = new SquareRecmAdapter(R.layout.item_square_list, squareList, flag);
            squareAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvList.setAdapter(squareAdapter);
            loadMoreModule = squareAdapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) {
                squareAdapter.replaceData(squareList);
            } else {
                squareAdapter.addData(squareList);
            }
            loadMoreModule.loadMoreComplete();
        }
        hasMore = result.length < 10 ? false : true;
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                presenter.loadSquareList(page);
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });

        // Unlike showSquareList, this item listener opens the detail directly, without the single
        // click aspect.
        squareAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityHelper.getInstance().openSquareDetail(getContext(), squareAdapter.getData().get(position).getId());
            this.position = position;
        });

        squareAdapter.setItemChildClickListener(new SquareRecmAdapter.OnItemChildClickListener() {
            @Override
            public void click(View view, int position) {
                SquareRecmFragment2.this.position = position;
                switch (view.getId()) {
                    case R.id.iv_more:
                        targetUid = squareAdapter.getData().get(position).getUid();
                        presenter.loadUserHomePage(targetUid);
                        squareId = squareAdapter.getData().get(position).getId();
                        break;
                    case R.id.ll_like://点赞
                        presenter.submitSquareAction(squareAdapter.getData().get(position).getId(), "square");
                        break;
                    case R.id.tv_chat://私聊
                        targetUid = squareAdapter.getData().get(position).getUid();
                        presenter.loadUserInfo(targetUid);
                        break;
                    case R.id.iv_avatar://点头像

                        if (!TextUtils.isEmpty(squareAdapter.getData().get(position).getUser().getOnlineRoomId()) && !squareAdapter.getData().get(position).getUser().getOnlineRoomId().equals("0")) {
                            roomId = squareAdapter.getData().get(position).getUser().getOnlineRoomId();

                            if (squareAdapter.getData().get(position).getUser().getOnlineRoomId().equals(LiveRoomActivity.currentRoomId)) {
                                ActivityHelper.getInstance().openLiveRoom(activity);
                            } else {
                                presenter.enterRoom(squareAdapter.getData().get(position).getUser().getOnlineRoomId(), null);
                            }
                        } else {
                            ActivityHelper.getInstance().openUserHome(getContext(), squareAdapter.getData().get(position).getUid());
                        }
                        break;

                    case R.id.iv_img:
                        video = squareAdapter.getData().get(position).getVideo();
                        //播放视频
                        ActivityHelper.getInstance().openVideoPlay(getContext(), video);

                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showSquareError(String result) {
        // Flips the like state of the row at position. ifzan 0 becomes 1 and zan goes up by one;
        // otherwise ifzan becomes 0 and zan goes down by one, for example "3" to "2". zan must
        // parse as an int.
        if (squareAdapter.getData().get(position).getIfzan() == 0){
            squareAdapter.getData().get(position).setIfzan(1);
            int zan = Integer.parseInt(squareAdapter.getData().get(position).getZan()) + 1;
            squareAdapter.getData().get(position).setZan(""+ zan);
        } else{
            squareAdapter.getData().get(position).setIfzan(0);
            int zan = Integer.parseInt(squareAdapter.getData().get(position).getZan()) - 1;
            squareAdapter.getData().get(position).setZan(""+ zan);
        }
    }

    @Override
    public void showUserHomePage(UserHomePageBean bean) {
        // isAtten defaults to "0" when the bean has no attention value.
        String isAtten = "0";
        if (bean.getIsAttention() != null) {
            isAtten = bean.getIsAttention();
        }

        // The delete option is enabled only when the profile id equals the logged-in uid from
        // SPHelper.
        SquareMoreDialog.newInstance().setAttenState(isAtten)
                .setDeleteMode(bean.getId().equals(SPHelper.getUid()))
                .setListener(new SquareMoreDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {

                            case R.id.ll_atten:
                                // Follow and chat act on targetUid from the iv_more tap. Chat goes
                                // through loadUserInfo and then showResponse.
                                presenter.setAttention(targetUid);
                                break;
                            case R.id.ll_delete:
                                // Delete is sent only when a squareId was stored by an iv_more
                                // tap.
                                if (!TextUtils.isEmpty(squareId)) {
                                    presenter.submitSquareItem(squareId);
                                }
                                break;
                            case R.id.ll_chat:
                                presenter.loadUserInfo(targetUid);
                                break;

                        }
                    }
                }).showDialog(getFragmentManager());
    }

    @Override
    public void showAttentionResult(SetAttentionBean bean) {
        //执行成功
        if (bean.isAttention()) {
            ToastUtil.show("已关注");

        } else {
            ToastUtil.show("已取消关注");
        }
    }

    @Override
    public void showSquareMessage(String result) {
        ToastUtil.show("删除成功");

        // Removes the row at the last tapped position. notifyItemRangeChanged rebinds the rows
        // from that index on, so they get their new positions: removing row 2 of 5 moves rows 3
        // and 4 to 2 and 3.
        squareAdapter.getData().remove(position);
        squareAdapter.notifyItemRemoved(position);
        squareAdapter.notifyItemRangeChanged(position, squareList.size());

    }
}

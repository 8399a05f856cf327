/*
 * Shows a paged feed of square posts in a RecyclerView, either the general feed (listType 0) or
 * the feed for one userId, with both fetched through the PSquare presenter. initView reads the
 * arguments, wires pull-to-refresh and the LiveEventBus observers, then requests page 1. The
 * presenter answers through showSquareList or showSquareRefresh, which build the adapter on the
 * first call and afterwards replace or append rows depending on pageNum. Taps record
 * clickPosition, roomId, targetUid or feedId and start presenter requests. The matching
 * ISquare.View callbacks then act on those stored values, so each must still describe the tapped
 * item when its callback arrives.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.zalsalix.cokelive.widget.MyViewpager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 广场-推荐页面
 */
public class SquareRecmFragment extends BaseMvpFragment<PSquare> implements ISquare.View {
    /**
     * Used from initView onward, so both views must be bound to the layout before
     * initRefreshLayout and the first list callback run.
     */
    RecyclerView rvList;
    SmartRefreshLayout refresh;
    private SquareRecmAdapter adapter;
    /**
     * One-based page of the latest request: reset to 1 by refresh and the muted event, raised by
     * load-more and the nickname event, and read by the list callbacks to choose between replacing
     * and appending.
     */
    private int pageNum = 1;
    /**
     * Set from the size of the latest page and checked by the load-more listener before it asks
     * for another page.
     */
    private boolean hasMore = true;
    /**
     * Reassigned to a new list built from each response, so it holds only the most recent page;
     * the full list is adapter.getData().
     */
    private List<SquareListEntity> dataList = new ArrayList<>();
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Adapter index of the last tapped row; the delete and like observers, showSquareError and
     * showSquareMessage all act on this index.
     */
    private int clickPosition = 0;
    /**
     * Non-null only while the password dialog is open; the dismiss callback clears it, so
     * showEmpty never stacks a second dialog.
     */
    private PwdDialog pwdDialog = null;
    /**
     * roomId comes from an avatar tap and roomPassword from the dialog; showEnterRoom passes both
     * to ActivityHelper.enterRoom.
     */
    private String roomId, roomPassword;

    /**
     * Read from the "flag" argument; 0 loads via loadSquareList, any other value loads via
     * loadSquareListByType with userId.
     */
    private int listType = 0;
    /**
     * targetUid is the author of the last chat or more tap, used when the chat check or profile
     * result returns; feedId is the post the more dialog may delete.
     */
    private String userId, targetUid, feedId;
    private MyViewpager viewpager;

    private String videoUrl;

    /**
     * The pager is optional; Android recreates fragments through the public no-arg constructor,
     * which leaves it null.
     */
    public SquareRecmFragment(MyViewpager viewpager) {
        this.viewpager = viewpager;
    }

    public SquareRecmFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registers the inflated view with the pager as position 0; skipped when no pager was
        // given.
        if (viewpager != null) {
            viewpager.setObjectForPosition(view, 0);
        }
        return view;
    }

    private void initRefreshLayout() {
        // Pull-to-refresh resets paging and reloads page 1 of whichever feed listType selects.
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;

            if (listType == 0) {
                presenter.loadSquareList(1);
            } else {
                presenter.loadSquareListByType(userId, 1);
            }

            // Ends the refresh animation after 500 ms whether or not the response has arrived yet.
            refresh.finishRefresh(500);
        });
    }

    /**
     * LiveEventBus 事件监听
     */
    private void observeLiveEvents() {
        // A true muted event reloads page 1 of the general feed only; the by-user feed ignores it.
        LiveEventBusHelper.getInstance().observeMuted().observe(this, aBoolean -> {
            if (aBoolean && listType == 0)  {
                pageNum = 1;
                rvList.scrollToPosition(0);
                presenter.loadSquareList(1);
            }
        });

        LiveEventBusHelper.getInstance().observePasswordSet().observe(this, aBoolean -> {
            if (aBoolean) {
                rvList.scrollToPosition(0);
            }
        });

        // A true delete event removes the row at clickPosition; the range-changed call rebinds the
        // rows after it so their positions stay in step with the list.
        LiveEventBusHelper.getInstance().squareDeleteEvent().observe(this, aBoolean -> {
            if (aBoolean) {
                adapter.getData().remove(clickPosition);
                adapter.notifyItemRemoved(clickPosition);
                adapter.notifyItemRangeChanged(clickPosition, dataList.size());
            }
        });

        // The like count is stored as a string, so it is parsed, shifted and written back; e.g.
        // true on "12" gives "13", false on "12" gives "11". A non-numeric count makes parseInt
        // throw NumberFormatException.
        LiveEventBusHelper.getInstance().squareLikeEvent().observe(this, aBoolean -> {
            if (aBoolean) {
                adapter.getData().get(clickPosition).setIfzan(1);
                int cnt = Integer.parseInt(adapter.getData().get(clickPosition).getZan()) + 1;
                adapter.getData().get(clickPosition).setZan(cnt+"");
                adapter.notifyItemChanged(clickPosition);
            } else {
                adapter.getData().get(clickPosition).setIfzan(0);
                int cnt = Integer.parseInt(adapter.getData().get(clickPosition).getZan()) - 1;
                adapter.getData().get(clickPosition).setZan(cnt+"");
                adapter.notifyItemChanged(clickPosition);
            }
        });

        // Fetches the next page of the by-user feed, whatever listType is.
        LiveEventBusHelper.getInstance().observeNicknameOn().observe(this, aBoolean -> {
            if (aBoolean) {
                pageNum++;
                presenter.loadSquareListByType(userId, pageNum);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_squareecm;
    }

    /**
     * Left empty because the first request is made at the end of initView.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        super.initView();
        pageNum = 1;

        // Arguments come from newInstance; with no bundle, listType stays 0 and userId stays null,
        // so the general feed is loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt("flag");
            userId = bundle.getString("userId");
        }

        // Listeners are registered before the first request, so a response or event arriving early
        // finds them in place.
        this.initRefreshLayout();

        this.observeLiveEvents();

        if (listType == 0) {
            presenter.loadSquareList(pageNum);
        } else {
            presenter.loadSquareListByType(userId, pageNum);
        }
    }

    @Override
    protected PSquare createPresenter() {
        return new PSquare(this);
    }

    @Override
    public void showSquareList(SquareListEntity[] data) {
        // Wrap the array in a modifiable list because replaceData and addData receive it.
        dataList = new ArrayList<>(Arrays.asList(data));
        // The first response builds the adapter, empty view and load-more module; later responses
        // go through the else branch.
        if (adapter == null) {
            adapter = new SquareRecmAdapter(R.layout.item_square_list, dataList, listType);
            adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvList.setAdapter(adapter);

            loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            // Page 1 (first load or refresh) replaces all rows; any later page is appended.
            if (pageNum == 1) {
                adapter.replaceData(dataList); // 用给定的新数据替换集合中的数据，不保留旧数据。
            } else {
                adapter.addData(dataList); // 将新数据追加到现有集合中
            }
            // Closes the load-more state opened by the listener; the first-build branch has no
            // load in progress to close.
            loadMoreModule.loadMoreComplete();
        }

        // 判断是否还有更多的数据
        hasMore = data.length >= 10;
        // 设置加载更多的监听器
        loadMoreModule.setOnLoadMoreListener(() -> {
            // hasMore was set just above from a page size of 10: a page of 10 items keeps it true,
            // while 7 sets it false, so the next scroll to the end calls loadMoreEnd instead of
            // requesting. The listener is set again on every response, replacing the previous one.
            if (hasMore) {
                pageNum++; // 更新当前页数
                if (listType == 0) {
                    presenter.loadSquareList(pageNum);
                } else {
                    presenter.loadSquareListByType(userId, pageNum);
                }
            } else {
                // 没有更多数据，加载结束
                loadMoreModule.loadMoreEnd();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the post detail and records the position so later delete or like events
                // update this row.
                ActivityHelper.getInstance().openSquareDetail(getContext(), SquareRecmFragment.this.adapter.getData().get(position).getId());
                clickPosition = position;
            }
        });

        adapter.setItemChildClickListener(new SquareRecmAdapter.OnItemChildClickListener() {
            @Override
            public void click(View view, int position) {
                // Every child tap records the position first, because the callbacks that follow
                // act on clickPosition.
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.iv_avatar:
                        // An author with a non-empty online room id other than "0" is live, so the
                        // avatar leads to the room; otherwise it opens the author's home page.
                        if (!TextUtils.isEmpty(adapter.getData().get(position).getUser().getOnlineRoomId()) && !adapter.getData().get(position).getUser().getOnlineRoomId().equals("0")) {
                            roomId = adapter.getData().get(position).getUser().getOnlineRoomId();

                            // When the room is the one LiveRoomActivity already holds, that
                            // activity is reopened and the return skips a second enterRoom
                            // request.
                            if (adapter.getData().get(position).getUser().getOnlineRoomId().equals(LiveRoomActivity.initialRoomId)) {
                                ActivityHelper.getInstance().openLiveRoom(activity);
                                return;
                            }

                            // The first attempt passes no password; a later showEmpty call opens
                            // the password dialog, whose confirm retries with the typed password.
                            presenter.enterRoom(adapter.getData().get(position).getUser().getOnlineRoomId(), null);
                        } else {
                            ActivityHelper.getInstance().openUserHome(getContext(), adapter.getData().get(position).getUid());
                        }
                        break;
                    case R.id.ll_like:
                        // Only sends the like action; the displayed count changes through
                        // squareLikeEvent or is reversed by showSquareError.
                        presenter.submitSquareAction(adapter.getData().get(position).getId(), "square");
                        break;
                    case R.id.tv_chat:
                        targetUid = adapter.getData().get(position).getUid();
                        // The result comes back in showResponse, which checks whether chatting is
                        // allowed before opening the chat with targetUid.
                        presenter.loadUserInfo(targetUid);
                        break;
                    case R.id.iv_more:
                        targetUid = adapter.getData().get(position).getUid();
                        // The profile comes back in showUserHomePage; targetUid and feedId are
                        // kept for the more dialog's chat, follow and delete choices.
                        presenter.loadUserHomePage(targetUid);
                        feedId = adapter.getData().get(position).getId();
                        break;
                    case R.id.iv_img:
                        videoUrl = adapter.getData().get(position).getVideo();
                        // videoUrl is passed to the player as read from the item, with no empty
                        // check.
                        ActivityHelper.getInstance().openVideoPlay(getContext(), videoUrl);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        // The null check keeps a repeated call from opening a second dialog while one is showing.
        if (pwdDialog == null) {
            pwdDialog = PwdDialog.newInstance();
            pwdDialog.setTitle("输入房间密码").setTips("请输入 4 位数字密码")
                    .setOnConfirmListener(pwd -> {
                        roomPassword = pwd;
                        // Entry is retried with the typed password. roomPassword keeps it so
                        // showEnterRoom can pass it on.
                        presenter.enterRoom(roomId, pwd);
                    }, false)
                    .setOnDismissCallback(() -> pwdDialog = null)
                    .showDialog(getFragmentManager());
        }
    }

    @Override
    public void showEnterRoom(EnterRoomBean bean) {
        // Closes the password dialog if one is open before the room is entered.
        if (pwdDialog != null) {
            pwdDialog.dismiss();
            pwdDialog = null;
        }
        ActivityHelper.getInstance().enterRoom(activity, roomId, roomPassword, bean);
    }

    @Override
    public void showResponse(ResponseBean data) {
        // A non-zero code in the nested data shows the blocked toast; zero opens the chat.
        if (data.getData().getCode() != 0) {
            ToastUtil.show("您已被拉黑，不能与该用户聊天。");
        } else {
            // No chat is opened while LiveRoomActivity is waiting for the overlay permission.
            if (!LiveRoomActivity.awaitingOverlayPermission) {
                ActivityHelper.getInstance().openChat(getActivity(), targetUid);
            }
        }
    }

    @Override
    public void showSquareError(String msg) {
        // Flips the like state at clickPosition to the opposite of its current value and shifts
        // the count to match; e.g. ifzan 1 with "5" becomes ifzan 0 with "4".
        if (adapter.getData().get(clickPosition).getIfzan() == 0) {
            adapter.getData().get(clickPosition).setIfzan(1);
            int cnt = Integer.parseInt(adapter.getData().get(clickPosition).getZan()) + 1;
            adapter.getData().get(clickPosition).setZan(cnt+"");
        } else {
            adapter.getData().get(clickPosition).setIfzan(0);
            int cnt = Integer.parseInt(adapter.getData().get(clickPosition).getZan()) - 1;
            adapter.getData().get(clickPosition).setZan(cnt+"");
        }
    }

    @Override
    public void showSquareMessage(String msg) {
        // Handles the success of a delete: msg is not shown, and the row at clickPosition is
        // removed the same way as in the delete event observer.
        ToastUtil.show("删除成功");

        adapter.getData().remove(clickPosition);
        adapter.notifyItemRemoved(clickPosition);
        adapter.notifyItemRangeChanged(clickPosition, dataList.size());
    }

    @Override
    public void showUserHomePage(UserHomePageBean bean) {
        // A null follow state is treated as "0"; delete mode is on only when the profile id equals
        // the logged-in uid from SPHelper.
        String isAttention = bean.getIsAttention() != null ? bean.getIsAttention() : "0";
        SquareMoreDialog.newInstance().setAttenState(isAttention).setDeleteMode(bean.getId().equals(SPHelper.getUid()))
                .setListener(new SquareMoreDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.ll_chat:
                                presenter.loadUserInfo(targetUid);
                                break;
                            case R.id.ll_atten:
                                presenter.setAttention(targetUid);
                                break;
                            case R.id.ll_delete:
                                // Delete is requested only when an iv_more tap has stored a
                                // non-empty feedId.
                                if (!TextUtils.isEmpty(feedId)) {
                                    presenter.submitSquareItem(feedId);
                                }
                                break;
                        }
                    }
                }).showDialog(getFragmentManager());
    }

    @Override
    public void showAttentionResult(SetAttentionBean data) {
        // The toast follows the state returned by the server, not the state shown before the tap.
        if (data.isAttention()) {
            ToastUtil.show("已关注");
        } else {
            ToastUtil.show("已取消关注");
        }
    }

    /**
     * 创建本 Fragment 的一个实例对象，并附带上写入好的传递参数
     */
    public static Fragment newInstance(String userId, int listType, MyViewpager viewpager){
        // The "flag" and "userId" keys are read back in initView, so they must stay the same in
        // both places.
        Bundle bundle = new Bundle();
        bundle.putInt("flag", listType);
        bundle.putString("userId", userId);
        Fragment fragment = new SquareRecmFragment(viewpager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showSquareRefresh(SquareListEntity[] data) {
        // Builds the list the same way as showSquareList, so both responses follow the same
        // replace-or-append rules.
        dataList = new ArrayList<>(Arrays.asList(data));
        if (adapter == null) {
            adapter = new SquareRecmAdapter(R.layout.item_square_list, dataList, listType);
            adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvList.setAdapter(adapter);

            loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            // Page 1 replaces all rows; any later page is appended and then the load-more state is
            // closed.
            if (pageNum == 1) {
                adapter.replaceData(dataList); // 用给定的新数据替换集合中的数据，不保留旧数据。
            } else {
                adapter.addData(dataList); // 将新数据追加到现有集合中
            }
            loadMoreModule.loadMoreComplete();
        }

        // 判断是否还有更多的数据
        hasMore = data.length >= 10;
        // 设置加载更多的监听器
        loadMoreModule.setOnLoadMoreListener(() -> {
            // hasMore comes from this page's size against 10, the same rule showSquareList uses.
            if (hasMore) {
                pageNum++; // 更新当前页数
                if (listType == 0) {
                    presenter.loadSquareList(pageNum);
                } else {
                    presenter.loadSquareListByType(userId, pageNum);
                }
            } else {
                // 没有更多数据，加载结束
                loadMoreModule.loadMoreEnd();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the post detail and records the row for later delete or like events.
                ActivityHelper.getInstance().openSquareDetail(getContext(), SquareRecmFragment.this.adapter.getData().get(position).getId());
                clickPosition = position;
            }
        });

        adapter.setItemChildClickListener(new SquareRecmAdapter.OnItemChildClickListener() {
            @Override
            public void click(View view, int position) {
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.iv_avatar:
                        // Same live check as in showSquareList: an online room id that is
                        // non-empty and not "0" leads to the room, otherwise to the author's home
                        // page.
                        if (!TextUtils.isEmpty(adapter.getData().get(position).getUser().getOnlineRoomId()) && !adapter.getData().get(position).getUser().getOnlineRoomId().equals("0")) {
                            roomId = adapter.getData().get(position).getUser().getOnlineRoomId();

                            if (adapter.getData().get(position).getUser().getOnlineRoomId().equals(LiveRoomActivity.initialRoomId)) {
                                ActivityHelper.getInstance().openLiveRoom(activity);
                                return;
                            }

                            // Entry starts without a password; showEmpty asks for one if it is
                            // called.
                            presenter.enterRoom(adapter.getData().get(position).getUser().getOnlineRoomId(), null);
                        } else {
                            ActivityHelper.getInstance().openUserHome(getContext(), adapter.getData().get(position).getUid());
                        }
                        break;
                    case R.id.ll_like:
                        presenter.submitSquareAction(adapter.getData().get(position).getId(), "square");
                        break;
                    case R.id.tv_chat:
                        targetUid = adapter.getData().get(position).getUid();
                        presenter.loadUserInfo(targetUid);
                        break;
                    case R.id.iv_more:
                        targetUid = adapter.getData().get(position).getUid();
                        presenter.loadUserHomePage(targetUid);
                        feedId = adapter.getData().get(position).getId();
                        break;
                    case R.id.iv_img:
                        videoUrl = adapter.getData().get(position).getVideo();
                        ActivityHelper.getInstance().openVideoPlay(getContext(), videoUrl);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}

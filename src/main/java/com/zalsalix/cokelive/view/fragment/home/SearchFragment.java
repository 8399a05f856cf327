/*
 * Shows search results as either a room list or a user list, chosen once from the "IS_ROOM"
 * argument. Each sticky keyword event resets paging and asks the presenter for page 1. The
 * presenter answers through showSearchResult, which fills or extends the matching adapter and sets
 * up load-more. Tapping a room asks the presenter to look it up with no password. The presenter
 * then calls back either showEnterRoom to open the room, or showEmptySearch to ask for a password
 * and retry with the stored roomId.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICSearch;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SearchBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PSearch;
import com.zalsalix.cokelive.util.InputUtil;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.adapter.SearchRoomAdapter;
import com.zalsalix.cokelive.view.adapter.SearchUserAdapter;
import com.zalsalix.cokelive.view.dialog.PwdDialog;

import java.util.List;

public class SearchFragment extends BaseMvpFragment<PSearch> implements ICSearch.View {

    RecyclerView rvList;

    /**
     * Stays true when the fragment has no arguments.
     */
    private boolean isRoomMode = true;
    /**
     * One-based page number. It is reset to 1 for each new keyword and raised by load-more, and it
     * decides whether results replace the list or are appended to it.
     */
    private int page = 1;

    private String keyword;
    private String password;
    /**
     * The last tapped room, kept so the password retry and showEnterRoom can reuse it.
     */
    private String roomId;
    private PwdDialog passwordDialog;
    private SearchRoomAdapter roomAdapter;
    private SearchUserAdapter userAdapter;
    /**
     * Belongs to whichever adapter this fragment created first.
     */
    private BaseLoadMoreModule loadMoreModule;

    private void observeKeyword() {
        LiveEventBusHelper.getInstance().searchKeyword()
                .observeSticky(this, s -> {
                    LogUtil.log("搜索：" + s);
                    // The page resets before validation, so even a rejected keyword clears the
                    // paging position.
                    page = 1;
                    keyword = s;
                    if (!InputUtil.isSafeInput(keyword)) {
                        showMessage("非法字符");
                        return;
                    }
                    loadSearchResults();
                });
    }

    /**
     * Left empty because loading is driven by the keyword event instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    public static Fragment newInstance(boolean isRoomMode) {
        Fragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_ROOM", isRoomMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadSearchResults() {
        presenter.searchContent(keyword, String.valueOf(page));
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before observeKeyword is registered, so results are routed to the right list.
            isRoomMode = bundle.getBoolean("IS_ROOM");
        }
        observeKeyword();
    }

    @Override
    protected PSearch createPresenter() {
        return new PSearch(this);
    }

    @Override
    public void showSearchResult(SearchBean searchBean) {
        // 根据房间或用户搜索类型处理数据
        if (isRoomMode) {
            showRoomList(searchBean.getRoomList());
        } else {
            showUserList(searchBean.getUserList());
        }
    }

    private void showRoomList(List<SearchBean.RoomListBean> roomList) {
        roomList = Utils.emptyIfNull(roomList);
        // The first result creates the adapter with the list as its data; later results go through
        // the page check below.
        if (roomAdapter == null) {
            roomAdapter = new SearchRoomAdapter(R.layout.item_search_room, roomList);
            roomAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty_search));
            rvList.setAdapter(roomAdapter);
            loadMoreModule = roomAdapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) {
                roomAdapter.replaceData(roomList);
            } else {
                roomAdapter.addData(roomList);
            }
            loadMoreModule.loadMoreComplete();
        }
        // A full page of 50 means more may exist. With 50 items the next scroll requests page 2;
        // with 49 load-more ends. The listener is replaced on each result so it sees the latest
        // hasMore.
        boolean hasMore = roomList.size() >= 50;
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                loadSearchResults();
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchBean.RoomListBean bean = roomAdapter.getItem(position);
            if (bean == null) return;
            roomId = bean.getId();
            // The room matching LiveRoomActivity.initialRoomId is reopened directly, without a
            // presenter lookup.
            if (roomId.equals(LiveRoomActivity.initialRoomId)) {
                ActivityHelper.getInstance().openLiveRoom(activity);
            } else {
                ((PSearch) presenter).searchRoom(roomId, null);
            }
        });
    }

    @Override
    public void showEnterRoom(EnterRoomBean bean) {/* 进入房间 */
        // Clearing the field lets a later password prompt create a fresh dialog.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }
        // password holds the value from the last confirmed dialog, and stays null if none was
        // entered.
        ActivityHelper.getInstance().enterRoomById(activity, roomId, password);
    }

    @Override
    public void showEmptySearch() {
        // The null check stops a second dialog from stacking; the dismiss callback resets the
        // field.
        if (passwordDialog == null) {
            passwordDialog = PwdDialog.newInstance();
            passwordDialog.setTitle("输入房间密码")
                    .setTips("请输入 4 位数字密码")
                    .setOnConfirmListener(s -> {
                        // Saved so showEnterRoom can pass the same password when entering.
                        password = s;
                        ((PSearch) presenter).searchRoom(roomId, s);
                    }, false)
                    .setOnDismissCallback(() -> passwordDialog = null)
                    .showDialog(getFragmentManager());
        }
    }

    private void showUserList(List<SearchBean.UserListBean> userList) {
        userList = Utils.emptyIfNull(userList);
        if (userAdapter == null) {
            userAdapter = new SearchUserAdapter(R.layout.item_search_user, userList);
            userAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty_search));
            rvList.setAdapter(userAdapter);
            loadMoreModule = userAdapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) {
                userAdapter.replaceData(userList);
            } else {
                userAdapter.addData(userList);
            }
            loadMoreModule.loadMoreComplete();
        }
        // Same paging rule as the room list: fewer than 50 results ends load-more.
        boolean hasMore = userList.size() >= 50;
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                loadSearchResults();
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchBean.UserListBean bean = userAdapter.getItem(position);
            if (bean == null) return;
            // Users open a profile by id; no password step applies.
            ActivityHelper.getInstance()
                    .openUserHome(activity, bean.getId());
        });
    }

}

/*
 * Lists live rooms for the clazzId passed in its arguments, with paging on scroll, and starts room
 * entry through the PLiveRoomList presenter. Each onResume resets to page 1 and calls loadPage.
 * The presenter answers through the ICLiveRoomList.View callbacks: showLiveRoomList fills or
 * extends the adapter and may enter a room automatically, refreshDone asks for a password, and the
 * entry callbacks hand the room off to ActivityHelper. roomId and roomPassword are shared state;
 * taps, the password dialog and auto-join write them, and the open calls read them.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.manager.ChatRoomManager;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICLiveRoomList;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomEntity;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PLiveRoomList;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.AllLiveRoomAdapter;
import com.zalsalix.cokelive.view.dialog.PwdDialog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 全部直播
 */
public class LiveRoomListFragment extends BaseMvpFragment<PLiveRoomList> implements ICLiveRoomList.View {

    RecyclerView rvLive;

    AllLiveRoomAdapter adapter;

    private int page = 1;

    /**
     * Set when the last response held at least 50 rooms, which is taken to mean another page may
     * follow.
     */
    private boolean hasMoreData = true;

    private String clazzId = "";

    private BaseLoadMoreModule loadMoreModule;

    /**
     * Non-null while the password dialog is up; its dismiss callback clears it, so refreshDone
     * never stacks two dialogs.
     */
    private PwdDialog pwdDialog = null;

    private boolean autoJoin = false;
    private String roomPassword;
    /**
     * Package-private so the item click listener can set it.
     */
    String roomId;

    public static Fragment newInstance(String clazzId) {
        Bundle args = new Bundle();
        args.putString("CLAZZ_ID", clazzId);
        Fragment fragment = new LiveRoomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_room_list;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            clazzId = arguments.getString("CLAZZ_ID", "");
        }
        if (SPHelper.getIsNew()==1){
            autoJoin = true;
        }else{
            autoJoin = false;
        }

        rvLive.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even positions get 15dp left and 7dp right, and odd positions the mirror:
                // position 3 gets 7dp left and 15dp right. Every item gets 15dp below.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = ScreenUtils.dp2px(activity, 15);
                    outRect.right = ScreenUtils.dp2px(activity, 7);
                } else {
                    outRect.right = ScreenUtils.dp2px(activity, 15);
                    outRect.left = ScreenUtils.dp2px(activity, 7);
                }
                outRect.bottom = ScreenUtils.dp2px(activity, 15);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarting at page 1 makes the next response replace the list instead of appending to
        // it.
        page = 1;

        loadPage(page);
    }

    @Override
    public void refreshDone() {

        if (pwdDialog == null) {
            // Confirming stores the typed password and retries entry into the current roomId with
            // it.
            pwdDialog = PwdDialog.newInstance()
                    .setTitle("输入房间密码")
                    .setTips("请输入 4 位数字密码")
                    .setOnConfirmListener(s -> {
                        roomPassword = s;
                        presenter.enterRoom(roomId, s);
                    }, false)
                    .setOnDismissCallback(() -> pwdDialog = null);

            pwdDialog.showDialog(getFragmentManager());
        }
    }

    public void loadPage(int _page) {

        // The page is recorded before the request so showLiveRoomList can tell whether the
        // response replaces or extends the list.
        page = _page;

        presenter.exitRoom(clazzId, String.valueOf(_page));

    }

    @Override
    protected PLiveRoomList createPresenter() {
        return new PLiveRoomList(this);
    }

    @Override
    public void showLiveRoomList(LiveRoomEntity bean) {

        boolean isFirstRegister = (boolean) SPUtils.get("isFirstRegister", false);

        List<LiveRoomBean> list = Utils.emptyIfNull(bean.getLiveRoom());
        List<LiveRoomBean> rankList = Utils.emptyIfNull(bean.getLiveRoom());
        // For example, 50 rooms sets the flag, so the next load-more calls loadPage(page + 1); 37
        // rooms clears it, so the next load-more ends paging instead.
        if (list.size() >= 50) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }

        if (adapter == null) {
            adapter = new AllLiveRoomAdapter(R.layout.item_live, list);
            adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvLive.setAdapter(adapter);
            loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) {
                adapter.replaceData(list);
            } else {
                adapter.addData(list);
            }
            // Ends the loading state from the previous load-more; the first response skips this
            // because no load has started yet.
            loadMoreModule.loadMoreComplete();
        }

        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMoreData) {
                // The pre-increment updates the field first, so a load-more from page 2 requests
                // page 3.
                loadPage(++page);
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });

        adapter.setOnItemClickListener(new LiveRoomListFragment$2(this));

        //自动加入房间
        if (HomeFragmentNew.autoScrollEnabled&&autoJoin) {

            // With an empty "user_live" preference, the room with the highest getRelNum that needs
            // no password is chosen; otherwise the saved room is entered directly.
            if (((String) SPUtils.get("user_live", "")).equals("")) {
                // 按人数从多到少，进入第一个无需密码的房间
                Collections.sort(rankList, new Comparator<LiveRoomBean>() {
                    @Override
                    public int compare(LiveRoomBean o1, LiveRoomBean o2) {
                        // Sorts by getRelNum in descending order. Ties return 0 and
                        // Collections.sort is stable, so counts 3, 10, 10 become 10, 10, 3 with
                        // the two tens kept in their list order.
                        if (o1.getRelNum() > o2.getRelNum()) {
                            return -1;
                        } else if (o1.getRelNum() == o2.getRelNum()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });

                for (LiveRoomBean liveRoomBean : rankList) {
                    if (!liveRoomBean.isNeedPwd()) {
                        roomId = liveRoomBean.getLiveId();
                        presenter.enterRoom(liveRoomBean.getLiveId(), null);
                        HomeFragmentNew.autoScrollEnabled = false;
                        break;
                    }
                }
            } else {
                roomId = (String) SPUtils.get("user_live", "");

                presenter.enterRoom((String) SPUtils.get("user_live", ""), null);
                HomeFragmentNew.autoScrollEnabled = false;
            }
        }
    }

    public void enterRoom() {
        // Closes any open password dialog before opening roomId with the last confirmed password.
        if (pwdDialog != null) {
            pwdDialog.dismiss();
            pwdDialog = null;
        }

        ActivityHelper.getInstance().enterRoomById(activity, roomId, roomPassword);
    }

    @Override
    public void showEnterRoomList(EnterRoomBean bean) {

        if (pwdDialog != null) {
            pwdDialog.dismiss();
            pwdDialog = null;
        }

        ActivityHelper.getInstance().enterRoom(activity, roomId, roomPassword, bean);
    }

    @Override
    public void showExitRoomList(ExitRoomBean bean) {

        // Switches the chat-room role to audience with the stored uid, nickname and level, then
        // opens the room.
        ChatRoomManager.getInstance().toAudience(SPHelper.getUid(), SPHelper.getNickname(), SPHelper.getLevel());

        enterRoom();
    }

}

/*
 * Lists live rooms from PHistory and lets the user enter one. Rooms are loaded by loadData, on
 * pull-to-refresh, and when true arrives on the observeTurntableOn channel. showLiveRooms fills or
 * refreshes the adapter and installs the click listener. Entering a room goes through presenter
 * callbacks: refreshDone asks for a password and calls enterRoom again with it, while onRoomClosed
 * and showLiveRoomExit open the room through ActivityHelper with the stored roomId and password.
 */
package com.zalsalix.cokelive.view.fragment.home;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICLiveRoom;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PHistory;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.MyLiveRoomAdapter;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryFragment extends BaseMvpFragment<PHistory> implements ICLiveRoom.View {

    RecyclerView rvHistory;
    SmartRefreshLayout refresh;

    /**
     * Package-visible because the item-click listener reads it directly.
     */
    MyLiveRoomAdapter roomAdapter;

    /**
     * Room chosen by the last tap; the click listener writes it, and the password dialog and
     * onRoomClosed read it.
     */
    String roomId;
    private PwdDialog pwdDialog;
    /**
     * Last password confirmed in the dialog; it is null until one is entered and is not cleared
     * afterwards.
     */
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initView() {
        super.initView();
        observeRefreshEvent();
        setupRefresh();
    }

    @Override
    protected void loadData() {
        presenter.loadLiveRooms();
    }


    private void setupRefresh() {
        refresh.setOnRefreshListener(refreshLayout -> {
            loadData();
            // finishRefresh(500) ends the refresh indicator after a 500 ms delay without waiting
            // for the load to come back.
            refresh.finishRefresh(500);
        });
    }

    private void observeRefreshEvent() {
        LiveEventBusHelper.getInstance()
                .observeTurntableOn()
                .observeSticky(this, isValidate -> {
                    if (isValidate != null && isValidate) {
                        loadData();
                    }
                });
    }

    @Override
    public void onRoomClosed() {
        // Any open password prompt is closed and forgotten before the app moves to the room.
        if(pwdDialog != null){
            pwdDialog.dismiss();
            pwdDialog = null;
        }
        ActivityHelper.getInstance().enterRoomById(activity, roomId, password);
    }

    @Override
    public void refreshDone() {
        // The null check stops repeated callbacks from stacking prompts; the dismiss callback
        // clears the field so a later call can show a new one.
        if(pwdDialog == null){
            pwdDialog = PwdDialog.newInstance();
            pwdDialog.setTitle("输入房间密码").setTips("请输入 4 位数字密码").setOnConfirmListener(pwd -> {
                // The password is kept so that onRoomClosed can pass it to enterRoomById.
                password = pwd;
                presenter.enterRoom(roomId, pwd);
            }, false).setOnDismissCallback(() -> pwdDialog = null).showDialog(getFragmentManager());
        }
    }

    @Override
    protected PHistory createPresenter() {
        return new PHistory(this);
    }

    @Override
    public void showLiveRooms(LiveRoomBean[] rooms) {
        List<LiveRoomBean> list = new ArrayList<>(Utils.emptyIfNull(rooms == null ? null : Arrays.asList(rooms)));
        // The first result creates and attaches the adapter; later results swap the data into that
        // same adapter.
        if (roomAdapter == null) {
            roomAdapter = new MyLiveRoomAdapter(R.layout.item_live_room, list);
            roomAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvHistory.setAdapter(roomAdapter);
        } else {
            roomAdapter.replaceData(list);
        }
        // A new listener is set on every result and replaces the previous one.
        roomAdapter.setOnItemClickListener(new HistoryFragment$1(this));
    }

    @Override
    public void showLiveRoomExit(ExitRoomBean exitRoom) {
        onRoomClosed();
    }

}

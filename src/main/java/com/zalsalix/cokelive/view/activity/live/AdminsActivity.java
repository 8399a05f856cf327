/*
 * Lists a room's admins and lets the user revoke one. initData reads ROOM_ID and asks the
 * presenter for the list. showAdmins builds the adapter on the first result and only swaps its
 * data on later ones. Tapping an item's child view opens a confirm dialog, whose confirm calls
 * setAdmin for that user. showSetAdminResult reports the outcome and reloads the list, which comes
 * back through showAdmins again.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICAdmins;
import com.zalsalix.cokelive.entity.AdminsBean;
import com.zalsalix.cokelive.entity.SetAdminBean;
import com.zalsalix.cokelive.presenter.PAdmins;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.AdminsAdapter;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A room's admin list; removing an admin is confirmed first, then the list is loaded again.
 */
public class AdminsActivity extends BaseMvpActivity<PAdmins> implements ICAdmins.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvAdmins;

    private String roomId;
    private AdminsAdapter adminsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admins;
    }

    @Override
    protected PAdmins createPresenter() {
        return new PAdmins(this);
    }

    @Override
    protected void initData() {
        roomId = getIntent().getStringExtra("ROOM_ID");
        tvTopBarTitle.setText("管理员");
        rvAdmins.setLayoutManager(new LinearLayoutManager(this));
        presenter.loadAdmins(roomId);
    }

    public void onViewClicked(View view) {
        exitActivity();
    }

    @Override
    public void onBackPressed() {
        // A live-room page: leaving it brings the room back when the room is waiting for it.
        exitActivity();
    }

    @Override
    public void showAdmins(AdminsBean[] admins) {
        // The array is copied into an ArrayList because Arrays.asList alone is fixed-size and the
        // adapter's data may be changed.
        ArrayList<AdminsBean> adminList = new ArrayList<>(Arrays.asList(admins));
        // The adapter, its empty view and its click handler are built once. Later loads only
        // replace the data, so the handler and empty view stay in place.
        if (adminsAdapter == null) {
            adminsAdapter = new AdminsAdapter(R.layout.item_admins, adminList);
            adminsAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            adminsAdapter.setOnItemChildClickListener((view, position) -> {
                // The item is read at tap time, so after a reload the tap refers to whichever
                // admin now holds that position.
                AdminsBean admin = adminsAdapter.getItem(position);
                TipsDialog.newInstance()
                        .setContent(String.format("确定取消 %s 的管理员身份吗？", admin.getNicename()))
                        .setOnConfirmCallback(() -> presenter.setAdmin(roomId, admin.getUserId()))
                        .showDialog(getSupportFragmentManager());
            });
            rvAdmins.setAdapter(adminsAdapter);
        } else {
            adminsAdapter.replaceData(adminList);
        }
    }

    @Override
    public void showSetAdminResult(SetAdminBean setAdminBean) {
        // The same server call both sets and removes admin status, and isSetAdmin tells which one
        // happened.
        showMessage(setAdminBean.isSetAdmin() ? "已设为管理员" : "已取消管理员");
        presenter.loadAdmins(roomId);
    }
}

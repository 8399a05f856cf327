/*
 * Shows the user's friends as a sorted list with a letter sidebar for jumping and pull-to-refresh.
 * loadData asks the PAddressBook presenter for the friends, and the array that arrives in
 * showFriends is copied, counted into the title, and handed to updateList. updateList builds the
 * adapter on first use and replaces its data after that. A pull-to-refresh or a non-null
 * coin-changed event repeats the same load.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICAddressBook;
import com.zalsalix.cokelive.entity.FriendBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PAddressBook;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.AddressBookAdapter;
import com.zalsalix.cokelive.widget.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录 Fragment
 */
public class AddressBookFragment extends BaseMvpFragment<PAddressBook> implements ICAddressBook.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvAddressBook;
    SideBar sidebar;
    TextView tvDialog;
    SmartRefreshLayout refresh;

    /**
     * Null until the first showFriends call; the sidebar listener checks for that before looking
     * up a letter.
     */
    private AddressBookAdapter addressBookAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTopBarTitle.setText("我的好友");
        initListeners();
        observeEvents();
    }

    @Override
    protected void loadData() {
        presenter.loadAddressBook();
    }

    private void initListeners() {
        refresh.setOnRefreshListener(refreshLayout -> {
            presenter.loadAddressBook();
            // Closes the refresh indicator after 500 ms whether or not the reload has answered
            // yet.
            refresh.finishRefresh(500);
        });
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(s -> {
            sidebar.setTextView(tvDialog);
            // Touches before any data has arrived are ignored. Only the first character of the
            // touched label is matched, and -1 means no friend starts with it, so the list stays
            // where it is.
            if (addressBookAdapter != null) {
                //该字母首次出现的位置
                int position = addressBookAdapter.findPositionByLetter(String.valueOf(s.charAt(0)));
                if (position != -1) rvAddressBook.scrollToPosition(position);
            }
        });
    }

    @Override
    protected PAddressBook createPresenter() {
        return new PAddressBook(this);
    }

    @Override
    public void showFriends(FriendBean[] friendBeans) {

        // A list of its own, which Collections.sort reorders and a reload's replaceData clears and refills.
        List<FriendBean> sortList = new ArrayList<>(Utils.emptyIfNull(friendBeans == null ? null : Arrays.asList(friendBeans)));
        // With three friends the title reads 我的好友（3）; a null array gives 0.
        tvTopBarTitle.setText(String.format("我的好友（%s）", sortList.size()));
        updateList(sortList);
    }

    /**
     * Sorts in place by FriendBean's natural ordering, so the list passed in must be modifiable,
     * as the copy made in showFriends is.
     */
    private void updateList(List<FriendBean> list) {
        //排序
        Collections.sort(list);

        if (addressBookAdapter == null) {
            addressBookAdapter = new AddressBookAdapter(R.layout.item_address_book, list);
            addressBookAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvAddressBook.setAdapter(addressBookAdapter);
        } else {
            addressBookAdapter.replaceData(list);
        }

        // Reassigned on every update; the item is read at click time, so the profile opened is for
        // the row currently at that position.
        addressBookAdapter.setOnItemChildClickListener((view, position) -> {
            FriendBean bean = addressBookAdapter.getItem(position);
            if (bean == null) return;
            ActivityHelper.getInstance().openUserHome(activity, bean.getId());
        });
    }

    private void observeEvents() {
        // Tied to this fragment's lifecycle; any non-null value, true or false, triggers a full
        // reload.
        LiveEventBusHelper.getInstance().observeCoinChanged().observe(this, aBoolean -> {
            if (aBoolean != null) {
                loadData();
            }
        });
    }
}

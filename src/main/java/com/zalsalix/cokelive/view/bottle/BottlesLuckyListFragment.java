/*
 * One page of the lucky ranking. newInstance stores the today/week flag in the fragment arguments,
 * and initView reads it back. loadData then asks the presenter for "day" or "week". showLuckyList
 * builds the adapter on the first result and afterwards swaps in the new data.
 */
package com.zalsalix.cokelive.view.bottle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICBottlesLuckyList;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.presenter.PBottlesLuckyList;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.BottlesLuckyListAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One page of the bottles lucky ranking: today's list or this week's.
 */
public class BottlesLuckyListFragment extends BaseMvpFragment<PBottlesLuckyList> implements ICBottlesLuckyList.View {

    RecyclerView rvLuckyList;

    /**
     * Defaults to true, so a fragment created without arguments shows today's list.
     */
    private boolean isToday = true;
    private BottlesLuckyListAdapter luckyListAdapter;

    public static Fragment newInstance(boolean isToday) {
        BottlesLuckyListFragment fragment = new BottlesLuckyListFragment();
        Bundle bundle = new Bundle();
        // Kept in arguments rather than only in a field, so the flag survives the system
        // recreating the fragment.
        bundle.putBoolean("IS_TODAY", isToday);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottles_lucky_list;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            isToday = getArguments().getBoolean("IS_TODAY", true);
        }
        rvLuckyList.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected void loadData() {
        presenter.loadLuckyList(isToday ? "day" : "week");
    }

    @Override
    protected PBottlesLuckyList createPresenter() {
        return new PBottlesLuckyList(this);
    }

    @Override
    public void showLuckyList(UserInfoBean[] userInfoBeans) {
        ArrayList<UserInfoBean> users = new ArrayList<>(Arrays.asList(userInfoBeans));
        // The first result creates the adapter and its empty view. Later results reuse the adapter
        // through replaceData, so the empty view is set only once.
        if (luckyListAdapter == null) {
            luckyListAdapter = new BottlesLuckyListAdapter(R.layout.item_bottles_lucky_list, users);
            luckyListAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvLuckyList.setAdapter(luckyListAdapter);
        } else {
            luckyListAdapter.replaceData(users);
        }
    }
}

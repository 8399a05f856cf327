/*
 * Shows one paged list of users, either followed users or fans, depending on the IS_ATTENTION
 * argument set by newInstance. loadData asks the PAttention presenter for the current page.
 * showUserList either builds the adapter or, on later calls, replaces the rows for page 1 and
 * appends them otherwise. The page and hasMore fields are shared by pull-to-refresh, the
 * coin-changed event and the load-more listener. The first two reset page to 1, and the last
 * increments it only while hasMore holds.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICAttention;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PAttention;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.AttentionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 关注或者粉丝的 Fragment
 */
public class AttentionOrFansFragment extends BaseMvpFragment<PAttention> implements ICAttention.View {

    RecyclerView rvAttention;
    SmartRefreshLayout refresh;

    private AttentionAdapter attentionAdapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Defaults to true, but a bundle without the key reads as false through getBoolean.
     */
    private boolean isAttention = true;

    private boolean hasMore = true;
    /**
     * Counts from 1 and is sent to the presenter as a string.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initView() {
        super.initView();

        Bundle bundle = getArguments();
        if (bundle != null) {
            isAttention = bundle.getBoolean("IS_ATTENTION");
        }

        setupRefresh();
        observeEvents();
    }

    public static Fragment newInstance(boolean isAttention) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_ATTENTION", isAttention);
        Fragment fragment = new AttentionOrFansFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRefresh() {
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.setAttention(String.valueOf(page), isAttention);
            refresh.finishRefresh(500);
        });
    }

    private void observeEvents() {
        LiveEventBusHelper.getInstance().observeCoinChanged().observe(this, aBoolean -> {
            if (aBoolean != null) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected PAttention createPresenter() {
        return new PAttention(this);
    }

    @Override
    protected void loadData() {
        presenter.setAttention(String.valueOf(page), isAttention);
    }

    @Override
    public void showAttentionList(UserInfoBean[] infoBeans) {
        showUserList(Arrays.asList(infoBeans));
    }

    /**
     * 显示列表数 数据，批量加载
     */
    private void showUserList(List<UserInfoBean> users) {
        // Arrays.asList gives a fixed-size list, so it is copied before the adapter, which adds to
        // and clears its data, receives it.
        List<UserInfoBean> list = new ArrayList<>(users);
        //不为null就更新
        if (attentionAdapter == null) {
            attentionAdapter = new AttentionAdapter(R.layout.item_attention, list);
            attentionAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));

            rvAttention.setAdapter(attentionAdapter);
            loadMoreModule = attentionAdapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            // Page 1 means a fresh load after a refresh or event, so the old rows are dropped.
            // Higher pages are appended, then the load-more footer is reset to idle.
            if (page == 1) {
                attentionAdapter.replaceData(list);
            } else {
                attentionAdapter.addData(list);
            }
            loadMoreModule.loadMoreComplete();
        }

        // A page of 50 or more rows means another may follow. With 50 rows on page 1, the next
        // scroll requests page 2; with 37 rows, the next load-more attempt ends the list.
        hasMore = list.size() >= 50;

        //设置加载更多监听
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                loadData();
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });

        //设置点击事件
        attentionAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserInfoBean infoBean = attentionAdapter.getItem(position);
            if (infoBean == null) return;

            ActivityHelper.getInstance().openUserHome(activity, infoBean.getId());
        });
    }

}

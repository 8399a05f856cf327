/*
 * Withdrawal history with page-by-page loading. initPresenter builds the adapter and its load-more
 * module. initData requests page 1, and each load-more event bumps the page counter before
 * requesting the next page. showWithdrawRecords replaces the list for page 1 and appends for later
 * pages, then uses a 50-row page size to decide whether more can be loaded.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICWithdrawRecord;
import com.zalsalix.cokelive.entity.WithdrawRecordBean;
import com.zalsalix.cokelive.presenter.PWithdrawRecord;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.WithdrawRecordAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提现记录，每页50条
 */
public class WithdrawRecordActivity extends BaseMvpActivity<PWithdrawRecord> implements ICWithdrawRecord.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvRecord;

    private WithdrawRecordAdapter adapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * One-based page number, written by the load-more callback and initData and read by
     * showWithdrawRecords to choose between replace and append.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected PWithdrawRecord createPresenter() {
        return new PWithdrawRecord(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("提现记录");
        adapter = new WithdrawRecordAdapter(R.layout.item_withdraw_record, new ArrayList<>());
        adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(adapter);
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        // The page is incremented before the request, so when the response arrives page is above 1
        // and the rows are appended.
        loadMoreModule.setOnLoadMoreListener(() -> {
            page++;
            presenter.loadWithdrawRecords(String.valueOf(page));
        });
    }

    @Override
    protected void initData() {
        // Reset so a fresh load replaces the list instead of appending to it.
        page = 1;
        // 接口按页码取记录
        presenter.loadWithdrawRecords(String.valueOf(page));
    }

    @Override
    public void showWithdrawRecords(WithdrawRecordBean[] data) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size view of the array.
        List<WithdrawRecordBean> list = new ArrayList<>(Arrays.asList(data));
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // A short page marks the end. 50 rows calls loadMoreComplete, so scrolling can request
        // page 2; 30 rows calls loadMoreEnd, which stops further requests.
        if (list.size() < 50) {
            loadMoreModule.loadMoreEnd();
        } else {
            loadMoreModule.loadMoreComplete();
        }
    }

    public void onViewClicked() {
        finish();
    }
}

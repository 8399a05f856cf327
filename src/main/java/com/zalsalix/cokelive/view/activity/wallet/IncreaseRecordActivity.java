/*
 * Shows the diamond balance and a list of transfer records loaded page by page, appending the next
 * page when the list is scrolled to its end. page is state shared by three paths: initData resets
 * it to 1, also on return through onRestart, the load-more listener advances it, and
 * showIncreaseRecord reads it to choose between replacing and appending. The last parsed balance
 * is passed to the transfer screen.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICIncreaseRecord;
import com.zalsalix.cokelive.entity.IncreaseBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.presenter.PIncreaseRecord;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.IncreaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 转赠明细：钻石余额、转赠记录（每页50条），可进入转赠
 */
public class IncreaseRecordActivity extends BaseMvpActivity<PIncreaseRecord> implements ICIncreaseRecord.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvBalance;
    RecyclerView rvRecord;
    TextView btnIncrease;

    private IncreaseAdapter adapter;
    private BaseLoadMoreModule loadMoreModule;
    /**
     * The page last requested; while it is 1, the next result replaces the list instead of
     * extending it.
     */
    private int page = 1;
    /**
     * Parsed from the server's balance string; only used as the cap handed to the transfer screen.
     */
    private double balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_increase_record;
    }

    @Override
    protected PIncreaseRecord createPresenter() {
        return new PIncreaseRecord(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("转赠明细");
        adapter = new IncreaseAdapter(R.layout.item_increase, new ArrayList<>());
        adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(adapter);
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        // The load-more module calls this when the user reaches the end of the list. The page
        // number is raised before the request, so after page 1 the request is for "2".
        loadMoreModule.setOnLoadMoreListener(() -> {
            page++;
            presenter.loadIncreaseRecords(String.valueOf(page));
        });
    }

    @Override
    protected void initData() {
        page = 1;
        // 接口按页码取记录
        presenter.loadIncreaseRecords(String.valueOf(page));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从转赠页返回后刷新余额和记录
        initData();
    }

    @Override
    public void showIncreaseRecord(IncreaseBean increaseBean) {
        try {
            // A null or unparsable balance becomes 0 for the transfer cap, while the label below
            // shows the string as received.
            balance = Double.parseDouble(increaseBean.getBalance());
        } catch (NumberFormatException | NullPointerException e) {
            balance = 0;
        }
        tvBalance.setText("钻石余额：" + increaseBean.getBalance());
        List<IncreaseBean.ListBean> list = Utils.emptyIfNull(increaseBean.getList());
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // A page with fewer than 50 rows is taken as the last one: 37 rows ends loading, 50 keeps
        // it open. A final page of exactly 50 therefore triggers one more request, which returns
        // no rows and ends loading.
        if (list.size() < 50) {
            loadMoreModule.loadMoreEnd();
        } else {
            loadMoreModule.loadMoreComplete();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.btn_increase:
                // Passes the balance from the latest response so IncreaseActivity can refuse
                // amounts above it.
                ActivityHelper.getInstance().openIncrease(context, balance);
                break;
        }
    }
}

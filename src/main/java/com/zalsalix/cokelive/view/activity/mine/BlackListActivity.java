/*
 * Shows the user's black list in pages and lets rows be removed. initData requests page pageIndex.
 * showBlackList builds the adapter and its load-more module on the first answer. Later answers
 * replace the data for page 1 and append it for other pages. A full page means more may exist, so
 * load-more increments pageIndex and calls initData again. Removal is a two-step exchange: the row
 * listener records removePosition and calls the presenter, then showBlackListMessage deletes that
 * row and clears the marker.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICBlackList;
import com.zalsalix.cokelive.entity.BlackListBean;
import com.zalsalix.cokelive.presenter.PBlackList;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.BlackListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseMvpActivity<PBlackList> implements ICBlackList.View{

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvList;
    /**
     * One-based page number, sent to the presenter as a string.
     */
    private int pageIndex = 1;
    /**
     * Updated after each page. The load-more callback reads it when it fires, not when it is set.
     */
    private boolean hasMore = true;
    /**
     * Assigned only when the adapter is first created; the else branch of showBlackList relies on
     * it already being set.
     */
    private BaseLoadMoreModule loadMoreModule;
    BlackListAdapter adapter;
    /**
     * -1 means no removal is pending. Set to a row index by BlackListActivity$1 on confirm.
     */
    int removePosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initData() {
        presenter.loadBlackList(String.valueOf(pageIndex));
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("黑名单");
    }

    @Override
    protected PBlackList createPresenter() {
        return new PBlackList(this);
    }

    @Override
    public void showBlackList(BlackListBean[] blackListBeanList) {
        // A null array becomes an empty list. Copying into an ArrayList gives the adapter a
        // resizable list instead of the fixed-size view returned by Arrays.asList.
        List<BlackListBean> beanList = new ArrayList<>(Utils.emptyIfNull(blackListBeanList == null ? null : Arrays.asList(blackListBeanList)));
        BaseQuickAdapter adapter = this.adapter;
        if(adapter == null){
            this.adapter = new BlackListAdapter(R.layout.item_black_list, beanList);
            // The empty layout is shown when the list has no rows.
            this.adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvList.setAdapter(this.adapter);
            loadMoreModule = this.adapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        }else{
            // Page 1 means a fresh load, so its rows replace any existing ones. Other pages extend
            // the list.
            if (pageIndex == 1) {
                this.adapter.replaceData(beanList);
            } else {
                this.adapter.addData(beanList);
            }
            loadMoreModule.loadMoreComplete();
        }
        // A page counts as full at 50 or more rows. With 50 rows, hasMore is true and the next
        // load-more requests page 2. With 37 rows, it is false and the next trigger calls
        // loadMoreEnd.
        hasMore = beanList.size() >= 50;
        // The listener is set again on every answer. Each one increments pageIndex only while
        // hasMore holds.
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                pageIndex++;
                initData();
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });

        // A fresh listener is attached after each answer; it reads the adapter field when clicked.
        this.adapter.setOnItemChildClickListener(new BlackListActivity$1(this));
    }

    @Override
    public void showBlackListMessage(String msg) {
        // A message with no removal pending changes nothing.
        if (removePosition == -1) {
            return;
        }
        if (adapter != null) {
            adapter.remove(removePosition);
        }
        // Clearing the marker stops a later message from deleting a second row.
        removePosition = -1;
    }

}

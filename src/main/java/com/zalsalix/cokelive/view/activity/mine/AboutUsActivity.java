/*
 * Shows the about-us screen: a title, a version label and a list of articles loaded by PAboutUs.
 * initData asks the presenter to load, and the presenter answers through showAboutUs. The first
 * answer creates the adapter and attaches it to rvList. Later answers replace its data.
 * initPresenter writes to bound text views, so the view fields must already be bound when it runs.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICAboutUs;
import com.zalsalix.cokelive.entity.AboutUsBean;
import com.zalsalix.cokelive.presenter.PAboutUs;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.AboutUsAdapter;

import java.util.List;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseMvpActivity<PAboutUs> implements ICAboutUs.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvList;
    TextView tvVersionName;
    /**
     * Null until the first showAboutUs call. It is then reused for every later answer.
     */
    AboutUsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        // The result arrives asynchronously through showAboutUs, not as a return value.
        presenter.loadAboutUs();
    }

    /**
     * Wired to the top-bar back button by AboutUsActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("关于我们");
        // The label is a fixed string, not read from the installed package, so it shows "v1.1.3"
        // until this literal is edited.
        tvVersionName.setText(String.format("v%s", "1.1.3"));
    }

    @Override
    protected PAboutUs createPresenter() {
        return new PAboutUs(this);
    }

    @Override
    public void showAboutUs(AboutUsBean aboutUsBean) {
        // The list passes through Utils.emptyIfNull before it reaches the adapter.
        List<AboutUsBean.ListBean> listBeans = Utils.emptyIfNull(aboutUsBean.getList());
        BaseQuickAdapter currentAdapter = adapter;
        if (currentAdapter == null) {
            adapter = new AboutUsAdapter(R.layout.item_article, listBeans);
            rvList.setAdapter(adapter);
        } else {
            adapter.replaceData(listBeans);
        }
        // A new listener replaces the previous one on every answer. Each listener reads the
        // activity's adapter field when clicked, so clicks always use the current data.
        adapter.setOnItemClickListener(new AboutUsActivity$1(this));
    }

}

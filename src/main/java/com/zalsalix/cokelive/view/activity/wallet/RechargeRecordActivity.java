/*
 * Shows the user's recharge records as a paged list, along with the current diamond balance.
 * initData asks the presenter for one page of records plus the wallet, and the presenter answers
 * through showRechargeRecords and showWallet. Later pages are requested through loadNextPage
 * whenever the adapter's load-more module fires. The page and hasMore fields decide what is asked
 * for and whether the list grows or is replaced. Clicks on the back icon and the recharge button
 * go first through the single-click aspect, by way of a closure, before they reach onClick. A
 * new-user event from the event bus resets the list to page 1 and reloads it.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICRechargeRecord;
import com.zalsalix.cokelive.entity.RechargeRecordBean;
import com.zalsalix.cokelive.entity.WalletBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PRechargeRecord;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.RechargeRecordAdapter;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RechargeRecordActivity extends BaseMvpActivity<PRechargeRecord> implements ICRechargeRecord.View {
    /**
     * Built once in the static initializer and reused by every click to create that click's join
     * point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Caches the JSingleClick annotation, which is read by reflection on the first click; it stays
     * null until then.
     */
    private static Annotation onViewClickedAnnotation;

    /**
     * Set by RechargeRecordActivity_ViewBinding, which is why these fields are package-private;
     * unbind sets them back to null.
     */
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvDiamondBalance;
    TextView btnRecharge;
    RecyclerView rvRecord;

    private RechargeRecordAdapter adapter;
    /**
     * One-based number of the page last requested. refreshData resets it to 1, and the load-more
     * listener increments it before each further request.
     */
    private int page = 1;
    /**
     * Becomes false as soon as a response holds fewer than 50 records, which stops further page
     * requests.
     */
    private boolean hasMore = true;

    /**
     * Taken from the adapter when the adapter is first created, so it is null before the first
     * showRechargeRecords.
     */
    private BaseLoadMoreModule loadMoreModule;

    static {
        // Runs once when the class loads, so the static part exists before any click can use it.
        initJoinPoints();
    }

    // Describes onViewClicked as an AspectJ join point for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("RechargeRecordActivity.java", RechargeRecordActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.wallet.RechargeRecordActivity", "android.view.View", "view", "",
                        "void"), 158);
    }

    private void observeRefreshEvent() {
        // Only a non-null true value triggers a reload; null and false are ignored.
        LiveEventBusHelper.getInstance().observeNewUser().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // The page is reset before initData so that the first page is requested and
        // showRechargeRecords replaces the list instead of appending to it.
        page = 1;
        initData();
    }

    private void loadNextPage() {
        // Requests records only, without the wallet; the listener has already incremented page.
        presenter.loadRechargeRecords(String.valueOf(page));
    }

    @Override
    protected void initData() {
        // Requests the records for the current page together with the wallet, so the balance is
        // refreshed along with the first page.
        presenter.loadRechargeRecordsAndWallet(String.valueOf(page));
    }

    // Routes the click through the single-click aspect, which then runs onClick
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // The activity is passed as both this and target, and the clicked view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] state = {this, view, joinPoint};
            // The order of the state array (activity, view, join point) must match the casts in
            // RechargeRecordOnClickClosure.run.
            ProceedingJoinPoint proceedingJoinPoint = new RechargeRecordOnClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            // getDeclaredMethod can throw NoSuchMethodException; the catch below rethrows it.
            if (annotation == null) {
                annotation = RechargeRecordActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            // aroundClick receives the closure, and onClick runs only if the aspect proceeds
            // through it.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked or not, without wrapping it; the return type exists
            // only so the statement compiles as a throw.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void showRechargeRecords(RechargeRecordBean[] records) {
        // Makes a modifiable copy, because Arrays.asList gives a fixed-size list and the adapter
        // keeps this list as its data on first creation.
        List<RechargeRecordBean> list = new ArrayList<>(Arrays.asList(records));
        // The first response creates the adapter. Later responses replace the data when page is 1
        // and append it otherwise.
        if (adapter == null) {
            adapter = new RechargeRecordAdapter(R.layout.item_recharge_record, list);
            adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvRecord.setAdapter(adapter);

            loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            // For example, after a refresh page is 1 and the rows are replaced; after one
            // load-more page is 2 and the rows are appended.
            if (page == 1) {
                adapter.replaceData(list);
            } else {
                adapter.addData(list);
            }
            // Tells the module the pending load has finished, so it can fire again when the user
            // reaches the end.
            loadMoreModule.loadMoreComplete();
        }
        // A full page of 50 means more records may exist. With 50 rows hasMore is true; with 49 it
        // is false, and the next load-more ends the list instead of sending a request.
        hasMore = (list.size() < 50) ? false : true;
        // The listener is set again on every response and reads hasMore at the moment the end of
        // the list is reached.
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (hasMore) {
                page++;
                loadNextPage();
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });

        // The lambda parameter named adapter hides the field, so this.adapter is used to fetch the
        // item.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RechargeRecordBean item = this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Fills the four placeholders with coin, money, type and the timestamp in yyyy-MM-dd
            // HH:mm format, then shows the text left-aligned in a tips dialog.
            String des = String.format("充值钻石：%s个\n金额：￥%s\n充值方式：%s\n充值时间：%s",
                    item.getCoin(), item.getMoney(), item.getType(),
                    DateUtils.formatTimestamp(item.getTime(), "yyyy-MM-dd HH:mm"));
            TipsDialog.newInstance()
                    .setTitle("钻石充值")
                    .setContent(des)
                    .setContentGravity(Gravity.START)
                    .showDialog(getSupportFragmentManager());
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        tvTopBarTitle.setText("充值");

        // Registered with the activity as owner, after super.initPresenter, so refresh events
        // reach this screen.
        observeRefreshEvent();
    }

    @Override
    protected PRechargeRecord createPresenter() {
        return new PRechargeRecord(this);
    }

    @Override
    public void showWallet(WalletBean bean) {
        // The balance is shown exactly as the wallet bean's string, with no formatting.
        tvDiamondBalance.setText(bean.getDiamond());
    }

    // Click handling proper, invoked by the aspect closure
    static final void onClick(RechargeRecordActivity activity, View view, JoinPoint joinPoint) {
        // Ids other than the back icon and the recharge button are ignored.
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
            case R.id.btn_recharge:
                // Uses the context field inherited from the base activity.
                ActivityHelper.getInstance().openRecharge(activity.context);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    /**
     * The unchecked cast is erased at runtime, so the original throwable propagates unchanged even
     * when it is a checked exception.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

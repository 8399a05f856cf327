/*
 * Shows one of two paged headline lists, chosen by the IS_BROADCAST_WALL argument: the broadcast
 * wall (type "1") or the lucky wall (type "2"), with 20 items per page. loadData asks
 * PBroadcastWall for the current page, and showHeadLine receives the result, fills or extends the
 * matching adapter and rearms load-more. Row clicks go through BroadcastWallFragment$1 or $2,
 * which set roomId and call presenter.enterRoom. refreshDone shows a password dialog whose confirm
 * retries entry with that password, and showEnterRoom closes the dialog and opens the room with
 * roomId and password. The top-bar click passes through SingleClickAspect before reaching
 * onClickBody.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.MyLoadMoreView;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICBroadcastWall;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.HeadlineBean;
import com.zalsalix.cokelive.entity.HomeHeadLineBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.presenter.PBroadcastWall;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.BroadcastWallAdapter;
import com.zalsalix.cokelive.view.adapter.LuckyWallAdapter;
import com.zalsalix.cokelive.view.dialog.PwdDialog;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 广播墙
public class BroadcastWallFragment extends BaseMvpFragment<PBroadcastWall> implements ICBroadcastWall.View {

    private static Annotation onClickAnnotation;
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Set and cleared by BroadcastWallFragment_ViewBinding, which is why these are not private.
     */
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvBroadcastWall;

    /**
     * Taken from whichever adapter is created by the first response; it stays null before that, so
     * load-more callbacks only exist once data has arrived.
     */
    private BaseLoadMoreModule loadMoreModule;
    /**
     * Page number sent to the presenter; page 1 replaces the adapter data and higher pages append
     * to it.
     */
    private int page = 1;
    /**
     * Stays true when the fragment has no arguments.
     */
    private boolean isBroadcastWall = true;
    /**
     * Set by the row click listeners before enterRoom, then read by the password dialog's confirm
     * and by showEnterRoom.
     */
    String roomId;
    private PwdDialog pwdDialog;
    /**
     * Last password confirmed in the dialog; it stays null until one is confirmed.
     */
    private String password;
    /**
     * Package-private so the row listeners can read rows by position.
     */
    BroadcastWallAdapter broadcastAdapter;
    LuckyWallAdapter luckyAdapter;

    static {
        preClinit();
    }

    // Prepares the static join point used by the single-click aspect on onClick
    private static void preClinit() {
        Factory factory = new Factory("BroadcastWallFragment.java", BroadcastWallFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalsalix.cokelive.view.fragment.home.BroadcastWallFragment", "android.view.View", "view", "", "void"),
                236);
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        super.initView();
        // The NewApi suppression covers setImageTintList, which needs API level 21.
        ivTopBarLeft.setImageTintList(getResources().getColorStateList(R.color.colorWhite));
        tvTopBarTitle.setText("广播墙");
        tvTopBarTitle.setTextColor(Utils.getColor2(R.color.colorWhite));

        // Only arguments from newInstance change the wall kind; otherwise the default of true
        // stays.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isBroadcastWall = arguments.getBoolean("IS_BROADCAST_WALL");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broadcast_wall;
    }

    @Override
    protected void loadData() {
        // Only the type argument differs between the two walls; the page size is fixed at "20".
        if (isBroadcastWall) {
            presenter.loadHeadLine(String.valueOf(page), "1", "20");
        } else {
            presenter.loadHeadLine(String.valueOf(page), "2", "20");
        }
    }

    @Override
    protected PBroadcastWall createPresenter() {
        return new PBroadcastWall(this);
    }

    /**
     * Keeps the wall kind in arguments so a re-created fragment still shows the same list.
     */
    public static Fragment newInstance(boolean isBroadcastWall) {
        BroadcastWallFragment fragment = new BroadcastWallFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_BROADCAST_WALL", isBroadcastWall);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showHeadLine(HomeHeadLineBean homeHeadLineBean) {
        // A null headline list becomes empty, so an empty page still reaches the adapter and ends
        // paging.
        List<HeadlineBean> headlineList = Utils.emptyIfNull(homeHeadLineBean.getHeadlines());
        if (isBroadcastWall) {
            showBroadcastList(headlineList);
        } else {
            showLuckyWallList(headlineList);
        }
        // Decided per response: for example, if page 3 returns 20 items the next scroll to the end
        // requests page 4, and if page 4 returns none it calls loadMoreEnd instead.
        boolean isStatusOK = headlineList.size() > 0;
        //监听加载更多事件
        loadMoreModule.setOnLoadMoreListener(() -> {
            if (isStatusOK) {
                page = page + 1;
                loadData();
            } else {
                loadMoreModule.loadMoreEnd();
            }
        });
    }

    private void showLuckyWallList(List<HeadlineBean> headlineList) {
        // The first response creates the adapter with its list and takes its load-more module.
        // Later responses replace the data on page 1 or append otherwise, then mark the load-more
        // step complete.
        if (luckyAdapter == null) {
            luckyAdapter = new LuckyWallAdapter(R.layout.item_lucky_wall, headlineList);
            luckyAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvBroadcastWall.setAdapter(luckyAdapter);
            loadMoreModule = luckyAdapter.getLoadMoreModule();
            //加载更多的样式
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) {
                luckyAdapter.replaceData(headlineList);
            } else {
                luckyAdapter.addData(headlineList);
            }
            loadMoreModule.loadMoreComplete();
        }

        // A new listener object is attached on every response; it reaches luckyAdapter through the
        // fragment.
        luckyAdapter.setChildClickListener(new BroadcastWallFragment$2(this));
    }

    // 显示 ”广播墙“ 列表
    private void showBroadcastList(List<HeadlineBean> headlineList) {
        // Same flow as the lucky wall, but using broadcastAdapter and its item layout.
        if (broadcastAdapter == null) {
            broadcastAdapter = new BroadcastWallAdapter(R.layout.item_broadcast_wall, headlineList);
            broadcastAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvBroadcastWall.setAdapter(broadcastAdapter);
            loadMoreModule = broadcastAdapter.getLoadMoreModule();
            //加载更多的样式
            loadMoreModule.setLoadMoreView(new MyLoadMoreView());
        } else {
            if (page == 1) {
                broadcastAdapter.replaceData(headlineList);
            } else {
                broadcastAdapter.addData(headlineList);
            }
            loadMoreModule.loadMoreComplete();
        }

        // Reattached on every response; the listener reads rows from broadcastAdapter by position.
        broadcastAdapter.setOnItemChildClickListener(new BroadcastWallFragment$1(this));
    }

    @Override
    public void showEnterRoom(EnterRoomBean bean) {
        // Closes any open password dialog before leaving; nulling the field lets refreshDone build
        // a new one later.
        if (pwdDialog != null) {
            pwdDialog.dismiss();
            pwdDialog = null;
        }
        // password is null unless the dialog was confirmed.
        ActivityHelper.getInstance().enterRoomById(activity, roomId, password);
    }

    @Override
    public void refreshDone() {
        // Only one dialog at a time: calls made while it is showing do nothing.
        if (pwdDialog == null) {
            pwdDialog = PwdDialog.newInstance();
            pwdDialog.setTitle("输入房间密码")
                    .setTips("请输入 4 位数字密码")
                    .setOnConfirmListener(pwd -> {
                        // Stored so showEnterRoom can pass it on, then entry is retried for the
                        // same roomId.
                        password = pwd;
                        presenter.enterRoom(roomId, pwd);
                    }, false)
                    .setOnDismissCallback(() -> pwdDialog = null)
                    .showDialog(getFragmentManager());
        }
    }

    // Routes the click through SingleClickAspect, which decides whether onClickBody runs
    @JSingleClick
    public void onClick(View view) {
        try {
            // Built the same way as in the row listeners; BroadcastWallFragment$AjcClosure1.run
            // expects the fragment, view and join point in this order.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BroadcastWallFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // Annotation lookup by reflection happens once and is then cached in the static field.
            if (annotation == null) {
                annotation = BroadcastWallFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(JSingleClick.class);
                onClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Throwables from the lookup, the aspect or the body propagate unwrapped.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(BroadcastWallFragment fragment, View view, JoinPoint joinPoint) {
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

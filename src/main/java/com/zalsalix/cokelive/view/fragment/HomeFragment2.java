/*
 * Shows the home screen: a spacer the height of the status bar, a two-tab pager (recommended and
 * recent pages) with a tab indicator, and search, my-room and ranking buttons that the binding
 * class wires to onViewClicked. The my-room button depends on state filled from several places.
 * The real-name flag comes from showMine after loadData's user-info request, or from the event bus
 * observer. The room flag and id come from showRoomStatus after presenter.loadRoomStatus. Once
 * haveRoom is true, later presses enter the room directly without asking the presenter again.
 */
package com.zalsalix.cokelive.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.brasano.aspectj.annotation.JSingleClick;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICMine;
import com.zalsalix.cokelive.entity.DetermineIsHaveRoomBean;
import com.zalsalix.cokelive.entity.MineBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PMine;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.zalsalix.cokelive.view.dialog.SearchDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.view.fragment.home.HistoryFragment;
import com.zalsalix.cokelive.view.fragment.home.HomeFragmentNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment2 extends BaseMvpFragment<PMine> implements ICMine.View {

    ImageView ivSearch;
    MagicIndicator indicator;
    ImageView ivMyRoom;
    ViewPager2 vpHome;
    FrameLayout top;
    /**
     * Gates the my-room button. It starts false, so until showMine or the event bus reports true,
     * a press only shows the certification tip.
     */
    private boolean realNameCertified = false;
    /**
     * Set only in showRoomStatus. Together with roomId it lets later presses skip the room-status
     * query.
     */
    private boolean haveRoom=false;
    private String roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    private void observeRealNameState() {
        // The observer is tied to this fragment's lifecycle. Null values are ignored, so an empty
        // event cannot clear a flag that showMine already set.
        LiveEventBusHelper.getInstance().observeTransfer().observe(this, isComplete -> {
            if (isComplete != null) {
                realNameCertified = isComplete;
            }
        });
    }


    @Override
    protected void initView() {

        super.initView();
        // Sizes the top spacer to the status bar height. requireNonNull throws if the fragment has
        // no activity at this point.
        top.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity()));

        // The tab titles must keep the same order and count as pageList, because the indicator and
        // the pager are matched by index.
        List<String> tabs = new ArrayList<>();
        tabs.add("推荐");
        tabs.add("最近");

        List<Fragment> pageList = new ArrayList<>();

        pageList.add(new HomeFragmentNew());
        pageList.add(new HistoryFragment());

        ViewPageAdapter pageAdapter = new ViewPageAdapter(this, pageList);

        vpHome.setAdapter(pageAdapter);
        // Swipe paging is off, so pages change only through the indicator.
        vpHome.setUserInputEnabled(false);
        vpHome.setVisibility(View.GONE);
        vpHome.setVisibility(View.VISIBLE);

        IndicatorUtils indicatorUtils = new IndicatorUtils(context, vpHome, indicator);

        // All three color arguments are the same black.
        indicatorUtils.showIndicator(
                tabs,
                Utils.getColor2(R.color.colorTextBlack),
                Utils.getColor2(R.color.colorTextBlack),
                Utils.getColor2(R.color.colorTextBlack),
                true
        );
        // Registered last, after the pager and indicator are set up.
        observeRealNameState();
    }

    @JSingleClick
    public void onViewClicked(View view) {
        // Dispatches by view id for the three views bound in the binding class.
        switch (view.getId()) {
            case R.id.iv_search:
                SearchDialog searchDialog = SearchDialog.newInstance();
                searchDialog.showDialog(getFragmentManager());
                break;
            case R.id.iv_my_room:
                // The order of checks is: not certified shows a tip whose confirm opens
                // authentication; certified with a cached room enters it; otherwise the presenter
                // is asked, and its answer arrives in showRoomStatus.
                if (realNameCertified) {
                    if (haveRoom){
                        ActivityHelper.getInstance().enterRoomById(context, roomId, null);
                    }else {
                        presenter.loadRoomStatus();
                    }
                } else {
                    TipsDialog.newInstance()
                            .setContent("实名认证后才能开房间哦")
                            .setOnConfirmCallback(() -> {
                                ActivityHelper.getInstance().openAuthentication(context);
                            })
                            .showDialog(getFragmentManager());

                }
                break;
            case R.id.iv_rank:
                getContext().startActivity(new Intent(context,RankingFragment.class));
                break;
        }

    }

    @Override
    protected void loadData() {
        // The result of this request arrives in showMine.
        presenter.loadUserInfo();
    }

    @Override
    public void showMine(MineBean mine) {
        // A null result leaves both the current flag and the stored profile unchanged.
        if (mine == null)
            return;

        realNameCertified = mine.isRealNameCertified();

        // Persists the profile fields. getLevel() must be non-null here.
        SPHelper.saveUserInfo(mine.getNickname(), mine.getAvatarThumb(), mine.getSex(), mine.getAge(), mine.getLevel().getNowLevel());

        MineBean.LiangBean liang = mine.getLiang();
        // The liang thumb is stored only when a liang exists and is active. Otherwise the stored
        // value is reset to an empty string, so an old value does not linger.
        if (liang != null && liang.isLiang()) {
            SPHelper.setLiang(liang.getLiangThumb());
        } else {
            SPHelper.setLiang("");
        }
    }

    @Override
    public void refreshView() {
    }

    // Enters the known room, or asks the presenter whether one exists
    @Override
    public void openMyRoom() {
        // Same branch as the certified path in onViewClicked, but with no real-name check.
        if (haveRoom) {
            ActivityHelper.getInstance().enterRoomById(context, roomId, null);
        } else {
            presenter.loadRoomStatus();
        }
    }

    @Override
    protected PMine createPresenter() {
        return new PMine(this);
    }

    @Override
    public void showRoomStatus(DetermineIsHaveRoomBean bean) {
        // Both values are cached before acting, so the next press can enter the room without a
        // query. A false answer opens the room-creation screen instead.
        haveRoom=bean.isHaveRoom();
        roomId=bean.getRoomId();
            if (haveRoom){
                ActivityHelper.getInstance().enterRoomById(context, roomId, null);
            }else {
                ActivityHelper.getInstance().openCreateLiveRoom(context);
            }
    }
}

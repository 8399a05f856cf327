/*
 * Home screen fragment that links the PHome presenter to the view. loadData builds one
 * LiveRoomListFragment page per stored live class, puts a fixed "推荐" tab in front, and asks the
 * presenter for home data. The presenter replies through showHeadLines and showBanners. While the
 * fragment is resumed, an Rx interval steps the headline RecyclerView downward. onPause clears
 * that interval, and showHeadLines restarts it after swapping data. currentPosition is shared by
 * the page callback, the pull-to-refresh listener and tab rebuilding, so refresh reloads the tab
 * the user is looking at.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICHome;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.entity.Banner;
import com.zalsalix.cokelive.entity.HeadlineBean;
import com.zalsalix.cokelive.entity.HomeBannerBean;
import com.zalsalix.cokelive.entity.HomeHeadLineBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.net.rx.RxUtils;
import com.zalsalix.cokelive.presenter.PHome;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.BannerIndicatorAdapter;
import com.zalsalix.cokelive.view.adapter.HeadlineAdapter;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页页面
 */
public class HomeFragment extends BaseMvpFragment<PHome> implements ICHome.View {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.vp_live_room_list)
    ViewPager2 vpLiveRoomList;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.rv_headline)
    RecyclerView rvHeadline;
    @BindView(R.id.rv_banner_indicator)
    RecyclerView rvBannerIndicator;
    /**
     * Created on the first non-empty headline result and reused afterwards through replaceData, so
     * the snap helper and adapter are set up only once.
     */
    private HeadlineAdapter headlineAdapter;
    /**
     * Holds one page per tab, in the same order as the tab titles, so an index into this list is
     * also a ViewPager2 page index and a currentPosition value. It is replaced whenever the tabs
     * are rebuilt.
     */
    private List<Fragment> fragments;
    private BannerIndicatorAdapter bannerIndicatorAdapter;
    //记录当前分页的页面
    private int currentPosition = 0;

    /**
     * Starts true and becomes false once showHeadLines has run. onResume reloads headlines only
     * when it is false, so resumes before the first result do not request headlines again, but
     * every resume after a result does.
     */
    private boolean headlineLoaded = true;

    /**
     * Created in initView and holds the headline scroll subscription, so clearing it stops the
     * timer.
     */
    private RxUtils rxUtils;
    /**
     * Emits its first tick after 1 ms and then every 4000 ms. Each tick scrolls the headline list
     * down by 30 dp, and the PagerSnapHelper attached in showHeadLines settles that scroll on an
     * item.
     */
    private void startHeadlineScroll() {
        rxUtils.addRxSubscribe(Flowable.interval(1, 4000, TimeUnit.MILLISECONDS)
                .compose(RxTransformer.switchSchedulers())
                .subscribe(aLong -> {
                    // Catches failures from the scroll so they are printed rather than thrown out
                    // of the subscriber, which would end the interval stream.
                    try {
                        rvHeadline.smoothScrollBy(0, ScreenUtils.dp2px(activity, 30));
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }));
    }

    /**
     * Checks for null because rxUtils only exists after initView has run.
     */
    private void stopHeadlineScroll() {
        if(rxUtils != null){
            rxUtils.clear();
        }
    }

    /**
     * On pull-down, reloads banners and headlines and reloads page 1 of the selected tab. The
     * spinner always closes after 500 ms, without waiting for either request.
     */
    private void initRefresh() {
        refresh.setOnRefreshListener(refreshLayout -> {
            presenter.loadHomeData();
            //下拉刷新的时候重新请求接口,加载最新的数据
            if (fragments != null && fragments.get(currentPosition) != null) {
                // This cast holds because initLiveRoomTabs fills the list only with
                // LiveRoomListFragment instances.
                LiveRoomListFragment listFragment = (LiveRoomListFragment) fragments.get(currentPosition);
                listFragment.loadPage(1);
            }
            refresh.finishRefresh(500);
        });
    }

    /**
     * Builds the tabs. Stored classes [A, B] become tabs [推荐, A, B] with page ids [1, A.id, B.id].
     * currentPosition is not reset, so a rebuild triggered by the bottle event reopens the same
     * index.
     */
    private void initLiveRoomTabs() {
        List<LiveClazzEntity> tabData = Utils.emptyIfNull(presenter.loadLiveClazzes());
        LiveClazzEntity tjEntity = new LiveClazzEntity(1, "推荐");
        tabData.add(0, tjEntity);
        List<String> tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        int count = tabData.size();
        for (int i = 0;i < count;i++) {
            tabs.add(tabData.get(i).getName());
            fragments.add(LiveRoomListFragment.newInstance(tabData.get(i).getId()));
        }
        ViewPageAdapter pageAdapter = new ViewPageAdapter(this, fragments);
        vpLiveRoomList.setAdapter(pageAdapter);
        // Keeps every tab page alive offscreen, so switching tabs does not recreate the pages. The
        // count is at least 1 here because the fixed tab is always added.
        vpLiveRoomList.setOffscreenPageLimit(count);
        vpLiveRoomList.setCurrentItem(currentPosition);

        // Keeps currentPosition in step with user swipes, so the refresh listener reloads the page
        // that is actually shown.
        vpLiveRoomList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
            }
        });
        IndicatorUtils indicatorUtils = new IndicatorUtils(activity, vpLiveRoomList, indicator);
        indicatorUtils.showIndicator(tabs, Utils.getColor2(R.color.colorTextBlack),
                Utils.getColor2(R.color.colorTextBlack), Utils.getColor2(R.color.colorTextPurple), false);
        // Highlights the restored tab in the indicator so it matches the page chosen by
        // setCurrentItem.
        indicator.onPageSelected(currentPosition);
    }

    /**
     * Both observers are bound to this fragment's lifecycle. A parental-control value of true
     * reloads headlines. A bottle-enabled value of true rebuilds the tabs, and a null value is
     * ignored.
     */
    private void observeEvents() {
        LiveEventBusHelper.getInstance().observeParentalControl().observe(this, isOpenOrClose -> {
            if (isOpenOrClose) {
                presenter.loadHeadLines();
            }
        });
        LiveEventBusHelper.getInstance().observeBottleEnabled().observe(this, bottleEnabled -> {
            if (bottleEnabled == null) {
                return;
            }
            if (bottleEnabled) {
                initLiveRoomTabs();
            }
        });
    }

    /**
     * Creates rxUtils before onResume can start the scroll timer. When the "isVerify" preference
     * is true, the headline row is hidden, although the timer still runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        super.initView();
        rxUtils = new RxUtils();
        initRefresh();
        observeEvents();
        //首页快报栏：只在审核期间屏蔽
        if(SPUtils.get("isVerify",false)){
            rvHeadline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.log("onHiddenChanged -> " + hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
        stopHeadlineScroll();
    }

    /**
     * Restarts the scroll timer that onPause cleared. After a headline result has arrived, each
     * resume also requests fresh headlines.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("onResume ");
        startHeadlineScroll();
        if (!headlineLoaded) {
            if (presenter != null) {
                ((PHome)presenter).loadHeadLines();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibility) {
        super.setUserVisibleHint(isVisibility);
        LogUtil.log("setUserVisibleHint -> " + isVisibility);
    }

    @Override
    protected void loadData() {
        initLiveRoomTabs();
        presenter.loadHomeData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected PHome createPresenter() {
        return new PHome(this);
    }

    /**
     * Stops the timer first so the old ticks do not scroll a list whose data is being replaced. An
     * empty result returns early, which leaves the timer stopped and the previous rows in place.
     * Otherwise the list is filled, jumped back to the first row, given a click handler that opens
     * the broadcast wall, and the timer is restarted.
     */
    @Override
    public void showHeadLines(HomeHeadLineBean headLineBean) {
        headlineLoaded = false;
        stopHeadlineScroll();
        List<HeadlineBean> headlineBeans = Utils.emptyIfNull(headLineBean.getHeadlines());
        if (headlineBeans.size() < 1) {
            return;
        }
        if (headlineAdapter == null) {
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rvHeadline);
            //配置快报滚动列表
            headlineAdapter = new HeadlineAdapter(R.layout.item_headline, headlineBeans);
            rvHeadline.setAdapter(headlineAdapter);
        } else {
            headlineAdapter.replaceData(headlineBeans);
        }
        //重新刷新的时候需要，定位到第一页
        if (headlineAdapter.getData().size() > 0) {
            rvHeadline.scrollToPosition(0);
        }
        headlineAdapter.setItemClickListener((v, position) -> {
            ActivityHelper.getInstance().openBroadcastWall(activity);
        });
        startHeadlineScroll();
    }

    /**
     * Feeds the same banner list to both the XBanner and the indicator RecyclerView. Page changes
     * move the selected dot, and a tap opens the banner's url in a web page unless that url is
     * empty.
     */
    @Override
    public void showBanners(HomeBannerBean homeBannerBean) {
        List<Banner> banners = Utils.emptyIfNull(homeBannerBean.getBanners());
        if (bannerIndicatorAdapter == null) {
            bannerIndicatorAdapter = new BannerIndicatorAdapter(R.layout.item_banner_indicator, banners);
            rvBannerIndicator.setAdapter(bannerIndicatorAdapter);
        } else {
            bannerIndicatorAdapter.replaceData(banners);
        }
        banner.setBannerData(banners);
        banner.loadImage((banner, model, view, position) -> {
            ImgLoader.loadImage(((Banner) model).getPic(), (ImageView)view);
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (bannerIndicatorAdapter != null) {
                    bannerIndicatorAdapter.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnItemClickListener((banner1, model, view, position) -> {
            Banner bannerItem = (Banner)model;
            String url = bannerItem.getUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ActivityHelper.getInstance().openWeb(activity, url);
        });

    }
}

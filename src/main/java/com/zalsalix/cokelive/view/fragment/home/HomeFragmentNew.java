/*
 * Same home screen, but headlines are shown as floating bubbles in a DanMuView and refreshed by a
 * Handler instead of being scrolled. showHeadLines turns each headline into a DanMuModel through
 * addDanmu. On the first non-empty result it schedules scrollRunnable, which asks the presenter
 * for headlines again after scrollDelay and then reposts itself, so fetching continues in a loop
 * until onPause removes it. onResume clears the bubbles and reposts the runnable. Tabs come only
 * from the stored live classes, and the one flagged as default is selected first. Pull-to-refresh
 * and banners behave as in HomeFragment.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.CircleBitmapTransform;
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
import com.zalsalix.cokelive.net.rx.RxUtils;
import com.zalsalix.cokelive.presenter.PHome;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.BannerIndicatorAdapter;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页页面
 */
public class HomeFragmentNew extends BaseMvpFragment<PHome> implements ICHome.View {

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
    @BindView(R.id.danmaku_container_broadcast)
    DanMuView mDanMuContainerBroadcast;
    /**
     * Holds one LiveRoomListFragment per tab, in tab order, so an index here matches a ViewPager2
     * page and currentPosition.
     */
    private List<Fragment> fragments;
    private BannerIndicatorAdapter bannerIndicatorAdapter;
    //记录当前分页的页面
    private int currentPosition = 0;
    /**
     * The last headline list received. showHeadLines replaces it on every result.
     */
    List<HeadlineBean> headlines = new ArrayList<>();
    /**
     * Posts scrollRunnable on the looper of the thread that created this fragment.
     */
    Handler handler = new Handler();
    /**
     * Stays null until the first non-empty headline result, so onResume has nothing to post before
     * then.
     */
    Runnable scrollRunnable;
    /**
     * Defaults to 5 × 10 × 1000 = 50,000 ms. showHeadLines recomputes it from the size of each
     * result.
     */
    private int scrollDelay = 5 * 10*1000;
    /**
     * Starts true and becomes false after the first showHeadLines call. From then on, every
     * onResume requests headlines again.
     */
    private boolean headlineLoaded = true;
    /**
     * Mirrors the models added to the DanMuView so both can be cleared together in onResume.
     */
    private List<DanMuModel> danMuModels = new ArrayList<>();
    private void initRefresh() {
        refresh.setOnRefreshListener(refreshLayout -> {
            presenter.loadHomeData();
            //下拉刷新的时候重新请求接口,加载最新的数据
            if (fragments != null && fragments.get(currentPosition) != null) {
                LiveRoomListFragment listFragment = (LiveRoomListFragment) fragments.get(currentPosition);
                listFragment.loadPage(1);
            }
            refresh.finishRefresh(500);
        });
    }

    /**
     * Picks the last tab whose Isdefault() is true. For [A, B(default), C], currentPosition
     * becomes 1. When no tab is flagged, the earlier currentPosition is kept.
     */
    private void initLiveRoomTabs() {
        List<LiveClazzEntity> tabData = Utils.emptyIfNull(presenter.loadLiveClazzes());
        List<String> tabs = new ArrayList<>();
        fragments = new ArrayList<>();

        int count = tabData.size();
        for (int i = 0;i < count;i++) {
            tabs.add(tabData.get(i).getName());
            if (tabData.get(i).Isdefault()) {
                currentPosition = i;
            }
            fragments.add(LiveRoomListFragment.newInstance(tabData.get(i).getId()));
        }
        ViewPageAdapter pageAdapter = new ViewPageAdapter(this, fragments);
        vpLiveRoomList.setAdapter(pageAdapter);
        // ViewPager2 rejects an offscreen limit of 0, so the limit is set only when at least one
        // tab exists.
        if (count > 0) {
            vpLiveRoomList.setOffscreenPageLimit(count);
        }
        vpLiveRoomList.setCurrentItem(currentPosition);
        // Keeps currentPosition equal to the page the user swiped to, which the refresh listener
        // relies on.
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
        indicator.onPageSelected(currentPosition);
    }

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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        super.initView();
        RxUtils  rxUtils = new RxUtils();
        initRefresh();
        observeEvents();
        //首页快报栏：只在审核期间屏蔽
        if(SPUtils.get("isVerify",false)){
            rvHeadline.setVisibility(View.GONE);
        }
    }

    /**
     * A tap on either the danmaku area or the headline row opens the broadcast wall.
     */
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.danmaku_container_broadcast:
            case R.id.rl_headline:
                ActivityHelper.getInstance().openBroadcastWall(activity);
                break;
            default:
                break;
        }
    }
    public static boolean autoScrollEnabled = true;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.log("onHiddenChanged -> " + hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the headline polling loop while the fragment is not in the foreground.
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("onResume ");
        // Removes the old bubbles because the polling loop will add a fresh set. The runnable is
        // removed before it is reposted so only one copy is ever queued, and it waits a full
        // scrollDelay before the next fetch.
        danMuModels.clear();
        mDanMuContainerBroadcast.clear();
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, scrollDelay);
        }
        if (!headlineLoaded) {
            if (presenter != null) {
                presenter.loadHeadLines();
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
        return R.layout.fragment_home_new;
    }

    @Override
    protected PHome createPresenter() {
        return new PHome(this);
    }

    /**
     * An empty result returns before anything is scheduled. If no result has had entries yet,
     * polling never starts, and a loop that is already running continues on its own. Each headline
     * becomes one bubble.
     */
    @Override
    public void showHeadLines(HomeHeadLineBean headLineBean) {
        headlineLoaded = false;
        headlines = Utils.emptyIfNull(headLineBean.getHeadlines());

        if (headlines.size() < 1) {
            return;
        }

        //配置快报滚动列表
        for (int i = 0; i < headlines.size(); i++) {
            addDanmu(headlines.get(i), i);
        }
        // The delay grows by 500 ms per headline. 20 items give 10,000 ms, 99 items give 49,500
        // ms, and 100 or more are fixed at 50,000 ms. A loop that is already running picks up the
        // new value at its next repost.
        if (headlines.size() < 100) {
            scrollDelay = headlines.size() * 500;
        } else {
            scrollDelay = 5 * 10 * 1000;
        }
        // The runnable is built only once. Each later run requests headlines and then requeues
        // itself, so new results change only scrollDelay.
        if (scrollRunnable == null) {
            scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    presenter.loadHeadLines();
                    handler.postDelayed(this, scrollDelay);
                }
            };
            handler.postDelayed(scrollRunnable, scrollDelay);
        }
    }

    /**
     * Feeds the banner list to both the XBanner and its dot indicator. A page change moves the
     * selected dot, and a tap opens the banner url unless it is empty.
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
            ImgLoader.loadImage(((Banner) model).getPic(), (ImageView) view);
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
    /**
     * Builds one bubble from a headline and adds it to the view straight away. A gift-sending
     * message formats headline_content3 with sender, receiver, gift and count. Any other message
     * formats headline_content4 with sender and gift. The text is parsed as HTML.
     */
    private void addDanmu(HeadlineBean msg, int i) {
        DanMuModel danMuModel = new DanMuModel();
        //设置它的速度类型
        danMuModel.setDisplayType(1);

        //设置它的移动速率
        danMuModel.setPriority(50);

        danMuModel.marginLeft = DimensionUtil.dpToPx(getContext(), 30);

        //设置文本字体大小
        danMuModel.textSize = DimensionUtil.spToPx(getContext(), 12);

        //设置文本字体颜色
        danMuModel.textColor = ContextCompat.getColor(getContext(), R.color.color333);

        danMuModel.setWidth(DimensionUtil.dpToPx(getContext(), 75));

        //设置顶部间距
        danMuModel.textMarginLeft = DimensionUtil.dpToPx(getContext(), 5);

        //设置文本内容
        String text = msg.isSendGiftMsg() ? String.format(Utils.getString2(R.string.headline_content3), msg.getFromNick(), msg.getToNick(), msg.getGiftName(), msg.getGiftCount()) : String.format(Utils.getString2(R.string.headline_content4), msg.getFromNick(), msg.getGiftName());
        danMuModel.text = Html.fromHtml(text);

        //设置左边距
        danMuModel.avatarHeight = DimensionUtil.dpToPx(getContext(), 20);
        //设置右边距
        danMuModel.avatarWidth = DimensionUtil.dpToPx(getContext(), 20);

        // This second setWidth call overrides the 75 dp set earlier, so the bubble width ends up
        // at 87 dp.
        danMuModel.setWidth(DimensionUtil.dpToPx(getContext(), 87));

        //加载头像
        Phoenix.Builder builder = Phoenix.with(getContext());
        // Falls back to a fixed default image address when the sender has no avatar.
        builder.setUrl(TextUtils.isEmpty(msg.getFromAvatar()) ? "http://media.example/default_thumb.jpg" : msg.getFromAvatar());
        builder.setWidth(DimensionUtil.dpToPx(getContext(), 20));
        builder.setHeight(DimensionUtil.dpToPx(getContext(), 20));
        builder.setResult(new IResult<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                // Runs after the bubble has already been added to the view, so the bubble appears
                // first and its circular avatar is set later, once the image loads.
                danMuModel.avatar = CircleBitmapTransform.transform(result);
            }
        });
        builder.load();

        //设置背景
        danMuModel.textBackground = ContextCompat.getDrawable(getContext(), R.drawable.shape_white_10);

        //设置圆角弧度
        danMuModel.textBackgroundMarginLeft = DimensionUtil.dpToPx(getContext(), 15);

        //设置边框
        danMuModel.textBackgroundPaddingTop = DimensionUtil.dpToPx(getContext(), 2);

        //设置文本顶部padding
        danMuModel.textBackgroundPaddingBottom = DimensionUtil.dpToPx(getContext(), 2);

        //设置文本底部padding
        danMuModel.textBackgroundPaddingRight = DimensionUtil.dpToPx(getContext(), 15);

        // Adds the model to the list and to the view together, so onResume can clear both at once.
        danMuModels.add(danMuModel);
        mDanMuContainerBroadcast.add(danMuModel);
    }
}

/*
 * Shows one user's profile page. initData reads the uid from the intent extras and asks the
 * presenter to load the page, and the presenter hands the result to showUserHomePage. bindUserHome
 * then fills the header, photo banner, level badge and room entry, and builds the two-tab pager.
 * Taps turn into presenter calls for follow, blacklist, room entry and the chat check, and their
 * results come back through the View callbacks. The fields uid, roomId, roomPassword, isBlack and
 * isAttention are shared between binding, click handling and those callbacks, so binding must
 * happen before they are read.
 */
package com.zalsalix.cokelive.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brasano.aspectj.annotation.JSingleClick;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.base.fragment.BaseFragment;
import com.zalsalix.cokelive.contract.ICUserHomePage;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.PhotoBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.presenter.PUserHomePage;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.BlackDialog;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.zalsalix.cokelive.view.fragment.InfoFragment;
import com.zalsalix.cokelive.view.fragment.square.SquareRecmFragment;
import com.zalsalix.cokelive.widget.MyViewpager;
import com.zalsalix.cokelive.widget.scale.ScaleTransitionPagerTitleView;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 用户主页(动态、资料)
 */
public class UserHomeActivity2 extends BaseMvpActivity<PUserHomePage> implements ICUserHomePage.View {
    @BindView(R.id.banner)
    XBanner mBanner;
    @BindView(R.id.iv_banner_empty)
    ImageView ivBannerEmpty;
    @BindView(R.id.cl_other)
    ConstraintLayout clOther;
    @BindView(R.id.cl_mine)
    ConstraintLayout clMine;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_atten)
    ImageView tvAtten;
    @BindView(R.id.tv_nickname2)
    TextView tvNickname2;
    @BindView(R.id.tv_top_sex)
    TextView tvTopSex;
    @BindView(R.id.tv_top_id)
    TextView tvTopId;
    @BindView(R.id.iv_age)
    ImageView ivAge;
    @BindView(R.id.cl_top_bar)
    ConstraintLayout clTopBar;
    @BindView(R.id.tv_fans_quantity)
    TextView tvFansQuantity;
    @BindView(R.id.tv_favor_quantity)
    TextView tvFavorQuantity;
    @BindView(R.id.ll_level)
    RelativeLayout llLevel;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.ll_in_room)
    LinearLayout llInRoom;
    @BindView(R.id.vp_home2)
    MyViewpager vpHome2;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Pager pages in tab order: index 0 is the feed and index 1 is the info page, matching
     * mTabTitles. The adapter reads this list directly.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> mTabTitles = new ArrayList<String>();

    private String uid;
    /**
     * Copies of the profile photos converted to PhotoBean, filled in bindUserHome and handed to
     * the edit-profile screen.
     */
    List<PhotoBean> photos = new ArrayList<>();
    /**
     * Released and cleared in onStop whenever it is non-null.
     */
    MediaPlayer mediaPlayer = null;
    // 是否是自己
    private boolean isMine = false;
    // 是否已被拉黑
    private boolean isBlack = false;
    // 是否已关注
    private boolean isAttention = false;
    // 要进入的房间号
    private String roomId;
    private String roomPassword;
    private String nickname;

    /**
     * Sets up the parts that don't depend on server data: status bar spacing, tab titles, event
     * observers, pager and scroll listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initPresenter() {
        super.initPresenter();
        setStatusBarPadding();
        setLightStatusBar(false);
        // The spacer view takes exactly the status bar height so the content below starts under
        // the status bar.
        vTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        // The top bar keeps its layout height and grows by the status bar height, e.g. a 48px bar
        // with a 24px status bar becomes 72px, so its icons stay below the status bar.
        clTopBar.getLayoutParams().height = clTopBar.getLayoutParams().height + StatusBarUtil.getStatusBarHeight(this);
        // Titles are added in the same order as the fragments in bindUserHome; the indicator and
        // pager pair them by index.
        mTabTitles.add("动态");
        mTabTitles.add("资料");
        observeUserInfoEvents();

        vpHome2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes the newly selected index to the pager on every selection so it can adjust
                // its height for that page.
                vpHome2.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This is true only at the very bottom, where scrollY equals content height minus
            // viewport height. For example, with content 3000px and viewport 2000px it triggers at
            // scrollY 1000.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // The bottom-reached event is posted only while the feed tab (index 0) is showing.
                if (vpHome2.getCurrentItem() == 0) {
                    LiveEventBusHelper.getInstance().observeNicknameOn().post(true);
                }
            }
            // Past 235dp of scroll the top bar turns opaque white; at or above that point it goes
            // back to transparent.
            if (scrollY > ScreenUtils.dp2px(context, 235)) {
                //由透明-不透明
                clTopBar.setBackground(getDrawable(R.color.colorWhite));
            } else {
                //由不透明-透明
                clTopBar.setBackground(getDrawable(R.color.touming));
            }
        });
    }

    @Override
    public void showUserHomePage(UserHomePageBean bean) {
        bindUserHome(bean);
    }

    @JSingleClick(200)
    @OnClick({R.id.iv_back, R.id.iv_publish, R.id.iv_atten, R.id.ll_in_room, R.id.iv_edit, R.id.iv_send_msg, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:  // 更多
                // The dialog starts from the current isBlack value. Its callback sends "1" to add
                // the user to the blacklist and "0" to remove them.
                BlackDialog.newInstance()
                        .setInBlacklist(isBlack)
                        .setListener(black -> presenter.modifyUserInfo(uid, black ? "1" : "0"))
                        .showDialog(getSupportFragmentManager());
                break;
            case R.id.iv_atten:  // 关注
                // The result comes back in showAttentionResult.
                presenter.loadAttentionState(uid);
                break;
            case R.id.ll_in_room:  // 房间
                // The room button is visible only after bindUserHome has assigned roomId. If this
                // is the room already recorded in LiveRoomActivity.initialRoomId, the existing
                // room is reopened instead of entering it again.
                if (roomId.equals(LiveRoomActivity.initialRoomId)) {
                    // 原路返回房间
                    ActivityHelper.getInstance().openLiveRoom(context);
                } else {
                    // 进入房间
                    presenter.enterRoom(roomId, null);
                }
                break;
            case R.id.iv_back:  // 关闭
                exitActivity();
                break;
            case R.id.iv_publish:  // 发布作品
                ActivityHelper.getInstance().openPublish(context);
                break;
            case R.id.iv_edit:  // 编辑
                ActivityHelper.getInstance().openEditUserInfo(context, photos);
                break;
            case R.id.iv_send_msg:  // 发消息
                // Chat opens only after showResponse sees a zero code for this check.
                presenter.checkFollowState(uid);
                break;
        }
    }

    @SuppressLint("NewApi")
    private void updateAttentionIcon(boolean isAttention) {
        if (isAttention) {
            tvAtten.setImageResource(R.drawable.ic_attend);
        } else {
            tvAtten.setImageResource(R.drawable.ic_atten);
        }
    }

    @SuppressLint("RestrictedApi")
    private void bindUserHome(UserHomePageBean bean) {
        isMine = bean.isMine();
        // Your own profile shows the mine panel and hides the more button. Anyone else's profile
        // shows the other panel and the more button.
        if (isMine) {
            clOther.setVisibility(View.GONE);
            clMine.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
        } else {
            clOther.setVisibility(View.VISIBLE);
            clMine.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        }
        // banner
        List<UserHomePageBean.PhotoBean> list = Utils.emptyIfNull(bean.getPhotos());
        // Keeps id and image of each photo for the editor. The banner itself is given the original
        // list.
        for (UserHomePageBean.PhotoBean photoBean : list) {
            PhotoBean pBean = new PhotoBean(photoBean.getId(), photoBean.getImage());
            photos.add(pBean);
        }
        // With no photos, the banner is hidden and the avatar is loaded into the empty-state
        // image, falling back to the default avatar drawable.
        if (list.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            ivBannerEmpty.setVisibility(View.GONE);
            mBanner.setBannerData(list);
            // 加载图片
            mBanner.loadImage((banner, o, view, i) -> {
                // Items come from the list passed to setBannerData, so each one is a
                // UserHomePageBean.PhotoBean.
                UserHomePageBean.PhotoBean photo = (UserHomePageBean.PhotoBean) o;
                ImgLoader.loadCenterCroppedImage(photo.getImage(), (ImageView) view);
            });
        } else {
            mBanner.setVisibility(View.GONE);
            ivBannerEmpty.setVisibility(View.VISIBLE);
            ImgLoader.loadImageWithPlaceholder(bean.getAvatar(), ivBannerEmpty, R.mipmap.ic_def_avatar);
        }
        //关注状态
        isAttention = bean.isAttention();
        updateAttentionIcon(isAttention);
        isBlack = bean.isBlack();
        // 昵称
        nickname = bean.getNickname();
        tvTitle.setText(nickname);
        tvNickname2.setText(nickname);
        // 头像
        ImgLoader.loadAvatar(bean.getAvatarThumb(), ivAvatar);
        tvTopId.setText(String.format("ID：%s", bean.getId()));
        // 性别
        tvTopSex.setText(bean.getAge());
        // Sex "2" gets the girl icon; every other value gets the boy icon.
        ivAge.setImageResource(bean.getSex().equals("2") ? R.drawable.ic_girl1 : R.drawable.ic_boy1);
        // 靓号
        UserHomePageBean.LiangBean liang = bean.getLiang();
        // For a special-number account, the plain ID set above is replaced by the good number, and
        // the number's thumbnail is drawn to the left of the text.
        if (liang != null && liang.isLiang()) {
            tvTopId.setText(String.format("ID：%s", bean.getGoodnum()));
            ImgLoader.loadDrawable(liang.getThumb(), drawable ->
                    tvTopId.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null));
        }
        //等级
        StarRaingEntity entity = DbHelper.queryStarRaingById(bean.getLevel());
        if (entity != null) {
            // 等级图片
            ImgLoader.loadImage(entity.getThumb(), ivLevel);
            tvLevel.setText(String.format("%s", bean.getLevel()));
        }
        // Level "0" hides the number but not necessarily the badge container.
        if (bean.getLevel().equals("0")) {
            tvLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
        }
        //新人标签
        if (bean.getLevel().equals("0") && !bean.getNewBean().ifIsNew()) {
            llLevel.setVisibility(View.GONE);
        } else {
            llLevel.setVisibility(View.VISIBLE);
        }

        // 粉丝数
        tvFansQuantity.setText(String.format("%s", bean.getFansQuantity()));
        tvFavorQuantity.setText(bean.getFollowQuantity());

        // 房间信息
        UserHomePageBean.RoomInfoBean roomInfo = bean.getRoomInfo();
        // roomId is set only when the user has a room and room info is present; otherwise the
        // entry button is hidden.
        if (bean.isHaveRoom() && roomInfo != null) {
            roomId = roomInfo.getId();
            llInRoom.setVisibility(View.VISIBLE);
        } else {
            llInRoom.setVisibility(View.GONE);
        }

        // 礼物
        List<UserHomePageBean.GiftBean> giftList = Utils.emptyIfNull(bean.getGifts());

        //1. 动态
        fragments.add(SquareRecmFragment.newInstance(uid, 1, vpHome2));
        //2. 资料
        fragments.add(InfoFragment.newInstance(giftList, bean, vpHome2));

        // 适配器
        CFragmentPagerAdapter cFragmentPagerAdapter = new CFragmentPagerAdapter(getSupportFragmentManager());
        vpHome2.setAdapter(cFragmentPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTabTitles, which holds two entries after initPresenter.
                return mTabTitles == null ? 0 : mTabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Normal and selected colors are the same, so color never changes between tabs.
                scaleTransitionPagerTitleView.setNormalColor(Color.BLACK);
                scaleTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                scaleTransitionPagerTitleView.setText(mTabTitles.get(position));
                scaleTransitionPagerTitleView.setTextSize(18);
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager to the page with that same index.
                        vpHome2.setCurrentItem(position);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Line sizes in pixels converted from 8dp width, 10dp x offset, 4dp height and 2dp
                // corner radius.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                int dp = ScreenUtils.dp2px(UserHomeActivity2.this.context, 8);
                indicator.setLineWidth(dp);
                indicator.setXOffset(ScreenUtils.dp2px(UserHomeActivity2.this.context, 10));
                indicator.setLineHeight(ScreenUtils.dp2px(UserHomeActivity2.this.context, 4));
                indicator.setRoundRadius(ScreenUtils.dp2px(UserHomeActivity2.this.context, 2));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 20));
        // Links pager scroll and selection events to the indicator so the line follows the current
        // page.
        ViewPagerHelper.bind(indicator, vpHome2);
    }

    // 监听房间与用户资料变化
    private void observeUserInfoEvents() {
        LiveEventBusHelper.getInstance().observeIsHaveRoom()
                .observe(this, haveRoom -> {
                });

        // When updated user info is posted, the header nickname, age and sex icon are refreshed.
        // The avatar is replaced only if the new avatar string is non-empty.
        LiveEventBusHelper.getInstance().observeUserInfo()
                .observe(this, userInfoEntity -> {
                    nickname = userInfoEntity.getNickname();
                    tvTitle.setText(nickname);
                    tvNickname2.setText(nickname);
                    if (!TextUtils.isEmpty(userInfoEntity.getAvatar())) {
                        ImgLoader.loadAvatar(userInfoEntity.getAvatar(), ivAvatar);
                    }
                    tvTopSex.setText(userInfoEntity.getAge());
                    ivAge.setImageResource(userInfoEntity.getSex().equals("2") ? R.drawable.ic_girl1 : R.drawable.ic_boy1);
                });
    }

    /**
     * 弹出房间密码输入框
     */
    @Override
    public void showEmpty() {
        // Reached when the room needs a password. Confirming stores the password and retries entry
        // for the same roomId.
        PwdDialog.newInstance()
                .setTitle("输入房间密码")
                .setTips("请输入 4 位数字密码")
                .setOnConfirmListener(password -> {
                    // 进入房间
                    roomPassword = password;
                    // Stored so showEnterRoom can pass the same password when opening the room.
                    presenter.enterRoom(roomId, password);
                })
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showEnterRoom(EnterRoomBean bean) {
        // 去房间
        ActivityHelper.getInstance().enterRoomById(context, roomId, roomPassword);
    }

    /**
     * 关注结果
     */
    @Override
    public void showAttentionResult(SetAttentionBean bean) {
        // The new state is posted on the coin-changed event. The fan count is adjusted locally
        // from the displayed number, not reloaded.
        isAttention = bean.isAttention();
        LiveEventBusHelper.getInstance().observeCoinChanged().post(isAttention);
        if (isAttention) {
            // For example, "12" on screen becomes 13 after following. parseInt needs the label to
            // hold a plain integer.
            int anInt = Integer.parseInt(tvFansQuantity.getText().toString()) + 1;
            tvFansQuantity.setText(anInt + "");
        } else {
            int anInt = Integer.parseInt(tvFansQuantity.getText().toString()) - 1;
            tvFansQuantity.setText(anInt + "");
        }
        updateAttentionIcon(isAttention);
    }

    @Override
    public void showUserError(String errorMsg) {
        showMessage(errorMsg);
        // After showing the error, isBlack is toggled.
        isBlack = !isBlack;
    }

    @Override
    public void showResponse(ResponseBean responseBean) {
        // A nonzero code shows the blocked message; only code 0 opens chat with this uid.
        if (responseBean.getData().getCode() != 0) {
            ToastUtil.show("您已被拉黑，不能与该用户聊天。");
        } else {
            ActivityHelper.getInstance().openChat(context, uid);
        }
    }

    /**
     * Serves pages straight from the activity's fragments list, so the pager shows whatever
     * bindUserHome added.
     */
    public final class CFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public CFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Every page must be a BaseFragment, or this cast throws. A page matches a view when
            // that view is the fragment's root view.
            return view == ((BaseFragment) object).getView();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home2;
    }

    @Override
    protected void initData() {
        // uid becomes "" when the extras exist but have no "UID" key, and stays null when there
        // are no extras at all. Either way the load request still goes out.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uid = extras.getString("UID", "");
        }
        presenter.loadUserHomePage(uid);
    }

    @Override
    protected PUserHomePage createPresenter() {
        return new PUserHomePage(this);
    }

    @Override
    public void onBackPressed() {
        // System back takes the same exit path as the back icon.
        exitActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets and releases the player if one exists, then nulls it so a second stop skips this.
        // The video view is hidden either way.
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mVideoView.setVisibility(View.GONE);
    }
}

/*
 * Shows a user's home page and acts on it. onResume asks the presenter for the page data, and
 * showUserHomePage hands it to bindUserHome, which fills the header, the photo banner, the level,
 * the counters, the room entry and the two tab fragments. Clicks pass through SingleClickAspect,
 * which gets the JSingleClick interval, and then reach handleClick. handleClick calls the
 * presenter, whose answers return through the show* callbacks. Those callbacks read fields stored
 * by bindUserHome: roomId, uid and isBlack. A separate event subscription plays video through
 * UserHomeActivity3$1 on a new thread, and onStop, a touch release or back release that player.
 */
package com.zalsalix.cokelive.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICUserHomePage;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.PhotoBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.model.event_bus.event.UserInfoEntity;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.presenter.PUserHomePage;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.zalsalix.cokelive.view.dialog.BlackDialog;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.zalsalix.cokelive.view.fragment.square.InfoFragment2;
import com.zalsalix.cokelive.view.fragment.square.SquareRecmFragment2;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 用户主页界面
public class UserHomeActivity3 extends BaseMvpActivity<PUserHomePage> implements ICUserHomePage.View {

    /**
     * Caches the JSingleClick annotation of onClick after the first reflective lookup, so later
     * clicks skip getDeclaredMethod.
     */
    private static Annotation clickAnnotation;
    /**
     * Join point description for onClick; the static initializer fills it before any click can use
     * it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    ConstraintLayout clTopBar;
    LinearLayout llInRoom;
    XBanner mBanner;
    ViewPager2 vpHome;
    MagicIndicator indicator;
    ConstraintLayout clMine;
    ImageView ivBannerEmpty;
    ImageView tvAtten;
    VideoView mVideoView;
    SVGAImageView svgaImageView;
    ConstraintLayout clOther;
    ImageView ivMore;
    ImageView ivAvatar;
    TextView tvNickname2;
    ImageView ivAge;
    TextView tvLevel;
    ImageView ivLevel;
    TextView tvFansQuantity;
    TextView tvFavorQuantity;
    TextView tvTopId;
    TextView tvTopSex;
    TextView tvTitle;
    RelativeLayout llLevel;
    View vTop;

    private String uid;
    private String nickname;
    private UserHomePageBean homePageBean;//主页返回的数据对象
    private String roomId;//房间id
    private List<Fragment> fragments = new ArrayList<>();//动态，资料-fragment
    private List<String> tabTitles = new ArrayList<>();//菜单-名字
    List<PhotoBean> photos = new ArrayList<>();
    /**
     * Package-visible so UserHomeActivity3$1 can create or reset it from its worker thread. It is
     * null whenever no player is held.
     */
    MediaPlayer mediaPlayer = null;
    private boolean isMine = false;//是否是自己
    private boolean isBlack = false;//     是否被拉黑
    private boolean isAttention = false;

    static {
        initStaticParts();
    }

    // 织入 onClick 单击切面所需的连接点信息
    private static void initStaticParts() {
        // Builds the static part once per class load, and every onClick call reuses it to create
        // its join point.
        Factory factory = new Factory("UserHomeActivity3.java", UserHomeActivity3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.activity.UserHomeActivity3",
                        "android.view.View", "v", "", "void"), 357);
    }

    /**
     * Static bridge that lets the video-size listener in UserHomeActivity3$1 reach the private
     * adjustVideoSize.
     */
    static void applyVideoSize(UserHomeActivity3 activity, float videoWidth, float videoHeight) {
        activity.adjustVideoSize(videoWidth, videoHeight);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    protected void initData() {
        // uid becomes "" when the extras lack "UID", and stays null when there are no extras at
        // all.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("UID", "");
        }
    }

    @JSingleClick(500L)
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] closureArgs = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new UserHomeActivity3$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = UserHomeActivity3.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(JSingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows checked and unchecked throwables unchanged, so an exception
            // from the aspect or the handler is neither wrapped nor swallowed.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(UserHomeActivity3 activity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.exitActivity();
                break;
            case R.id.ll_in_room://进入房间
                // When roomId equals LiveRoomActivity.initialRoomId, openLiveRoom is used and
                // presenter.enterRoom is skipped.
                if (activity.roomId.equals(LiveRoomActivity.initialRoomId)) {
                    ActivityHelper.getInstance().openLiveRoom(activity.context);
                } else {
                    activity.presenter.enterRoom(activity.roomId, null);
                }
                break;
            case R.id.iv_edit://编辑
                UserInfoEntity entity = new UserInfoEntity(activity.homePageBean.getAvatarThumb(),
                        activity.homePageBean.getNickname(),
                        activity.homePageBean.getSex(),
                        activity.homePageBean.getAge(),
                        activity.homePageBean.getBirthday(),
                        activity.homePageBean.getHometown(),
                        activity.homePageBean.getSignature());
                // The user's current profile is posted on the event bus before the edit screen
                // opens, and the photos collected in bindUserHome are passed along with it.
                LiveEventBusHelper.getInstance().observeUserInfo().post(entity);
                ActivityHelper.getInstance().openEditUserInfo(activity.context, activity.photos);
                break;
            case R.id.iv_atten://关注和取消
                // The attention result comes back through showAttentionResult.
                activity.presenter.loadAttentionState(activity.uid);
                break;
            case R.id.iv_send_msg: //私聊
                // The outcome arrives in showResponse, which either opens the chat or shows the
                // blacklist toast.
                activity.presenter.checkFollowState(activity.uid);
                break;
            case R.id.iv_publish://发布
                ActivityHelper.getInstance().openPublish(activity.context);
                break;
            case R.id.iv_more://加入黑名单
                // The dialog starts from the current isBlack state. Its switch sends "1" when
                // turned on and "0" when turned off.
                BlackDialog.newInstance()
                        .setInBlacklist(activity.isBlack)
                        .setListener(isOn -> {
                            activity.presenter.modifyUserInfo(activity.uid, isOn ? "1" : "0");
                        })
                        .showDialog(activity.getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // photos is cleared here because bindUserHome only appends; without this, every resume
        // would duplicate the photos passed to the edit screen.
        photos.clear();
        presenter.loadUserHomePage(uid);
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Leaving the screen always releases the player and hides the video, so a later event has
        // to start playback again.
        mVideoView.setVisibility(View.GONE);
    }

    @Override
    public void showUserHomePage(UserHomePageBean bean) {
        bindUserHome(bean);
    }

    /* 监听房间事件，无房间时在子线程中准备并播放视频 */
    private void subscribeVideoEvent() {
        // Observation is tied to this activity's lifecycle. Only events whose isHaveRoom() is
        // false show the video and start a new preparation thread; events with a room are ignored.
        LiveEventBusHelper.getInstance().observeIsHaveRoom().observe(this, entity -> {
            if (!entity.isHaveRoom()) {
                mVideoView.setVisibility(View.VISIBLE);
                new Thread(new UserHomeActivity3$1(this, entity)).start();
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void bindUserHome(UserHomePageBean bean) {
        homePageBean = bean;
        isMine = bean.isMine();
        // Own page: the other-user bar and the more button are hidden and the owner's controls are
        // shown; the reverse holds for another user's page.
        if (isMine) {
            clOther.setVisibility(View.GONE);
            clMine.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
        } else {
            clOther.setVisibility(View.VISIBLE);
            clMine.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        }

        List<UserHomePageBean.PhotoBean> phs = Utils.emptyIfNull(bean.getPhotos());
        for (UserHomePageBean.PhotoBean bb :phs) {
            photos.add(new PhotoBean(bb.getId(),  bb.getImage()));
        }
        // With at least one photo, the banner shows them. With none, the banner is hidden and the
        // avatar, falling back to ic_def_avatar, fills ivBannerEmpty.
        if (phs.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            ivBannerEmpty.setVisibility(View.GONE);
            mBanner.setBannerData(phs);
            mBanner.loadImage((banner, model, view, position) -> {
                ImgLoader.loadImage(((UserHomePageBean.PhotoBean) model).getImage(), (ImageView) view);
            });
        } else {
            mBanner.setVisibility(View.GONE);
            ivBannerEmpty.setVisibility(View.VISIBLE);
            ImgLoader.loadPlaceholderImage(bean.getAvatar(), ivBannerEmpty, R.mipmap.ic_def_avatar);
        }

        isAttention = bean.isAttention();
        updateAttenIcon(isAttention);
        isBlack = bean.isBlack();
        nickname = bean.getNickname();
        tvTitle.setText(nickname);
        tvNickname2.setText(nickname);
        ImgLoader.loadAvatar(bean.getAvatarThumb(), ivAvatar);
        tvTopId.setText(String.format("ID：%s",bean.getId() ));
        tvTopSex.setText(bean.getAge());
        // Sex "2" selects the girl icon; any other value selects the boy icon.
        ivAge.setImageResource(bean.getSex().equals("2") ? R.drawable.ic_girl1 : R.drawable.ic_boy1);

        UserHomePageBean.LiangBean liang = bean.getLiang();
        if (liang != null) {
            if (liang.isLiang()) {
                // The ID text set above is replaced by getGoodnum() and prefixed with the thumb
                // drawable, but only when a liang entry exists and isLiang() is true.
                tvTopId.setText(String.format("ID：%s",bean.getGoodnum() ));
                ImgLoader.loadDrawable(liang.getThumb(), (drawable) -> {
                    tvTopId.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                });
            }
        }
        // The level badge comes from the local database. If no row matches the level, ivLevel and
        // tvLevel keep their previous content.
        StarRaingEntity entity = DbHelper.queryStarRaingById(bean.getLevel());
        if (entity != null) {
            ImgLoader.loadImage(entity.getThumb(), ivLevel);
            tvLevel.setText(String.format("%s", bean.getLevel()));
        }
        if (bean.getLevel().equals("0")) {
            tvLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
        }
        // Example: level "0" on a user who is not new hides the whole level row. Level "0" on a
        // new user keeps the row but hides tvLevel. Any other level shows both.
        if (bean.getLevel().equals("0") && !bean.getNewBean().ifIsNew()) {
            llLevel.setVisibility(View.GONE);
        } else {
            llLevel.setVisibility(View.VISIBLE);
        }
        tvFansQuantity.setText(String.format("%s", bean.getFansQuantity()));
        tvFavorQuantity.setText(bean.getFollowQuantity());



        UserHomePageBean.RoomInfoBean info = bean.getRoomInfo();
        // roomId is assigned only in this branch, so on a page without a room it keeps its earlier
        // value, null at first.
        if (bean.isHaveRoom() && info != null) {
            //有房间
            roomId = info.getId();
            llInRoom.setVisibility(View.VISIBLE);
        } else {
            llInRoom.setVisibility(View.GONE);
        }

        List<UserHomePageBean.GiftBean> gifts =  Utils.emptyIfNull(bean.getGifts());
        //Fragment处理
        fragments.clear();
        fragments.add(SquareRecmFragment2.newInstance(uid, 1));
        fragments.add(InfoFragment2.newInstance(gifts, bean));
        ViewPageAdapter adapter = new ViewPageAdapter(this, fragments);
        vpHome.setAdapter(adapter);//关联页面
        vpHome.setUserInputEnabled(false); // 不可滑动
        vpHome.setVisibility(View.GONE);
        vpHome.setVisibility(View.VISIBLE);

        vpHome.setOffscreenPageLimit(1);

        IndicatorUtils indicatorUtils = new IndicatorUtils(this, vpHome, indicator);
        // tabTitles gets its two titles in initPresenter, which has to run before this bind for
        // the indicator to have labels.
        indicatorUtils.showIndicator(tabTitles,
                Utils.getColor2(R.color.colorTextBlack),
                Utils.getColor2(R.color.colorTextBlack),
                Utils.getColor2(R.color.color333),
                true);
        indicatorUtils.setLineWidth(ScreenUtils.dp2px(context, 8.0F));
    }


    @SuppressLint("NewApi")
    private void updateAttenIcon(boolean isAttention) {
        if (isAttention) {
            tvAtten.setImageResource(R.drawable.ic_attend);
        } else {
            tvAtten.setImageResource(R.drawable.ic_atten);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initPresenter() {
        super.initPresenter();

        setStatusBarPadding();
        // vTop takes exactly the status-bar height, and the top bar grows by the same amount so
        // its content sits below the status bar.
        vTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight((Context) this);
        clTopBar.getLayoutParams().height += StatusBarUtil.getStatusBarHeight((Context) this);

        tabTitles.add("动态");
        tabTitles.add("资料");
        // Returning true consumes every touch on the video. Lifting the finger releases the player
        // and hides the view, so a tap closes the video.
        mVideoView.setOnTouchListener((v, event) -> {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mVideoView.setVisibility(View.GONE);
                    break;
            }
            return true;//返回true表示我要处理该事件，不让View对该事件做出反应。
        });
        // Registered once here, so each activity instance has a single room-event observer.
        subscribeVideoEvent();
    }

    private void adjustVideoSize(float videoWidth, float videoHeight) {
        if (videoWidth > videoHeight) {
            // Height follows the screen width scaled by the video's height/width ratio; only
            // landscape videos resize.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Example: a 1080 px wide screen and a 1920x1080 video give a height of 1080*1080/1920
            // = 607.5, which is truncated to 607 px, centred at full width.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * videoHeight / videoWidth));
            lp.gravity = Gravity.CENTER;
            mVideoView.setLayoutParams(lp);
        }
    }

    @Override
    public void showUserError(String msg) {
        showMessage(msg);
        // Each error reported here flips isBlack.
        isBlack = !isBlack;
    }

    @Override
    public void onBackPressed() {
        // While the video is on screen, back closes and releases it; only a back press with the
        // video hidden leaves the activity.
        if (mVideoView.isShown()) {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mVideoView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected PUserHomePage createPresenter() {
        return new PUserHomePage(this);
    }

    private String roomPassword;

    @Override
    public void showEmpty() {
        // Asks for the room password and calls enterRoom again with it. The entered value is kept
        // in roomPassword for showEnterRoom.
        PwdDialog.newInstance()
                .setTitle("输入房间密码")
                .setTips("请输入 4 位数字密码")
                .setOnConfirmListener(pwd -> {
                    roomPassword = pwd;
                    presenter.enterRoom(roomId, pwd);
                })
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showEnterRoom(EnterRoomBean bean) {
        // Passes the last stored roomPassword, which is null if the password dialog was never
        // confirmed.
        ActivityHelper.getInstance().enterRoomById(context, roomId, roomPassword);
    }

    @Override
    public void showAttentionResult(SetAttentionBean bean) {
        // The displayed fan count is adjusted by one locally instead of reloading; for example
        // "12" becomes "13" on follow and "11" on unfollow.
        isAttention = bean.isAttention();
        // The new attention state is also posted on the coin-changed bus.
        LiveEventBusHelper.getInstance().observeCoinChanged().post(isAttention);
        if (isAttention) {
            int i = Integer.parseInt(tvFansQuantity.getText().toString()) + 1;
            tvFansQuantity.setText(i + "");
        } else {
            int i = Integer.parseInt(tvFansQuantity.getText().toString()) - 1;
            tvFansQuantity.setText(i + "");
        }
        updateAttenIcon(isAttention);
    }

    @Override
    public void showResponse(ResponseBean bean) {
        // Any non-zero code shows the blacklist toast. Only code 0 opens the chat with uid.
        if (bean.getData().getCode() != 0) {
            ToastUtil.show("您已被拉黑，不能与该用户聊天。");
        } else {
            ActivityHelper.getInstance().openChat(context, uid);
        }
    }

    // 绕过受检异常声明，原样抛出切面中的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

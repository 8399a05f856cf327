/*
 * Shows another user's profile page (or the viewer's own) and lets the viewer follow, message,
 * block or enter that user's live room. Setup in initPresenter reads the "UID" extra into userId,
 * and every onResume asks the presenter to reload the page. The presenter answers through the View
 * callbacks, and showUserHomePage hands the result to applyUserInfo, which fills every view. The
 * roomId, roomPassword, isBlack and isAttention fields carry state between that refresh and the
 * later click handlers and presenter callbacks.
 */
package com.zalsalix.cokelive.view.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICUserHomePage;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.EnterRoomBean;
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
import com.zalsalix.cokelive.view.adapter.GiftAdapter;
import com.zalsalix.cokelive.view.dialog.BlackDialog;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.zalsalix.cokelive.widget.CusFab;
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;
import com.zalsalix.cokelive.widget.recycler.PageIndicatorView;
import com.zalsalix.cokelive.widget.recycler.PagerGridLayoutManager;
import com.zalsalix.cokelive.widget.recycler.PagerGridSnapHelper;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

/**
 * Acts as the MVP view for PUserHomePage: click handlers call presenter methods, and the presenter
 * reports results back through the ICUserHomePage.View callbacks below.
 */
public class UserHomePageActivity extends BaseMvpActivity<PUserHomePage> implements ICUserHomePage.View {

    /**
     * 用户id
     */
    private String userId;

    /**
     * 服务器返回的房间id
     */
    private String roomId;

    /**
     * 房间密码
     */
    private String roomPassword;

    /**
     * 是否关注
     */
    private boolean isAttention = false;

    /**
     * 是否拉黑(返回true为拉黑)
     */
    private boolean isBlack = false;

    /**
     * Taken from the latest loaded bean and shown in both the title and the profile nickname
     * field.
     */
    private String nickname;

    /**
     * 是否查看自己
     */
    private boolean isMine = false;

    /**
     * Created on the first applyUserInfo call, then reused with replaceData on each reload so the
     * RecyclerView keeps one adapter.
     */
    private GiftAdapter giftAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info2;
    }

    /**
     * Left empty; screen setup is done in initPresenter and data loading in onResume.
     */
    @Override
    protected void initData() {

    }


    /**
     * View references that applyUserInfo and updateFollowButton write into on each page load.
     */
    View vTop;
    ConstraintLayout llTop;
    TextView tvRoomId, tvRoomName, tvOnlineQuantity;

    PageIndicatorView indicator;


    TextView tvTitle, tvName, tvNickname, tvId,
            tvSignature, tvFansQuantity, tvEnter, tvLevel, tvNickname2, tvSignature2,
            tvConstellation, tvNativeLand, tvTopId, tvAge, tvSex, tvStarList, tvRichList, tvTopSex;
    Button btnSendMessage;
    ImageView ivAvatar, ivLevel;

    CusFab mFab;
    ImageView ivNew, ivBack, ivMore, ivBannerEmpty;

    RelativeLayout llLevel;
    ConstraintLayout clTopBar;
    EasyConstraintLayout clRoom;

    LinearLayout llGiftEmpty;
    RecyclerView rvGift;
    XBanner mBanner;

    /**
     * Runs on every successful load, not just the first, so each branch sets visibility both ways
     * and the gift adapter and snap helper are guarded against being set up twice.
     */
    @SuppressLint("RestrictedApi")
    private void applyUserInfo(UserHomePageBean bean) {

        // On the viewer's own page, the message, follow and more-options controls are hidden.
        isMine = bean.isMine();
        if (isMine) {
            btnSendMessage.setVisibility(View.GONE);
            mFab.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        } else {
            btnSendMessage.setVisibility(View.VISIBLE);
            mFab.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
        }

        List<UserHomePageBean.PhotoBean> photos = Utils.emptyIfNull(bean.getPhotos());

        // With photos, the banner shows them center-cropped; otherwise the banner is hidden and
        // the avatar is shown in its place, with the default avatar as placeholder.
        if (photos.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            ivBannerEmpty.setVisibility(View.GONE);
            mBanner.setBannerData(photos);
            mBanner.loadImage((banner, model, view, position) -> {
                UserHomePageBean.PhotoBean photoBean = (UserHomePageBean.PhotoBean) model;
                ImgLoader.loadCenterCroppedImage(photoBean.getImage(), (ImageView) view);
            });
        } else {
            mBanner.setVisibility(View.GONE);
            ivBannerEmpty.setVisibility(View.VISIBLE);
            ImgLoader.loadImageWithPlaceholder(bean.getAvatar(), ivBannerEmpty, R.mipmap.ic_def_avatar);
        }

        // 关注状态
        isAttention = bean.isAttention();
        updateFollowButton(isAttention);
        // 拉黑状态
        isBlack = bean.isBlack();

        // 昵称
        nickname = bean.getNickname();
        tvTitle.setText(nickname);
        tvNickname2.setText(nickname);

        // The plain ID is written first and is overwritten below when the user has an active
        // pretty number.
        tvTopId.setText(String.format("ID：%s", bean.getId()));

        // This field shows the age text, with the sex icon drawn to its left.
        tvTopSex.setText(bean.getAge());

        final String sex = bean.getSex();
        Drawable drawable = null;
        // "1" picks the boy icon and "2" the girl icon; any other value leaves drawable null,
        // which clears the left icon.
        switch (sex) {
            case "1":
                // 1：男
                drawable = getResources().getDrawable(R.mipmap.ic_boy); //我这里是固定的对应男女的icon  把icon直接往Drawable。上放个这个就OK啦！
                break;
            case "2":
                // 2：女
                drawable = getResources().getDrawable(R.mipmap.ic_girl); //我这里是固定的对应男女的icon  把icon直接往Drawable。上放个这个就OK啦！
                break;
        }
        tvTopSex.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);   //男女的小图标

        // 靓号
        final UserHomePageBean.LiangBean liang = bean.getLiang();
        // An active pretty number replaces the shown ID with getGoodnum, and its badge loads
        // asynchronously to the left of the ID.
        if (liang != null && liang.isLiang()) {
            tvTopId.setText(String.format("ID：%s", bean.getGoodnum()));
            ImgLoader.loadDrawable(liang.getThumb(),
                    thumb -> tvTopId.setCompoundDrawablesWithIntrinsicBounds(thumb, null, null, null));
        }

        // 等级
        StarRaingEntity starRaingEntity = DbHelper.queryStarRaingById(bean.getLevel());
        // The level icon and number are set only when the local star-rating table has a row for
        // this level.
        if (starRaingEntity != null) {
            ImgLoader.loadImage(starRaingEntity.getThumb(), ivLevel);
            tvLevel.setText(String.format("%s", bean.getLevel()));
        }
        // Level "0" hides the number text.
        if (bean.getLevel().equals("0")) {
            tvLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
        }
        // The whole level row is hidden only for level "0" users who are not new, so a new user at
        // level 0 still sees the row.
        if (bean.getLevel().equals("0") && !bean.getNewBean().ifIsNew()) {
            llLevel.setVisibility(View.GONE);
        } else {
            llLevel.setVisibility(View.VISIBLE);
        }


        // 签名
        tvSignature2.setText(bean.getSignature());
        // 粉丝数量
        tvFansQuantity.setText(String.format("%s人\n粉丝数", bean.getFansQuantity()));
        // 头像
        ImgLoader.loadAvatar(bean.getAvatar(), ivAvatar);

        final UserHomePageBean.RoomInfoBean roomInfoBean = bean.getRoomInfo();
        // The room card appears only when the user has a room and room info came back; roomId is
        // set only here and is later used by the enter-room click and the password dialog.
        if (bean.isHaveRoom() && roomInfoBean != null) {
            tvName.setVisibility(View.VISIBLE);
            clRoom.setVisibility(View.VISIBLE);

            // 房间id
            roomId = roomInfoBean.getId();
            tvRoomId.setText(String.format("房间ID：%s", roomId));
            // 房间名字
            String roomName = roomInfoBean.getName();
            tvRoomName.setText(String.format("房间：%s", roomName));
            // 在线人数
            final String onlineUserNum = roomInfoBean.getOnlineUsers();
            tvOnlineQuantity.setText(String.format("%s人在线", onlineUserNum));
        } else {
            tvName.setVisibility(View.GONE);
            clRoom.setVisibility(View.GONE);
        }

        /*
          礼物墙
         */
        List gifts = Utils.emptyIfNull(bean.getGifts());

        // An empty gift list shows the empty placeholder instead of the grid.
        if (gifts.size() == 0) {
            llGiftEmpty.setVisibility(View.VISIBLE);
            rvGift.setVisibility(View.GONE);
        } else {
            llGiftEmpty.setVisibility(View.GONE);
            rvGift.setVisibility(View.VISIBLE);
        }

        // 分页+指针
        final int pageSize = 8;
        int giftSize = gifts.size();
        int result = giftSize % pageSize;
        int num = giftSize / pageSize;
        // Ceiling division of gifts into pages of 8: 19 gifts gives 19 % 8 = 3 and 19 / 8 = 2, so
        // 3 pages; 16 gives exactly 2; 0 gives 0.
        int pageCount = result != 0 ? num + 1 : num;

        indicator.setPageCount(pageCount);

        // Pager manager
        PagerGridLayoutManager mPagerGridLayoutManager = new PagerGridLayoutManager(
                2, 4, 1);

        mPagerGridLayoutManager.setOrientation(1);

        // Keeps the page indicator in step with the page the grid is on; page-size changes are
        // ignored.
        mPagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelected(int pageIndex) {
                indicator.setSelectedPage(pageIndex);
            }

            @Override
            public void onPageSizeChanged(int pageSize) {
            }
        });

        PagerGridSnapHelper pageGridSnapHelper = new PagerGridSnapHelper();
        // Every reload passes through here, so attaching only when no fling listener exists keeps
        // a second snap helper off the same RecyclerView.
        if (rvGift.getOnFlingListener() == null) {
            pageGridSnapHelper.attachToRecyclerView(rvGift);
        }
        pageGridSnapHelper.findSnapView(mPagerGridLayoutManager);

        // Nested scrolling is turned off so the gift grid does not take part in its parent's
        // nested scroll handling.
        rvGift.setNestedScrollingEnabled(false);

        rvGift.setLayoutManager(mPagerGridLayoutManager);

        if (giftAdapter == null) {
            giftAdapter = new GiftAdapter(R.layout.item_gift, gifts);
            rvGift.setAdapter(giftAdapter);
        } else {
            giftAdapter.replaceData(gifts);
        }

    }


    /**
     * Back uses exitActivity, the same path as the back icon.
     */
    @Override
    public void onBackPressed() {
        exitActivity();
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERNEDIATE
    }





    private void initViews() {
    }

    /**
     * Routes clicks from the layout's views by ID to presenter calls or dialogs.
     */
    @JSingleClick
    public void onClicked(View view) {
        switch (view.getId()) {


            case R.id.iv_back:
                exitActivity();
                break;

            /*
              房间进入(房间内防止再次进入)
             */
            case R.id.tv_enter:
                // If the room is the one LiveRoomActivity was opened with, that room is brought
                // back instead of entered a second time; otherwise entry is first tried without a
                // password.
                if (roomId.equals(LiveRoomActivity.initialRoomId)) {
                    ActivityHelper.getInstance().openLiveRoom(context);
                } else {
                    presenter.enterRoom(roomId, null);
                }
                break;

            /*
              关注 or 取消
             */
            case R.id.fab:
                // The new follow state comes back through showAttentionResult.
                presenter.loadAttentionState(userId);
                break;

            /*
              私信按钮
             */
            case R.id.btn_send_message:
                presenter.checkFollowState(userId);
                break;

            case R.id.iv_more:
                // The dialog opens with the current block state; its choice is sent as "1" to
                // block and "0" to unblock.
                BlackDialog.newInstance()
                        .setInBlacklist(isBlack)
                        .setListener(black -> {
                            presenter.modifyUserInfo(userId,black ? "1": "0");
                        }).showDialog(getSupportFragmentManager());
                break;

            default:
                break;
        }
    }


    /**
     * Runs before onResume, so userId is set before the first load request.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();

        setStatusBarPadding();

        // vTop takes the status bar's height, and the top bar grows by the same amount, so its
        // content sits below the status bar.
        vTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        clTopBar.getLayoutParams().height = clTopBar.getLayoutParams().height + StatusBarUtil.getStatusBarHeight(this);


        // 初始化一些东西
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras, userId stays null; with extras but no "UID", it becomes "".
            userId = extras.getString("UID", "");  // 获取用户id
        }


        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after returning from a room, a chat or a
        // dialog.
        presenter.loadUserHomePage(userId); // 请求网络
    }

    @Override
    protected PUserHomePage createPresenter() {
        return new PUserHomePage(this);
    }

    @Override
    public void showUserError(String desc) {
        // Shows the error text through the base activity.
        showMessage(desc);
        isBlack = !isBlack;
    }

    @Override
    public void showUserHomePage(UserHomePageBean bean) {
        applyUserInfo(bean);
    }

    /**
     * Opens a password dialog; the entered password is saved in roomPassword and room entry is
     * retried with it.
     */
    @Override
    public void showEmpty() {
        PwdDialog
                .newInstance()
                .setTitle("输入房间密码")
                .setTips("请输入 4 位数字密码")
                .setOnConfirmListener(password -> {
                    roomPassword = password;
                    presenter.enterRoom(roomId, password);
                }).showDialog(getSupportFragmentManager());
    }

    @Override
    public void showEnterRoom(EnterRoomBean bean) {
        // The bean's contents are not read; entry uses the saved roomId, plus roomPassword, which
        // stays null unless the password dialog was confirmed.
        ActivityHelper.getInstance().enterRoomById(context, roomId, roomPassword);
    }

    @Override
    public void showAttentionResult(SetAttentionBean bean) {
        // Stores the new state, posts it on the observeCoinChanged channel, then reloads the page
        // so the follow button and fan count are redrawn by applyUserInfo.
        isAttention = bean.isAttention();

        LiveEventBusHelper.getInstance().observeCoinChanged().post(isAttention);

        presenter.loadUserHomePage(userId);
    }

    /**
     * Following shows gray text on a gray background with "已关注"; not following shows white text on
     * the fade background with "+关注".
     */
    @SuppressLint("NewApi")
    private void updateFollowButton(boolean isAttention) {
        mFab.setTextColor(Utils.getColor2(isAttention ? R.color.colorTextGray : R.color.colorTextWhite));
        mFab.setBackgroundDrawable(
                isAttention ? getDrawable(R.drawable.bg_fab_gray) :
                        getDrawable(R.drawable.bg_fab_fade));
        mFab.setText(isAttention ? "已关注" : "+关注");
        // CusFab takes the label size in pixels.
        mFab.setTextSize(ScreenUtils.sp2px(context, 10));
        // Forces a redraw so the new colors, background and label appear at once.
        mFab.invalidate();
    }

    @Override
    public void showResponse(ResponseBean responseBean) {
        // A nonzero code means the viewer has been blocked by this user, so only a toast is shown;
        // code 0 opens the private chat with userId.
        int code = responseBean.getData().getCode();
        if (code != 0) {
            // 拉黑状态
            ToastUtil.show("您已被拉黑，不能与该用户聊天。");
        } else {
            ActivityHelper.getInstance().openChat(context, userId);  // 私信
        }
    }

}

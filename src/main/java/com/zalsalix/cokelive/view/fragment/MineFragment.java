/*
 * Shows the current user's profile page: the header, level badge, ID, friend, follow and fan
 * counts, and two menu areas, all filled from the MineBean that the presenter delivers to
 * showMine. Loading always goes through presenter.loadUserInfo. It starts on pull-to-refresh, when
 * the fragment becomes visible, and on user-info, privacy-acceptance and coin-change events from
 * LiveEventBusHelper. The fields isRealNameCertified, hasRoom and roomId are shared state.
 * showMine, showRoomStatus and bus events write them, and click handling reads them. A click on
 * onViewClicked is wrapped as an AspectJ join point and handed to SingleClickAspect, which may
 * proceed into handleViewClick through MineFragment$AjcClosure1.
 */
package com.zalsalix.cokelive.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICMine;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.DetermineIsHaveRoomBean;
import com.zalsalix.cokelive.entity.MineBean;
import com.zalsalix.cokelive.entity.MineUserInfoBean;
import com.zalsalix.cokelive.entity.PhotoBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.model.event_bus.event.PeopleRelatedToMeEntity;
import com.zalsalix.cokelive.model.event_bus.event.UserInfoEntity;
import com.zalsalix.cokelive.presenter.PMine;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.MineMenuAdapter;
import com.zalsalix.cokelive.view.adapter.MineUserInfoAdapter;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 个人主页
 */
public class MineFragment extends BaseMvpFragment<PMine> implements ICMine.View {

    /**
     * Static join point description for onViewClicked, built once in the static initializer and
     * reused for every click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Cached JSingleClick annotation of onViewClicked; it is looked up by reflection on the first
     * click and kept for later ones.
     */
    private static Annotation onViewClickedAnnotation;

    FrameLayout top;
    SmartRefreshLayout refresh;

    ImageView ivEdit;
    EasyConstraintLayout clTop;

    TextView tvId;
    RecyclerView rvInfo;
    RecyclerView rvMenu;
    ImageView ivAvatar;

    TextView tvAge;
    RelativeLayout llLevel;
    ImageView ivLevel;
    /**
     * Room entered from the my-room entry; it is set together with hasRoom by the room-status bus
     * event and by showRoomStatus.
     */
    private String roomId;
    ImageView ivAvatarFrame;
    /**
     * Created on the first setupMenu call and afterwards only given new data, so the RecyclerView
     * keeps a single adapter.
     */
    private MineMenuAdapter menuAdapter = null;
    private MineUserInfoAdapter userInfoAdapter = null;
    /**
     * Counts shown for friends, follows and fans; each stays "-" until showMine replaces it with
     * the server value.
     */
    private String friendsCount = "-";
    private String followsCount = "-";
    private String fansCount = "-";

    /**
     * Written by showMine and by transfer bus events; it gates the my-room entry and the
     * verification menu item.
     */
    private boolean isRealNameCertified = false;//是否实名认证
    private boolean hasRoom = false;  //是否有房间
    /**
     * Photo list from the last showMine, passed to the edit-profile screen; it is null until the
     * first load.
     */
    private List<PhotoBean> photos;
    TextView tvName;//昵称
    TextView tvLevel;//等级
    ImageView ivNew;//有新内容

    LinearLayout llHomePage;//我的主页
    LinearLayout llMyRoom;//我的房间

    ImageView ivHomePage;
    TextView tvHomePage;

    ImageView ivMyRoom;
    TextView tvMyRoom;
    /**
     * Null until showMine runs; it is posted to the user-info bus before the editor opens.
     */
    private UserInfoEntity userInfo;  //设置 个人信息使用

    static {
        // Runs once when the class loads, so onViewClickedStaticPart is ready before any click.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        // Describes the execution of onViewClicked(View) for the join point factory.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.fragment.MineFragment", "android.view.View", "view", "", "void"), 416);
    }

    /**
     * Builds the three entries from the current counts. The first call creates and attaches the
     * adapter, later calls replace its data, and each call sets the item click listener again.
     */
    private void setupUserInfoList() { //3个带数字  好友 关注 粉丝
        if (userInfoAdapter == null) {
            userInfoAdapter = new MineUserInfoAdapter(R.layout.item_user_info, buildUserInfoItems());
            rvInfo.setAdapter(userInfoAdapter);
        } else {
            userInfoAdapter.replaceData(buildUserInfoItems());
        }
        // The position picks the event posted: friends gives (1, 0), follows (2, 0), fans (2, 1);
        // any other position posts nothing.
        userInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0: //好友
                    PeopleRelatedToMeEntity peopleFriend = new PeopleRelatedToMeEntity(1, 0);
                    LiveEventBusHelper.getInstance().observePeopleRelatedToMe().post(peopleFriend);
                    break;
                case 1: //关注
                    PeopleRelatedToMeEntity peopleFollow = new PeopleRelatedToMeEntity(2, 0);
                    LiveEventBusHelper.getInstance().observePeopleRelatedToMe().post(peopleFollow);
                    break;
                case 2: //粉丝
                    PeopleRelatedToMeEntity peopleFans = new PeopleRelatedToMeEntity(2, 1);
                    LiveEventBusHelper.getInstance().observePeopleRelatedToMe().post(peopleFans);
                    break;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRefresh() { //刷新
        // Each pull reloads the user info and closes the refresh indicator after 500 ms, without
        // waiting for the load to finish.
        refresh.setOnRefreshListener(it -> {
            loadData();
            it.finishRefresh(500);
        });
    }

    /**
     * Does nothing; screen content is updated in showMine instead.
     */
    @Override
    public void refreshView() { //刷新界面数据
    }

    /**
     * Does nothing; room entry runs through handleViewClick and showRoomStatus.
     */
    @Override
    public void openMyRoom() {
    }

    /**
     * User-info, privacy-acceptance and coin-change events reload data. Transfer and room-status
     * events only update the flags read on click. The first two observers are registered as
     * sticky.
     */
    private void observeLiveEvents() {
        LiveEventBusHelper.getInstance().observeUserInfo().observeSticky(this, info -> {
            if (info != null) {
                loadData();
            }
        });
        LiveEventBusHelper.getInstance().observePrivacyAccepted().observeSticky(this, accepted -> {
            if (accepted) {
                loadData();
            }
        });
        LiveEventBusHelper.getInstance().observeTransfer().observe(this, authenticated -> { //是否 H5实名认证
            if (authenticated != null) {
                isRealNameCertified = authenticated;
            }
        });
        // Stores the room state without navigating; the next my-room click uses it.
        LiveEventBusHelper.getInstance().observeRoomStatus().observe(this, bean -> {
            if (bean != null) {
                hasRoom = bean.isHaveRoom();
                roomId = bean.getRoomId();
            }
        });
        LiveEventBusHelper.getInstance().observeCoinChanged().observe(this, isRefresh -> {
            if (isRefresh != null) {
                loadData();
            }
        });
    }

    /**
     * The order must stay friends, follows, fans, because the click listener maps positions 0, 1
     * and 2 to these entries.
     */
    private List<MineUserInfoBean> buildUserInfoItems() {
        List<MineUserInfoBean> list = new ArrayList<>();
        list.add(new MineUserInfoBean("好友", friendsCount));
        list.add(new MineUserInfoBean("关注", followsCount));
        list.add(new MineUserInfoBean("粉丝", fansCount));
        return list;
    }

    @Override
    protected int getLayoutId() { //设置界面
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        // The top spacer becomes exactly the status bar height, while clTop keeps its layout
        // height plus that amount, e.g. 200 px with a 60 px status bar gives 260 px.
        top.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(activity); //top layout 高度
        clTop.getLayoutParams().height += StatusBarUtil.getStatusBarHeight(activity);//顶部区域高度
        setupUserInfoList();//3个带数字  好友 关注 粉丝
        setupRefresh();//刷新
        observeLiveEvents();// 监听
    }

    @JSingleClick
    public void onViewClicked(View view) {
        // 经单击防抖切面转发到 handleViewClick
        try {
            // Packs this fragment and the clicked view into a join point for the aspect.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The state order (fragment, view, join point) is what MineFragment$AjcClosure1.run
            // casts back, so both must change together.
            Object[] state = {this, view, joinPoint};
            // Links the closure to a proceeding join point; handleViewClick runs only if the
            // aspect proceeds on it.
            ProceedingJoinPoint proceedingJoinPoint = new MineFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            // Reflection runs only on the first click; after that the cached annotation is reused.
            if (annotation == null) {
                annotation = MineFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            // Hands the join point and the annotation to the aspect, which decides whether the
            // click goes through.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked ones included, without wrapping, by way of the
            // generic cast in sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, so the closure passes the fragment in explicitly; it dispatches on the view id, and
     * ids not listed do nothing.
     */
    static final void handleViewClick(MineFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_edit: //编辑个人信息
                // Posts the last loaded profile to the user-info bus, then opens the editor with
                // the photo list; since this fragment observes that bus too, a non-null post also
                // triggers loadData here.
                LiveEventBusHelper.getInstance().observeUserInfo().post(fragment.userInfo);
                ActivityHelper.getInstance().openEditUserInfo(fragment.activity, fragment.photos);
                break;
            case R.id.iv_avatar://进入主页
                ActivityHelper.getInstance().openUserHome(fragment.activity, SPHelper.getUid());
                break;
            case R.id.ll_home_page://综合收藏房间
                ActivityHelper.getInstance().openCollectionRoom(fragment.activity);
                break;
            case R.id.ll_my_room://打开房间
                // Only verified users get further. A verified user with a known room enters it
                // directly; otherwise the presenter is asked, and its answer arrives in
                // showRoomStatus.
                if (fragment.isRealNameCertified) {// 认证H5
                    if (fragment.hasRoom) { //已经创建房间
                        ActivityHelper.getInstance().enterRoomById(fragment.activity, fragment.roomId, null);
                    } else { //没有房间
                        fragment.presenter.loadRoomStatus(); //获取是否有房间
                    }

                } else {
                    // Confirming this tip dialog opens real-name verification.
                    TipsDialog.newInstance().setContent("实名认证后才能开房间哦")
                            .setOnConfirmCallback(() -> {
                                ActivityHelper.getInstance().openAuthentication(fragment.activity);
                            }).showDialog(fragment.getFragmentManager());
                }
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads the profile each time the fragment becomes visible, before the base class
        // handles the hint.
        if (isVisibleToUser) {
            presenter.loadUserInfo(); //个人信息
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void loadData() { //加载数据
        // Every refresh path ends here, and the result comes back through showMine.
        presenter.loadUserInfo();
    }

    @Override
    protected PMine createPresenter() {
        return new PMine(this);
    }

    @Override
    public void showMine(MineBean bean) {//个人信息界面
        // Stores the mobile number in a static field of DataModel.
        DataModel.promptText = bean.getMobile();//移动电话
        // The server value replaces whatever a transfer event set earlier.
        isRealNameCertified = bean.isRealNameCertified();//是否实名认证
        userInfo = new UserInfoEntity(bean.getAvatarThumb(), bean.getNickname(), bean.getSex(), bean.getAge(), bean.getBirthday(), bean.getCity(), bean.getProfile());
        photos = bean.getPhotos();
        SPHelper.saveUserInfo(bean.getNickname(), bean.getAvatarThumb(), bean.getSex(), bean.getAge(), bean.getLevel().getNowLevel());//名字 头像 性别 年龄 等级
        if (bean.getIsNew() != null) {
            SPHelper.setIsNew(bean.getIsNew().getIsNew());//拉新
        }
        SPHelper.setAvatarFrame(bean.getAvatarFrame());//头像框
        updateHeader(bean.getAvatarThumb(), bean.getAvatarFrame(), bean.getNickname(), bean.getSex(), bean.getAge(), bean.getConstellation());
        // The level image comes from the local database, keyed by the level string. With no row,
        // the image is hidden and the level text keeps its previous value.
        StarRaingEntity starRaingEntity = DbHelper.queryStarRaingById(bean.getLevel().getNowLevel());
        if (starRaingEntity != null) {
            ivLevel.setVisibility(View.VISIBLE);
            ImgLoader.loadImage(starRaingEntity.getThumb(), ivLevel);
            tvLevel.setText(String.format("%s", bean.getLevel().getNowLevel()));
        } else {
            ivLevel.setVisibility(View.GONE);
        }
        // Level "0" hides the number even when an image was found.
        if (bean.getLevel().getNowLevel().equals("0")) {
            tvLevel.setVisibility(View.GONE);
        } else {
            tvLevel.setVisibility(View.VISIBLE);
        }
        tvId.setText(String.format("ID：%s", bean.getId())); //ID
        MineBean.LiangBean liang = bean.getLiang();//是否是靓号
        // A pretty number replaces the plain ID with the good number and puts its icon to the left
        // of the text; otherwise the stored icon is set to an empty string.
        if (liang != null && liang.isLiang()) { //是靓号
            SPHelper.setLiang(liang.getLiangThumb());//靓号图标
            ImgLoader.loadDrawable(liang.getLiangThumb(), imgDrawable ->
                    tvId.setCompoundDrawablesWithIntrinsicBounds(imgDrawable, null, null, null));
            tvId.setText(String.format("ID：%s", bean.getGoodnum()));
        } else {
            SPHelper.setLiang("");
        }

        //隐藏meng等级
        if (bean.getIsNew() == null) { //拉新信息
            llLevel.setVisibility(View.VISIBLE);
        } else {
            // The whole level row is hidden only when the new-user data says not mengxin and the
            // level is "0"; with no new-user data the row always shows.
            if (!bean.getIsNew().isMengxin() && bean.getLevel().getNowLevel().equals("0")) {
                llLevel.setVisibility(View.GONE);
            } else { //显示等级
                llLevel.setVisibility(View.VISIBLE);
            }
        }

        // The counts are stored first, then setupUserInfoList rebuilds the three entries from
        // them.
        friendsCount = bean.getFriends(); //好友数量
        followsCount = bean.getFollows();//关注数量
        fansCount = bean.getFans();//粉丝数量
        setupUserInfoList();
        try { //icon区域
            // The first menu group must hold at least two items: index 0 fills the my-room entry
            // and index 1 the home-page entry. A shorter or missing group throws and is logged, so
            // any entry set before the failure keeps its new value.
            MineBean.MenuBean[] menus = bean.getMenu()[0];
            tvMyRoom.setText(menus[0].getName());
            ImgLoader.loadImage(menus[0].getThumb(), ivMyRoom);
            tvHomePage.setText(menus[1].getName());
            ImgLoader.loadImage(menus[1].getThumb(), ivHomePage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The second group becomes the scrolling menu, copied into a resizable ArrayList; a
            // missing group is caught and logged like the one above.
            setupMenu(new ArrayList<>(Arrays.asList(bean.getMenu()[1])));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRoomStatus(DetermineIsHaveRoomBean bean) {
        // Answer to presenter.loadRoomStatus: it stores the room, then either enters it or opens
        // room creation.
        hasRoom = bean.isHaveRoom();
        roomId = bean.getRoomId();
        if (hasRoom) {
            ActivityHelper.getInstance().enterRoomById(activity, roomId, null);
        } else {
            ActivityHelper.getInstance().openCreateLiveRoom(activity);
        }
    }

    /**
     * 头部区域个人信息
     */
    private void updateHeader(String avatar, String avatarFrame, String nickname, String sex, String age, String constellation) {
        ImgLoader.loadAvatar(avatar, ivAvatar);
        // An empty or null frame hides the frame view, but the image load still runs with that
        // value.
        ivAvatarFrame.setVisibility(TextUtils.isEmpty(avatarFrame) ? View.GONE : View.VISIBLE);
        ImgLoader.loadImage(avatarFrame, ivAvatarFrame);
        tvName.setText(nickname);
        // Joins age and constellation with a dash, e.g. 22 and Leo give "22-Leo".
        tvAge.setText(String.format("%s-%s", age, constellation));
        Drawable drawable = null;
        // Sex "1" and "2" each pick an icon and a background; any other value leaves the icon null
        // and keeps the previous background.
        switch (sex) {
            case "1":
                drawable = getResources().getDrawable(R.mipmap.ic_boy);
                tvAge.setBackgroundResource(R.drawable.bg_sex_boy);
                break;
            case "2":
                drawable = getResources().getDrawable(R.mipmap.ic_girl);
                tvAge.setBackgroundResource(R.drawable.bg_sex_girl);
                break;
        }
        tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


    /**
     * Uses the same pattern as setupUserInfoList: create the adapter once, replace its data later,
     * and set the listener on each call.
     */
    private void setupMenu(List<MineBean.MenuBean> menu) {
        if (menuAdapter == null) {
            menuAdapter = new MineMenuAdapter(R.layout.item_mine_menu, menu);
            rvMenu.setAdapter(menuAdapter);
        } else {
            menuAdapter.replaceData(menu);
        }
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are matched by their server id, not by position, so menu order does not change
            // what a tap opens; unknown ids do nothing.
            MineBean.MenuBean item = menuAdapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (item.getId()) {
                case "3": //钱包
                    ActivityHelper.getInstance().openWalletHomePage(activity);
                    break;
                case "4": //等级
                    ActivityHelper.getInstance().openLevel(activity);
                    break;
                case "5": //装扮
                    ActivityHelper.getInstance().openMakeUp(activity, "1");
                    break;
                case "6": //实名认证
                    // Uses the flag as last set by showMine or by a transfer event.
                    if (isRealNameCertified) { //已认证
                        showMessage("已认证");
                    } else {
                        ActivityHelper.getInstance().openAuthentication(activity); //实名认证
                    }
                    break;
                case "7": //帮助与反馈
                    ActivityHelper.getInstance().openFeedback(activity);
                    break;
                case "8"://邀请好友
                    ActivityHelper.getInstance().openInviteFriends(activity);
                    break;
                case "9": //设置
                    ActivityHelper.getInstance().openSet(activity);
                    break;
                case "10"://在线客服
                    ActivityHelper.getInstance().openCustomerService(activity);
                    break;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

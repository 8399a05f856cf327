/*
 * Central navigation point: one shared instance has a method per screen. Each method packs its
 * arguments into a Bundle under fixed string keys and hands the target activity class to
 * ActivityUtils.startActivity; methods with no arguments start their screen with no extras. The
 * enterRoom family first posts LiveEventBusHelper events that the live-room screen can react to,
 * then launches it. logout clears the session before returning to login. Every method that passes
 * arguments writes its Bundle into the same extras field, so that field only holds the Bundle of
 * the most recent launch. ArticleType maps help and agreement pages to code strings.
 */
package com.zalsalix.cokelive.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsalix.cokelive.base.AppManager;
import com.zalsalix.cokelive.em.EMHelper;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.entity.OfficialAssistantBean;
import com.zalsalix.cokelive.entity.PhotoBean;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.model.event_bus.event.SwitchChannelEvent;
import com.zalsalix.cokelive.util.ActivityUtils;
import com.zalsalix.cokelive.view.activity.ArticleActivity;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.UserHomeActivity2;
import com.zalsalix.cokelive.view.activity.account.AuthenticationActivity;
import com.zalsalix.cokelive.view.activity.account.BindPhoneActivity;
import com.zalsalix.cokelive.view.activity.account.CreateUserInfoActivity;
import com.zalsalix.cokelive.view.activity.account.LoginActivity;
import com.zalsalix.cokelive.view.activity.account.MergeActivity;
import com.zalsalix.cokelive.view.activity.chat.ChatActivity2;
import com.zalsalix.cokelive.view.activity.live.AdminsActivity;
import com.zalsalix.cokelive.view.activity.live.BroadcastWallActivity;
import com.zalsalix.cokelive.view.activity.live.CreateLiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.DownloadRoomInfoActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomBackgroundListActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomRankingActivity;
import com.zalsalix.cokelive.view.activity.live.LotteryRankingActivity;
import com.zalsalix.cokelive.view.activity.live.OfficialMusicActivity;
import com.zalsalix.cokelive.view.activity.live.TurntableActivity;
import com.zalsalix.cokelive.view.activity.live.TurntableMyPrizeActivity;
import com.zalsalix.cokelive.view.activity.mine.BlackListActivity;
import com.zalsalix.cokelive.view.activity.mine.CollectionRoomActivity;
import com.zalsalix.cokelive.view.activity.mine.CustomerServiceActivity;
import com.zalsalix.cokelive.view.activity.mine.DelAccountActivity;
import com.zalsalix.cokelive.view.activity.mine.EditUserInfoActivity;
import com.zalsalix.cokelive.view.activity.mine.FeedbackActivity;
import com.zalsalix.cokelive.view.activity.mine.InviteFriendsActivity;
import com.zalsalix.cokelive.view.activity.mine.PrivilegeActivity;
import com.zalsalix.cokelive.view.activity.mine.MakeUpActivity;
import com.zalsalix.cokelive.view.activity.mine.NotificationMgrActivity;
import com.zalsalix.cokelive.view.activity.mine.ParentalControlActivity;
import com.zalsalix.cokelive.view.activity.mine.SetActivity;
import com.zalsalix.cokelive.view.activity.square.PublishActivity;
import com.zalsalix.cokelive.view.activity.square.ReplyActivity;
import com.zalsalix.cokelive.view.activity.square.SquareDetailActivity;
import com.zalsalix.cokelive.view.activity.square.VideoPlayActivity;
import com.zalsalix.cokelive.view.activity.wallet.IncreaseActivity;
import com.zalsalix.cokelive.view.activity.wallet.IncreaseRecordActivity;
import com.zalsalix.cokelive.view.activity.wallet.RechargeActivity;
import com.zalsalix.cokelive.view.activity.wallet.RechargeRecordActivity;
import com.zalsalix.cokelive.view.activity.wallet.WalletHomePageActivity;
import com.zalsalix.cokelive.view.activity.wallet.WithdrawActivity;
import com.zalsalix.cokelive.view.activity.wallet.WithdrawRecordActivity;
import com.zalsalix.cokelive.view.fragment.chat.MyCommentListActivity;
import com.zalsalix.cokelive.view.fragment.chat.OfficialAssistantActivity;
import com.zalsalix.cokelive.web.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityHelper {

    /**
     * Each argument-passing method reassigns this with a fresh Bundle, and nothing here reads it
     * back. A later call replaces the Bundle of an earlier one, so a Bundle should not be kept and
     * reused across calls.
     */
    private Bundle extras;

    /**
     * Holder for lazy singleton creation. The JVM initializes this class, and so builds the
     * instance, on the first getInstance call. Class initialization runs once even if several
     * threads make that first call together.
     */
    static class ActivityHelperInner {
        static ActivityHelper instance = new ActivityHelper();
    }

    public static ActivityHelper getInstance() {
        return ActivityHelperInner.instance;
    }

    /**
     * Private, so the holder's instance is the only one; callers reach it through getInstance.
     */
    private ActivityHelper() {
    }

    /**
     * 背景列表
     */
    public void openRoomBackgroundList(Context context) {
        ActivityUtils.startActivity(context, LiveRoomBackgroundListActivity.class);
    }

    /**
     * 发布广场视频图文
     */
    public void openPublish(Context context) {
        ActivityUtils.startActivity(context, PublishActivity.class);
    }

    /**
     * 充值
     */
    public void openRecharge(Context context) {
        ActivityUtils.startActivity(context, RechargeActivity.class);
    }

    /**
     * 开奖榜单
     */
    public void openLotteryRanking(Context context) {
        ActivityUtils.startActivity(context, LotteryRankingActivity.class);
    }

    /**
     * 提现记录
     */
    public void openWithdrawRecord(Context context) {
        ActivityUtils.startActivity(context, WithdrawRecordActivity.class);
    }

    /**
     * 创建频道
     */
    public void openCreateLiveRoom(Context context) {
        ActivityUtils.startActivity(context, CreateLiveRoomActivity.class);
    }

    /**
     * 充值记录
     */
    public void openRechargeRecord(Context context, String diamond) {
        extras = new Bundle();
        // The diamond value travels as an unparsed String under DIAMOND; the record screen gets
        // whatever text the caller passed.
        extras.putString("DIAMOND", diamond);
        ActivityUtils.startActivity(context, RechargeRecordActivity.class, extras);
    }

    /**
     * 官方音乐
     */
    public void openOfficialMusic(Context context) {
        ActivityUtils.startActivity(context, OfficialMusicActivity.class);
    }

    /**
     * 绑定手机号
     */
    public void openBindPhone(Context context, String type, String openId) {
        extras = new Bundle();
        // Either value may be null; Bundle.putString accepts null, and the started screen then
        // reads null for that key.
        extras.putString("type", type);
        extras.putString("openId", openId);
        ActivityUtils.startActivity(context, BindPhoneActivity.class, extras);
    }

    /**
     * 我的评论列表
     */
    public void openMyCommentList(Context context) {
        extras = new Bundle();
        ActivityUtils.startActivity(context, MyCommentListActivity.class);
    }

    /**
     * 未成年人保护计划
     */
    public void openParentalControl(Context context) {
        ActivityUtils.startActivity(context, ParentalControlActivity.class);
    }

    /**
     * 黑名单
     */
    public void openBlackList(Context context) {
        ActivityUtils.startActivity(context, BlackListActivity.class);
    }

    /**
     * 设置
     */
    public void openSet(Context context) {
        ActivityUtils.startActivity(context, SetActivity.class);
    }

    /**
     * 钱包
     */
    public void openWalletHomePage(Context context) {
        ActivityUtils.startActivity(context, WalletHomePageActivity.class);
    }

    /**
     * 下载房间信息
     */
    public void openDownloadRoomInfo(Context context, String roomId) {
        // ROOM_ID is the key shared by the room info, ranking, turntable, admins and live-room
        // launches. Any screen that reads it must use this exact spelling.
        extras = new Bundle();
        extras.putString("ROOM_ID", roomId);
        ActivityUtils.startActivity(context, DownloadRoomInfoActivity.class, extras);
    }

    /**
     * 直播间（无转场动画）
     */
    public void openLiveRoom(Context context) {
        ActivityUtils.startActivity(context, LiveRoomActivity.class);
        // The no-animation switch only happens when the caller is an Activity, because
        // overridePendingTransition is an Activity method and must follow startActivity. From any
        // other Context the default transition stays.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 我的奖励
     */
    public void openTurntableMyPrize(Context context) {
        ActivityUtils.startActivity(context, TurntableMyPrizeActivity.class);
    }

    /**
     * 通知管理
     */
    public void openNotificationMgr(Context context) {
        ActivityUtils.startActivity(context, NotificationMgrActivity.class);
    }

    /**
     * 美颜
     */
    public void openMakeUp(Context context, String flag) {
        extras = new Bundle();
        // The key "flag" is lowercase here, as in openOfficialAssistant; keys are case-sensitive,
        // so the reader must match it exactly.
        extras.putString("flag", flag);
        ActivityUtils.startActivity(context, MakeUpActivity.class, extras);
    }

    /**
     * 联系人客服
     */
    public void openCustomerService(Context context) {
        ActivityUtils.startActivity(context, CustomerServiceActivity.class);
    }

    /**
     * 等级
     */
    public void openLevel(Context context) {
        ActivityUtils.startActivity(context, PrivilegeActivity.class);
    }

    /**
     * 打开网页
     */
    public void openWeb(Context context, String url) {
        // Delegates to WebActivity's own static starter instead of ActivityUtils, so the URL's
        // Bundle key is defined there and the extras field is left untouched.
        WebActivity.startWebActivity(context, url, "");
    }

    /**
     * 广场详情
     */
    public void openSquareDetail(Context context, String id) {
        extras = new Bundle();
        extras.putString("id", id);
        ActivityUtils.startActivity(context, SquareDetailActivity.class, extras);
    }

    /**
     * 视频播放
     */
    public void openVideoPlay(Context context, String path) {
        extras = new Bundle();
        extras.putString("path", path);
        ActivityUtils.startActivity(context, VideoPlayActivity.class, extras);
    }

    /**
     * 幸运大转盘
     */
    public void openTurntable(Context context, String roomId) {
        extras = new Bundle();
        extras.putString("ROOM_ID", roomId);
        ActivityUtils.startActivity(context, TurntableActivity.class, extras);
    }

    public void openReply(Context context, CommentEntity commentEntity) {
        extras = new Bundle();
        // CommentEntity must implement Parcelable to be stored this way. The reply screen reads it
        // back under the key "commentEntity".
        extras.putParcelable("commentEntity", commentEntity);
        ActivityUtils.startActivity(context, ReplyActivity.class, extras);
    }

    /**
     * 直播间信息
     */
    public void openLiveRoomInfo(Context context, String roomId) {
        extras = new Bundle();
        extras.putString("ROOM_ID", roomId);
        ActivityUtils.startActivity(context, LiveRoomInfoActivity.class, extras);
    }


    /**
     * 聊天
     */
    public void openChat(Context context, String userId) {
        extras = new Bundle();
        extras.putString("userId", userId);
        ActivityUtils.startActivity(context, ChatActivity2.class, extras);
    }

    /**
     * 直播间贡献排行榜
     */
    public void openLiveRoomRanking(Context context, String roomId) {
        extras = new Bundle();
        extras.putString("ROOM_ID", roomId);
        ActivityUtils.startActivity(context, LiveRoomRankingActivity.class, extras);
    }

    /**
     * 身份认证
     */
    public void openAuthentication(Context context) {
        ActivityUtils.startActivity(context, AuthenticationActivity.class);
    }

    /**
     * 通过房间号进入房间
     */
    public void enterRoomById(Context context, String daoliuroomid, String islock) {
        // Passes a null bean, so if daoliuroomid is null or empty, enterRoom returns at once and
        // nothing is posted or started.
        enterRoom(context, daoliuroomid, islock, null);
    }

    /**
     * 充值记录
     */
    public void openIncreaseRecord(Context context) {
        ActivityUtils.startActivity(context, IncreaseRecordActivity.class);
    }

    /**
     * 广播墙
     */
    public void openBroadcastWall(Context context) {
        ActivityUtils.startActivity(context, BroadcastWallActivity.class);
    }


    /**
     * 注销账号
     */
    public void openDelAccount(Context context) {
        ActivityUtils.startActivity(context, DelAccountActivity.class);
    }

    /**
     * 邀请好友
     */
    public void openInviteFriends(Context context) {
        ActivityUtils.startActivity(context, InviteFriendsActivity.class);
    }

    /**
     * 意见反馈
     */
    public void openFeedback(Context context) {
        ActivityUtils.startActivity(context, FeedbackActivity.class);
    }

    /**
     * 我的资料
     */
    public void openEditUserInfo(Context context, List<PhotoBean> data) {
        extras = new Bundle();
        // The raw ArrayList cast means data must really be a java.util.ArrayList. A list from
        // Arrays.asList or List.of throws ClassCastException here, before anything starts. The key
        // is spelled PHTOTS, and the reader must use that spelling.
        extras.putParcelableArrayList("PHTOTS", (ArrayList) data);
        ActivityUtils.startActivity(context, EditUserInfoActivity.class, extras);
    }

    /**
     * 退出登录
     */
    public void logout(Context context) {
        // Steps run in a fixed order. The counter channel gets 0, the EM session is closed only if
        // one is logged in, and the stored liang, token and password are overwritten. Then tracked
        // activities are finished, and LoginActivity is started only after finishAllActivities
        // returns, so it is not among the screens that call closes.
        LiveEventBusHelper.getInstance().observeCounter().post(0);
        if (EMHelper.getInstance().isLoggedIn()) {
            EMHelper.getInstance().logout2();
        }
        SPHelper.setLiang("");
        SPHelper.setToken("");
        SPHelper.setPassword("");
        AppManager.getInstance().finishAllActivities();
        ActivityUtils.startActivity(context, LoginActivity.class);
    }

    /**
     * 首页
     */
    public void openMain(Context context, LoginBean loginBean) {
        extras = new Bundle();
        // Same LOGIN_DATA key as openCreateUserInfo. LoginBean must be Parcelable for
        // putParcelable.
        extras.putParcelable("LOGIN_DATA", loginBean);
        ActivityUtils.startActivity(context, MainActivity.class, extras);
    }

    /**
     * 用户主页
     */
    public void openUserHome(Context context, String uid) {
        extras = new Bundle();
        extras.putString("UID", uid);
        ActivityUtils.startActivity(context, UserHomeActivity2.class, extras);
    }

    /**
     * 完善个人信息
     */
    public void openCreateUserInfo(Context context, LoginBean loginBean) {
        extras = new Bundle();
        extras.putParcelable("LOGIN_DATA", loginBean);
        ActivityUtils.startActivity(context, CreateUserInfoActivity.class, extras);
    }

    /**
     * 合并账号
     */
    public void openMerge(Context context, LoginBean thirdInfo, LoginBean phoneInfo) {
        extras = new Bundle();
        // Two LoginBean objects go under separate keys. Swapping the arguments swaps which account
        // the merge screen treats as third-party and which as phone.
        extras.putParcelable("thirdInfo", thirdInfo);
        extras.putParcelable("phoneInfo", phoneInfo);
        ActivityUtils.startActivity(context, MergeActivity.class, extras);
    }

    /**
     * 我的收藏
     */
    public void openCollectionRoom(Context context) {
        ActivityUtils.startActivity(context, CollectionRoomActivity.class);
    }

    /**
     * Passes null id and password, so enterRoom takes the room id from bean.getRoomInfo().getId().
     * A null bean makes the call do nothing.
     */
    public void enterRoomInfo(Context context, EnterRoomBean bean) {
        enterRoom(context, null, null, bean);
    }

    /**
     * 进入频道
     */
    public void enterRoom(Context context, String roomId, String password, EnterRoomBean bean) {
        // Resolved id used for the switch decision. An explicit roomId always wins over the bean.
        String targetRoomId = roomId;
        // The bean is consulted only when roomId is null or empty. With no bean there is no room
        // to resolve, so the method returns before posting any event or starting any screen.
        if (TextUtils.isEmpty(roomId)) {
            if (bean == null) {
                return;
            }
            targetRoomId = bean.getRoomInfo().getId();
        }
        // A static shared with LiveRoomActivity. When it is null, no switch event is sent and only
        // the turntable event and launch follow. Example: initialRoomId "456" and targetRoomId
        // "123" posts SwitchChannelEvent("123", password, bean). If targetRoomId is also "456",
        // nothing is posted here.
        String initialRoomId = LiveRoomActivity.initialRoomId;
        if (initialRoomId != null) {
            if (!TextUtils.equals(targetRoomId, initialRoomId)) { // 切换频道
                // The event carries the resolved targetRoomId, so a switch started from
                // enterRoomInfo still names the bean's room.
                SwitchChannelEvent event = new SwitchChannelEvent(targetRoomId, password, bean);
                LiveEventBusHelper.getInstance().observeSwitchChannel().post(event);
            }
        }
        // 打开底部幸运转盘tab
        LiveEventBusHelper.getInstance().observeTurntableOn().post(true);
        // The turntable event above is posted on every call that gets this far, switch or not.
        // ROOM_ID then gets the roomId argument as given, not targetRoomId. When called through
        // enterRoomInfo it is null, and the room id reaches the screen only inside LIVE_ROOM_INFO.
        extras = new Bundle();
        extras.putString("ROOM_ID", roomId);
        extras.putString("PASSWORD", password);
        extras.putParcelable("LIVE_ROOM_INFO", bean);
        ActivityUtils.startActivity(context, LiveRoomActivity.class, extras);
    }

    /**
     * 管理员
     */
    public void openAdmins(Context context, String roomId) {
        extras = new Bundle();
        extras.putString("ROOM_ID", roomId);
        ActivityUtils.startActivity(context, AdminsActivity.class, extras);
    }

    /**
     * 提现
     */
    public void openWithdraw(Context context, double money, double rate, double calculateZongMoney, String nmb) {
        extras = new Bundle();
        // Mapping: money goes under BALANCE, rate under FEE, calculateZongMoney under FINAL_FEE,
        // and nmb as a String under RULES. The doubles are stored as passed, with no rounding.
        extras.putDouble("BALANCE", money);
        extras.putDouble("FEE", rate);
        extras.putDouble("FINAL_FEE", calculateZongMoney);
        extras.putString("RULES", nmb);
        ActivityUtils.startActivity(context, WithdrawActivity.class, extras);
    }

    /**
     * 充值页
     */
    public void openIncrease(Context context, double balance) {
        extras = new Bundle();
        // Uses the same BALANCE key as openWithdraw, stored as a double.
        extras.putDouble("BALANCE", balance);
        ActivityUtils.startActivity(context, IncreaseActivity.class, extras);
    }

    /**
     * Each constant carries a fixed code string that getCode returns. openArticle passes the
     * constant itself rather than its code, which works because Java enums are Serializable.
     */
    public enum ArticleType {
        HELP("2"), // 帮助
        USER_PROTOCOL("3"), // 用户协议
        LIVE_ROOM_RULES("5"), // 直播间规则
        PRIVACY_AGREEMENT("10"), // 隐私协议
        PRIZE_POOL_RULES("18"), // 奖池规则
        MINOR_PROTECTION_PLAN("25"),
        PLATFORM_SPECIFICATIONS("26"),
        CONTRIBUTION_LIST("30"),
        UPGRADE_GUIDE("31"),
        RECHARGE_AGREEMENT("32");
        /**
         * Set once by the constructor and not changed anywhere in the enum.
         */
        private String code;

        ArticleType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 文章
     */
    public void openArticle(Context context, ArticleType type) {
        extras = new Bundle();
        // The whole enum constant goes under ARTICLE_TYPE. Renaming or removing a constant changes
        // what an already-built Bundle can be read back as.
        extras.putSerializable("ARTICLE_TYPE", type);
        ActivityUtils.startActivity(context, ArticleActivity.class, extras);
    }

    /**
     * 文章
     */
    public void openArticleById(Context context, String id, String title) {
        // Targets the same ArticleActivity as openArticle but sends ID and TITLE without
        // ARTICLE_TYPE. Each launch carries only one of the two key sets.
        extras = new Bundle();
        extras.putString("ID", id);
        extras.putString("TITLE", title);
        ActivityUtils.startActivity(context, ArticleActivity.class, extras);
    }

    /**
     * 官方小助手
     */
    public void openOfficialAssistant(Context context, List<OfficialAssistantBean> data, String flag) {
        extras = new Bundle();
        // Same raw-cast rule as openEditUserInfo: data must be a java.util.ArrayList or the cast
        // throws ClassCastException before the screen starts.
        extras.putParcelableArrayList("OFFICIAL_ASSISTANT", (ArrayList) data);
        extras.putString("flag", flag);
        ActivityUtils.startActivity(context, OfficialAssistantActivity.class, extras);
    }


}

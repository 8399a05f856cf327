package com.zalsalix.cokelive.model;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.model.BaseModel;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.db.entity.RegalClazzEntity;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.AboutUsBean;
import com.zalsalix.cokelive.entity.AdminsBean;
import com.zalsalix.cokelive.entity.AlipayRechargeResultBean;
import com.zalsalix.cokelive.entity.ArticleBean;
import com.zalsalix.cokelive.entity.AuthBean;
import com.zalsalix.cokelive.entity.BlackListBean;
import com.zalsalix.cokelive.entity.BottlesBean;
import com.zalsalix.cokelive.entity.BuyCorkscrewBean;
import com.zalsalix.cokelive.entity.ChatOnlineBean;
import com.zalsalix.cokelive.entity.CollectBean;
import com.zalsalix.cokelive.entity.CorkscrewsBean;
import com.zalsalix.cokelive.entity.CustomerServiceBean;
import com.zalsalix.cokelive.entity.DetermineIsHaveRoomBean;
import com.zalsalix.cokelive.entity.DownMicBean;
import com.zalsalix.cokelive.entity.DownloadRoomDataBean;
import com.zalsalix.cokelive.entity.EmoticonBean;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.FrequencyEntity;
import com.zalsalix.cokelive.entity.FriendBean;
import com.zalsalix.cokelive.entity.GiftBean;
import com.zalsalix.cokelive.entity.GiftCountEntity;
import com.zalsalix.cokelive.entity.GiftEffectsBean;
import com.zalsalix.cokelive.entity.GiftsBean;
import com.zalsalix.cokelive.entity.HomeBannerBean;
import com.zalsalix.cokelive.entity.HomeHeadLineBean;
import com.zalsalix.cokelive.entity.IncreaseBean;
import com.zalsalix.cokelive.entity.InviteCountBean;
import com.zalsalix.cokelive.entity.InviteFriendsBean;
import com.zalsalix.cokelive.entity.IsParentalControlModeBean;
import com.zalsalix.cokelive.entity.KickOutBean;
import com.zalsalix.cokelive.entity.LaheBean;
import com.zalsalix.cokelive.entity.LiveRoomBackgroundBean;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomEntity;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.entity.LotteryHomePageBean;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;
import com.zalsalix.cokelive.entity.LotteryRecordEntity;
import com.zalsalix.cokelive.entity.MenuBean;
import com.zalsalix.cokelive.entity.MineBean;
import com.zalsalix.cokelive.entity.MountsBean;
import com.zalsalix.cokelive.entity.MultiAccountBean;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.entity.NicknameBean;
import com.zalsalix.cokelive.entity.OfficialAssistantBean;
import com.zalsalix.cokelive.entity.PhoneBean;
import com.zalsalix.cokelive.entity.PrivilegeBean;
import com.zalsalix.cokelive.entity.QiniuTokenBean;
import com.zalsalix.cokelive.entity.RankingBean;
import com.zalsalix.cokelive.entity.RechargeBean;
import com.zalsalix.cokelive.entity.RechargeRecordBean;
import com.zalsalix.cokelive.entity.RoomInfoBean;
import com.zalsalix.cokelive.entity.SearchBean;
import com.zalsalix.cokelive.entity.SeatStatusBean;
import com.zalsalix.cokelive.entity.SendEmoticonBean;
import com.zalsalix.cokelive.entity.SetAdminBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.SetMicBean;
import com.zalsalix.cokelive.entity.SetMusicBean;
import com.zalsalix.cokelive.entity.ShutUpBean;
import com.zalsalix.cokelive.entity.SysMsgBean;
import com.zalsalix.cokelive.entity.ThirdIsBoundBean;
import com.zalsalix.cokelive.entity.TopMicBean;
import com.zalsalix.cokelive.entity.TurntableDataBean;
import com.zalsalix.cokelive.entity.TurntablePrizeBean;
import com.zalsalix.cokelive.entity.TurntableWinningRecordBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.entity.UserPopInfoBean;
import com.zalsalix.cokelive.entity.WalletBean;
import com.zalsalix.cokelive.entity.WechatRechatResultBean;
import com.zalsalix.cokelive.entity.WithdrawRecordBean;
import com.zalsalix.cokelive.entity.mine.ShopBean;
import com.zalsalix.cokelive.entity.mine.ShopMyBean;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.entity.square.MyCommentBean;
import com.zalsalix.cokelive.entity.square.PublishRequestBean;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.entity.square.UnreadNumBean;
import com.zalsalix.cokelive.model.https.NetworkHelper;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.activity.live.holder.AdminStrategy;
import com.zalsalix.cokelive.view.activity.live.holder.AnchorStrategy;
import com.zalsalix.cokelive.view.activity.live.holder.IUserStrategy;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Facade over NetworkHelperImpl. Each instance method forwards its arguments unchanged to the
 * same-named method and returns that Flowable as is, so retries, threading and error mapping come
 * from the helper. The static methods build menu and option lists from local constants or the
 * database and need no instance.
 */
public class DataModel extends BaseModel implements NetworkHelper {

    /**
     * Only the constructor that takes a NetworkHelperImpl sets this field. An instance made with
     * the no-arg constructor has it null, so every forwarding method on it throws
     * NullPointerException. Use that form only for reaching the base class, never for requests.
     */
    private NetworkHelperImpl networkHelper;

    /**
     * Static and mutable, so one value is shared by every DataModel and every caller in the
     * process; whatever wrote it last wins.
     */
    public static String promptText;

    /**
     * Leaves networkHelper null; see the field note before calling any request method on such an
     * instance.
     */
    public DataModel() {
    }

    /**
     * Local database lookup only. Whatever DbHelper returns for an unknown id is passed straight
     * through, so callers should expect a possible null.
     */
    public static RegalClazzEntity getRegalClazzById(String id) {
        RegalClazzEntity regalClazzEntity = DbHelper.queryRegalClazzById(id);
        return regalClazzEntity;
    }

    /**
     * Returns a new list on each call, so callers may change it freely. Share-target ids 1, 2 and
     * 3 are fixed and do not depend on the strategy argument.
     */
    public static List<MenuBean> getShareMenus(IUserStrategy strategy) {
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean(R.mipmap.ic_share_wechat, "微信", 1));
        list.add(new MenuBean(R.mipmap.ic_share_qq, "QQ", 2));
        list.add(new MenuBean(R.mipmap.ic_share_wechat_circle, "朋友圈", 3));
        return list;
    }

    /**
     * Menu ids are fixed per action, not list positions: 0 is room info, 1 is lock, 2 is
     * announcement. The anchor and admin branches both add the lock entry (id 1); everyone else
     * gets only ids 0 and 2. Click handlers must switch on the id, because index 1 means lock for
     * anchors and admins but announcement for others. Only the first label differs between anchor
     * and admin. Example: a plain user's list is [id 0, id 2], size 2.
     */
    public static List<MenuBean> getLiveRoomMenus(IUserStrategy strategy) {
        List<MenuBean> list = new ArrayList<>();
        if (strategy instanceof AnchorStrategy) {
            list.add(new MenuBean(R.mipmap.ic_live_info, "房间信息", 0));
            list.add(new MenuBean(R.mipmap.ic_live_lock, "房间上锁", 1));
        } else if (strategy instanceof AdminStrategy) {
            list.add(new MenuBean(R.mipmap.ic_live_info, "我的房间", 0));
            list.add(new MenuBean(R.mipmap.ic_live_lock, "房间上锁", 1));
        } else {
            list.add(new MenuBean(R.mipmap.ic_live_info, "我的房间", 0));
        }
        // Added after the branch, so the announcement entry is always last, whatever the strategy.
        list.add(new MenuBean(R.mipmap.ic_live_info, "房间公告", 2));
        return list;
    }

    /**
     * Presets run from largest to smallest count, and the caller's display order follows this
     * order. The -1 entry is a marker, not a real count: it is always last and stands for "自定义数量".
     * Code that sends the count must replace -1 with a user-entered number and must never send it
     * as is. Example: choosing 520 sends 520, while choosing the last row needs further input.
     */
    public static List<GiftCountEntity> getGiftCountList() {
        List<GiftCountEntity> list = new ArrayList<>();
        list.add(new GiftCountEntity(1314, "一生一世"));
        list.add(new GiftCountEntity(666, "大吉大利"));
        list.add(new GiftCountEntity(520, "我爱你"));
        list.add(new GiftCountEntity(188, "要抱抱"));
        list.add(new GiftCountEntity(66, "一切顺利"));
        list.add(new GiftCountEntity(33, "星光"));
        list.add(new GiftCountEntity(10, "十全十美"));
        list.add(new GiftCountEntity(1, "一心一意"));
        // Keep this marker last. It is the only entry whose count is not positive.
        list.add(new GiftCountEntity(-1, "自定义数量"));
        return list;
    }

    /**
     * Fixed repeat counts of 1, 10 and 100. Each label is the number followed by "次", so a new
     * entry needs a matching label.
     */
    public static List<FrequencyEntity> getFrequencyList() {
        List<FrequencyEntity> list = new ArrayList<>();
        list.add(new FrequencyEntity(1, "1次"));
        list.add(new FrequencyEntity(10, "10次"));
        list.add(new FrequencyEntity(100, "100次"));
        return list;
    }

    /**
     * Same pattern as getRegalClazzById: a direct database read with the result returned
     * unchanged.
     */
    public static StarRaingEntity getStarRaingById(String id) {
        return DbHelper.queryStarRaingById(id);
    }

    public Flowable<ResponseBean<FriendBean>> getFriends() {
        return networkHelper.getFriends();
    }

    public Flowable<ResponseBean<PrivilegeBean>> getPrivileges() {
        return networkHelper.getPrivileges();
    }

    public Flowable<ResponseBean<SquareListEntity>> getSquareList(String data) {
        return networkHelper.getSquareList(data);
    }

    public Flowable<ResponseBean> deleteSquare(String data) {
        return networkHelper.deleteSquare(data);
    }

    /**
     * Reads the locally stored live categories and converts them through Utils.convertList. The
     * result reflects whatever the database held at call time, with no network refresh.
     */
    public List<LiveClazzEntity> getLiveClazzList() {
        return Utils.convertList(DbHelper.queryLiveClazz());
    }

    public Flowable<ResponseBean<UserInfoBean>> getUserInfoById(String data) {
        return networkHelper.getUserInfoById(data);
    }

    public Flowable<ResponseBean<SetMusicBean>> setMusic(String data) {
        return networkHelper.setMusic(data);
    }

    public Flowable<ResponseBean<TurntableDataBean>> drawTurntable(String data) {
        return networkHelper.drawTurntable(data);
    }

    public Flowable<ResponseBean<ShopMyBean>> getMyShop(String data) {
        return networkHelper.getMyShop(data);
    }

    public Flowable<ResponseBean<RankingBean>> getRanking(String data) {
        return networkHelper.getRanking(data);
    }

    public Flowable<ResponseBean<GiftsBean>> getGifts() {
        return networkHelper.getGifts();
    }

    public Flowable<ResponseBean<MineBean>> getMine() {
        return networkHelper.getMine();
    }

    public Flowable<ResponseBean> requestLogout(String data) {
        return networkHelper.requestLogout(data);
    }

    public Flowable<ResponseBean<CustomerServiceBean>> getCustomerService() {
        return networkHelper.getCustomerService();
    }

    public Flowable<ResponseBean<WithdrawRecordBean>> getWithdrawRecords(String data) {
        return networkHelper.getWithdrawRecords(data);
    }

    public Flowable<ResponseBean<BlackListBean>> getBlackList(String data) {
        return networkHelper.getBlackList(data);
    }

    public Flowable<ResponseBean<LiveRoomEntity>> getLiveRoom(String data, String data1) {
        return networkHelper.getLiveRoom(data, data1);
    }

    public Flowable<ResponseBean<UnreadNumBean>> getUnreadCount() {
        return networkHelper.getUnreadCount();
    }

    public Flowable<ResponseBean> requestRemind(String data) {
        return networkHelper.requestRemind(data);
    }

    public Flowable<ResponseBean> requestPayment(String data) {
        return networkHelper.requestPayment(data);
    }

    public Flowable<ResponseBean<RankingBean>> getRankingForType(String data) {
        return networkHelper.getRankingForType(data);
    }

    public Flowable<ResponseBean<IsParentalControlModeBean>> getParentalControlMode() {
        return networkHelper.getParentalControlMode();
    }

    public Flowable<ResponseBean> updateItem(String data) {
        return networkHelper.updateItem(data);
    }

    public Flowable<ResponseBean<MountsBean>> getMounts() {
        return networkHelper.getMounts();
    }

    public Flowable<ResponseBean> submitAction(String data) {
        return networkHelper.submitAction(data);
    }

    public Flowable<ResponseBean<ThirdIsBoundBean>> checkThirdBound(String data, String data1) {
        return networkHelper.checkThirdBound(data, data1);
    }

    public Flowable<ResponseBean> requestSync(String data) {
        return networkHelper.requestSync(data);
    }

    public Flowable<ResponseBean<EnterRoomBean>> enterRoom(String data) {
        return networkHelper.enterRoom(data);
    }

    public Flowable<ResponseBean> requestVerify(String data) {
        return networkHelper.requestVerify(data);
    }

    /**
     * The payload is an array, not a list, so an empty response arrives as a zero-length array
     * that callers must handle.
     */
    public Flowable<ResponseBean<ChatOnlineBean[]>> getOnlineChatUsers() {
        return networkHelper.getOnlineChatUsers();
    }

    public Flowable<ResponseBean<UserHomePageBean>> getUserHomePage(String data) {
        return networkHelper.getUserHomePage(data);
    }

    public Flowable<ResponseBean> requestDelete(String data, String data1) {
        return networkHelper.requestDelete(data, data1);
    }

    public Flowable<ResponseBean> submitRequest(String data) {
        return networkHelper.submitRequest(data);
    }

    public Flowable<ResponseBean<UserInfoBean>> updateUserInfo(String data) {
        return networkHelper.updateUserInfo(data);
    }

    public Flowable<ResponseBean<QiniuTokenBean>> getQiniuToken() {
        return networkHelper.getQiniuToken();
    }

    public Flowable<ResponseBean<ConfigurationEntity>> getConfiguration() {
        return networkHelper.getConfiguration();
    }

    public Flowable<ResponseBean<LiveRoomBean>> getLiveRoomList() {
        return networkHelper.getLiveRoomList();
    }

    public Flowable<ResponseBean<CollectBean>> getCollect(String data) {
        return networkHelper.getCollect(data);
    }

    public Flowable<ResponseBean> requestLeave(String data) {
        return networkHelper.requestLeave(data);
    }

    /**
     * All four arguments are Strings forwarded by position, so argument order at call sites is the
     * only guard against mixing them up.
     */
    public Flowable<ResponseBean> requestTransfer(String data, String data1, String data2, String data3) {
        return networkHelper.requestTransfer(data, data1, data2, data3);
    }

    public Flowable<ResponseBean<LotteryPrizePoolBean>> getLotteryPrizePool(String data) {
        return networkHelper.getLotteryPrizePool(data);
    }

    public Flowable<ResponseBean<ShopBean>> getShop(String data) {
        return networkHelper.getShop(data);
    }

    public Flowable<ResponseBean<IncreaseBean>> getIncrease(String data) {
        return networkHelper.getIncrease(data);
    }

    public Flowable<ResponseBean<LoginBean>> login(String data, String data1) {
        return networkHelper.login(data, data1);
    }

    public Flowable<ResponseBean> requestPing() {
        return networkHelper.requestPing();
    }

    /**
     * The instance used for requests. The impl is kept by reference and shared with whoever passed
     * it, not copied.
     */
    public DataModel(NetworkHelperImpl impl) {
        networkHelper = impl;
    }

    public Flowable<ResponseBean<MusicBean>> getMusic(String data, String data1) {
        return networkHelper.getMusic(data, data1);
    }

    public Flowable<ResponseBean> donateCash(String data, String data1) {
        return networkHelper.donateCash(data, data1);
    }

    public Flowable<ResponseBean<OfficialAssistantBean>> getOfficialAssistant() {
        return networkHelper.getOfficialAssistant();
    }

    public Flowable<ResponseBean<SearchBean>> search(String data, String data1) {
        return networkHelper.search(data, data1);
    }

    public Flowable<ResponseBean<LiveRoomBackgroundBean>> getLiveRoomBackground() {
        return networkHelper.getLiveRoomBackground();
    }

    public Flowable<ResponseBean<WalletBean>> getWallet() {
        return networkHelper.getWallet();
    }

    public Flowable<ResponseBean<LoginBean>> register(String data, String data1) {
        return networkHelper.register(data, data1);
    }

    public Flowable<ResponseBean<NicknameBean>> getNickname(String data) {
        return networkHelper.getNickname(data);
    }

    public Flowable<ResponseBean> requestCancel(String data) {
        return networkHelper.requestCancel(data);
    }

    public Flowable<ResponseBean<AuthBean>> getAuth() {
        return networkHelper.getAuth();
    }

    public Flowable<ResponseBean> requestConfirm(String data) {
        return networkHelper.requestConfirm(data);
    }

    public Flowable<ResponseBean<RankingBean>> getInfluenceRanking(String data) {
        return networkHelper.getInfluenceRanking(data);
    }

    public Flowable<ResponseBean<LiveRoomBean>> getLiveRoomInfo() {
        return networkHelper.getLiveRoomInfo();
    }

    public Flowable<ResponseBean<TurntableWinningRecordBean>> getTurntableWinningRecords() {
        return networkHelper.getTurntableWinningRecords();
    }

    public Flowable<ResponseBean<RechargeRecordBean>> getRechargeRecords(String data) {
        return networkHelper.getRechargeRecords(data);
    }

    public Flowable<ResponseBean<LaheBean>> getLahe(String data, String data1) {
        return networkHelper.getLahe(data, data1);
    }

    public Flowable<ResponseBean<RankingBean>> getRankingByUser(String data, String data1) {
        return networkHelper.getRankingByUser(data, data1);
    }

    /**
     * Typed as ResponseBean<Object>, so callers must cast the payload themselves.
     */
    public Flowable<ResponseBean<Object>> submitForm(String data, String data1, String data2, String data3) {
        return networkHelper.submitForm(data, data1, data2, data3);
    }

    public Flowable<ResponseBean> requestAction(String data, String data1) {
        return networkHelper.requestAction(data, data1);
    }

    public Flowable<ResponseBean<GiftEffectsBean>> getGiftEffects() {
        return networkHelper.getGiftEffects();
    }

    public Flowable<ResponseBean> requestFollow(String data, String data1) {
        return networkHelper.requestFollow(data, data1);
    }

    public Flowable<ResponseBean> purchaseBottle(String data, String data1) {
        return networkHelper.purchaseBottle(data, data1);
    }

    public Flowable<ResponseBean<PhoneBean>> getPhone(String data) {
        return networkHelper.getPhone(data);
    }

    public Flowable<ResponseBean<SetMicBean>> setMic(String data, String data1) {
        return networkHelper.setMic(data, data1);
    }

    public Flowable<ResponseBean<TurntablePrizeBean>> getTurntablePrize() {
        return networkHelper.getTurntablePrize();
    }

    public Flowable<ResponseBean> requestRefresh(String data) {
        return networkHelper.requestRefresh(data);
    }

    public Flowable<ResponseBean> submitPair(String data, String data1) {
        return networkHelper.submitPair(data, data1);
    }

    public Flowable<ResponseBean<GiftBean>> getGiftListByType(String data, String data1) {
        return networkHelper.getGiftListByType(data, data1);
    }

    public Flowable<ResponseBean<RankingBean>> getRankingByPeriod(String data, String data1) {
        return networkHelper.getRankingByPeriod(data, data1);
    }

    /**
     * Takes an int page value, unlike most methods here, which take Strings.
     */
    public Flowable<ResponseBean<MyCommentBean>> getMyComments(int data) {
        return networkHelper.getMyComments(data);
    }

    public Flowable<ResponseBean<TurntableDataBean>> getTurntableData() {
        return networkHelper.getTurntableData();
    }

    public Flowable<ResponseBean<RechargeBean>> getRecharge() {
        return networkHelper.getRecharge();
    }

    public Flowable<ResponseBean> submitFeedback(String data) {
        return networkHelper.submitFeedback(data);
    }

    public Flowable<ResponseBean> saveAvatar(String data) {
        return networkHelper.saveAvatar(data);
    }

    public Flowable<ResponseBean> queryStatus(String data) {
        return networkHelper.queryStatus(data);
    }

    public Flowable<ResponseBean<UserInfoBean>> getUserProfile(String data) {
        return networkHelper.getUserProfile(data);
    }

    public Flowable<ResponseBean<UserPopInfoBean>> getUserPopInfo(String data, String data1) {
        return networkHelper.getUserPopInfo(data, data1);
    }

    public Flowable<ResponseBean<ExitRoomBean>> exitRoom(String data) {
        return networkHelper.exitRoom(data);
    }

    public Flowable<ResponseBean<SetAdminBean>> setAdmin(String data, String data1) {
        return networkHelper.setAdmin(data, data1);
    }

    public Flowable<ResponseBean> buyItem(String data) {
        return networkHelper.buyItem(data);
    }

    public Flowable<ResponseBean> editLiveRoom(String data, String data1) {
        return networkHelper.editLiveRoom(data, data1);
    }

    /**
     * Password-protected entry. It returns the same EnterRoomBean type as enterRoom, so callers
     * can handle both results alike.
     */
    public Flowable<ResponseBean<EnterRoomBean>> enterRoomWithPassword(String data, String data1) {
        return networkHelper.enterRoomWithPassword(data, data1);
    }

    public Flowable<ResponseBean<DetermineIsHaveRoomBean>> determineIsHaveRoom() {
        return networkHelper.determineIsHaveRoom();
    }

    public Flowable<ResponseBean> setUserBlack(String data, String data1) {
        return networkHelper.setUserBlack(data, data1);
    }

    public Flowable<ResponseBean<CorkscrewsBean>> getCorkscrews(String data) {
        return networkHelper.getCorkscrews(data);
    }

    public Flowable<ResponseBean<InviteFriendsBean>> getInviteFriends() {
        return networkHelper.getInviteFriends();
    }

    public Flowable<ResponseBean<HomeHeadLineBean>> getHomeHeadLine(String data, String data1, String data2) {
        return networkHelper.getHomeHeadLine(data, data1, data2);
    }

    public Flowable<ResponseBean<LotteryHomePageBean>> getLotteryHomePage() {
        return networkHelper.getLotteryHomePage();
    }

    public Flowable<ResponseBean<LotteryRecordEntity>> getLotteryRecord() {
        return networkHelper.getLotteryRecord();
    }

    public Flowable<ResponseBean<UserInfoBean>> saveUserInfo(String data) {
        return networkHelper.saveUserInfo(data);
    }

    public Flowable<ResponseBean<MusicBean>> getMusicList() {
        return networkHelper.getMusicList();
    }

    public Flowable<ResponseBean<UserInfoBean>> getUserInfo() {
        return networkHelper.getUserInfo();
    }

    public Flowable<ResponseBean<AlipayRechargeResultBean>> alipayRecharge(String data, String data1) {
        return networkHelper.alipayRecharge(data, data1);
    }

    public Flowable<ResponseBean<ShutUpBean>> shutUp(String data, String data1, String data2) {
        return networkHelper.shutUp(data, data1, data2);
    }

    public Flowable<ResponseBean<SeatStatusBean>> setSeatStatus(String data, String data1, String data2) {
        return networkHelper.setSeatStatus(data, data1, data2);
    }

    public Flowable<ResponseBean<InviteCountBean>> getInviteCount() {
        return networkHelper.getInviteCount();
    }

    public Flowable<ResponseBean<ArticleBean>> getArticle(String data) {
        return networkHelper.getArticle(data);
    }

    public Flowable<ResponseBean<WechatRechatResultBean>> wechatRecharge(String data, String data1) {
        return networkHelper.wechatRecharge(data, data1);
    }

    public Flowable<ResponseBean<EmoticonBean>> getEmoticon() {
        return networkHelper.getEmoticon();
    }

    public Flowable<ResponseBean<TopMicBean>> topMic(String data, String data1, String data2) {
        return networkHelper.topMic(data, data1, data2);
    }

    public Flowable<ResponseBean<SendEmoticonBean>> sendEmoticon(String data, String data1, String data2) {
        return networkHelper.sendEmoticon(data, data1, data2);
    }

    public Flowable<ResponseBean<GiftBean>> getGiftList() {
        return networkHelper.getGiftList();
    }

    public Flowable<ResponseBean<InfoEntity>> getAgoraInfo(String data, String data1, String data2) {
        return networkHelper.getAgoraInfo(data, data1, data2);
    }

    public Flowable<ResponseBean<LotteryPrizePoolBean>> getLotteryPrizePoolByType(String data) {
        return networkHelper.getLotteryPrizePoolByType(data);
    }

    public Flowable<ResponseBean<UserInfoBean>> editUserInfo(String data) {
        return networkHelper.editUserInfo(data);
    }

    public Flowable<ResponseBean> submitDetails(String data, String data1, String data2, String data3, String data4) {
        return networkHelper.submitDetails(data, data1, data2, data3, data4);
    }

    public Flowable<ResponseBean<KickOutBean>> kickOut(String data, String data1) {
        return networkHelper.kickOut(data, data1);
    }

    /**
     * Ids here also identify actions, not positions. Id 2 is never produced, so a list can be [0,
     * 3] with no 1 or 2, and handlers must not treat ids as indexes. The first entry is always
     * present. Its label names the action the tap performs, the opposite of the current state.
     * Example: isOpen true gives the label with "关闭", and isOpen false gives "开启".
     */
    public static List<MenuBean> getGiftEffectMenus(IUserStrategy strategy, boolean isOpen) {
        List<MenuBean> list = new ArrayList<>();
        // isOpen selects the verb that is formatted into "%s特效"; the id stays 0 in both cases.
        list.add(new MenuBean(R.mipmap.ic_gift_effects, String.format("%s特效", isOpen ? "关闭" : "开启"), 0));
        if (strategy instanceof AnchorStrategy) {
            // Only the anchor strategy gets the music entry; admins and viewers never see id 1.
            list.add(new MenuBean(R.mipmap.ic_music, "音乐", 1));
        }
        // The switch is read again on every call, so building the menu again picks up a changed
        // setting. A list built earlier keeps its old contents.
        if (SPHelper.isTurntableSwitch()) {
            list.add(new MenuBean(R.mipmap.ic_turntable_min, "幸运转盘", 3));
        }
        return list;
    }

    public Flowable<ResponseBean<SetAttentionBean>> setAttention(String data) {
        return networkHelper.setAttention(data);
    }

    public Flowable<ResponseBean> sendCode(String data) {
        return networkHelper.sendCode(data);
    }

    public Flowable<ResponseBean<RankingBean>> getRankingByCategory(String data, String data1) {
        return networkHelper.getRankingByCategory(data, data1);
    }

    public Flowable<ResponseBean<DownloadRoomDataBean>> downloadRoomData(String data, String data1, String data2) {
        return networkHelper.downloadRoomData(data, data1, data2);
    }

    public Flowable<ResponseBean<BottlesBean>> getBottles() {
        return networkHelper.getBottles();
    }

    public Flowable<ResponseBean<SquareListEntity>> getUserSquareList(String data, int data1) {
        return networkHelper.getUserSquareList(data, data1);
    }

    /**
     * The file and the picture type go to the helper together; the type decides which kind of
     * upload the server treats it as.
     */
    public Flowable<ResponseBean<UploadImageBean>> uploadImage(File data, NetworkHelperImpl.PictureType data1) {
        return networkHelper.uploadImage(data, data1);
    }

    /**
     * The four values are forwarded in this order. Callers must keep phone, password, code and
     * random string in these positions, since all of them are Strings and a swap would still
     * compile.
     */
    public Flowable<ResponseBean<LoginBean>> loginWithCode(String phoneNumber, String password, String loginCode, String randomStr) {
        return networkHelper.loginWithCode(phoneNumber, password, loginCode, randomStr);
    }

    public Flowable<ResponseBean<RoomInfoBean>> getRoomInfo(String data) {
        return networkHelper.getRoomInfo(data);
    }

    public Flowable<ResponseBean> publishPost(PublishRequestBean data) {
        return networkHelper.publishPost(data);
    }

    public Flowable<ResponseBean<HomeBannerBean>> getHomeBanners() {
        return networkHelper.getHomeBanners();
    }

    /**
     * The page number is passed as an int straight to the helper, with no bounds check here.
     */
    public Flowable<ResponseBean<SquareListEntity>> getSquareListByPage(int data) {
        return networkHelper.getSquareListByPage(data);
    }

    /**
     * The int argument is forwarded unchanged, so any range check belongs to the caller or the
     * helper.
     */
    public Flowable<ResponseBean<SysMsgBean>> getSysMessages(int data) {
        return networkHelper.getSysMessages(data);
    }

    public Flowable<ResponseBean<CommentEntity>> getComments(String data, int data1) {
        return networkHelper.getComments(data, data1);
    }

    public Flowable<ResponseBean<UserInfoBean>> refreshUserInfo(String data) {
        return networkHelper.refreshUserInfo(data);
    }

    /**
     * The five Strings and the trailing boolean are forwarded by position, so keep the call-site
     * order exactly as the helper expects.
     */
    public Flowable<ResponseBean<MultiAccountBean>> getMultiAccount(String data, String data1, String data2, String data3, String data4, boolean data5) {
        return networkHelper.getMultiAccount(data, data1, data2, data3, data4, data5);
    }

    public Flowable<ResponseBean<DownMicBean>> downMic(String data, String data1, String data2) {
        return networkHelper.downMic(data, data1, data2);
    }

    public Flowable<ResponseBean<AboutUsBean>> getAboutUs() {
        return networkHelper.getAboutUs();
    }

    public Flowable<ResponseBean<InfoEntity>> getAgoraInfoWithFields(String data, String data1, String data2, String data3, String data4) {
        return networkHelper.getAgoraInfoWithFields(data, data1, data2, data3, data4);
    }

    public Flowable<ResponseBean> submitBatch(String data, String data1, String data2, String data3) {
        return networkHelper.submitBatch(data, data1, data2, data3);
    }

    public Flowable<ResponseBean<BuyCorkscrewBean>> buyCorkscrew(String data, String data1) {
        return networkHelper.buyCorkscrew(data, data1);
    }

    /**
     * Five positional String values, forwarded unchanged. Their order must match the helper's
     * signature.
     */
    public Flowable<ResponseBean<LiveRoomBean>> createRoom(String data, String data1, String data2, String data3, String data4) {
        return networkHelper.createRoom(data, data1, data2, data3, data4);
    }

    public Flowable<ResponseBean<AuthBean>> submitAuth(String data, String data1) {
        return networkHelper.submitAuth(data, data1);
    }

    /**
     * Six positional String values, forwarded in order. A swap still compiles and is sent as is.
     */
    public Flowable<ResponseBean> editRoomInfo(String data, String data1, String data2, String data3, String data4, String data5) {
        return networkHelper.editRoomInfo(data, data1, data2, data3, data4, data5);
    }

    public Flowable<ResponseBean<AdminsBean>> getAdmins(String data) {
        return networkHelper.getAdmins(data);
    }

    public Flowable<ResponseBean<InfoEntity>> getChannelInfo(String data, String data1, String data2) {
        return networkHelper.getChannelInfo(data, data1, data2);
    }

}

/*
 * Provides one access point for app data. Static helpers build fixed menu and option lists in code
 * or read single rows through DbHelper. Instance methods forward each request to a
 * NetworkHelperImpl and return its Flowable of ResponseBean as is, adding no threading, caching or
 * error handling. The only instance state is the networkHelper delegate, which must be supplied
 * through the DataModel(NetworkHelperImpl) constructor before any network method is called; the
 * static helpers need no instance at all.
 */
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
 * Implementing NetworkHelper means DataModel can be used wherever that interface is expected. Any
 * abstract method added to NetworkHelper must also be implemented here, or the class stops
 * compiling. In this class every forwarding method passes its arguments to the delegate method of
 * the same name, in the same order.
 */
public class DataModel extends BaseModel implements NetworkHelper {

    /**
     * Delegate that performs every network request. It is assigned only by
     * DataModel(NetworkHelperImpl) and never reassigned afterwards, so it stays null for instances
     * made with the no-argument constructor.
     */
    private NetworkHelperImpl networkHelper;

    /**
     * Static and mutable, so a value written here is shared by every DataModel instance and
     * visible to all code that reads it.
     */
    public static String promptText;

    /**
     * Leaves networkHelper null. An instance made this way cannot serve the network methods,
     * because each one dereferences the field directly; only the static helpers remain usable, and
     * they need no instance anyway.
     */
    public DataModel() {
    }

    /**
     * Reads the row from the local database through DbHelper with no network round trip. The id is
     * passed through unchanged and the DbHelper result is returned as is.
     */
    public static RegalClazzEntity getRegalClazzById(String id) {
        RegalClazzEntity regalClazzEntity = DbHelper.queryRegalClazzById(id);
        return regalClazzEntity;
    }

    /**
     * Builds a new list on every call, so callers may modify it without affecting later calls. The
     * three share targets carry ids 1, 2 and 3 in display order. The same list comes back for
     * every strategy, including null.
     */
    public static List<MenuBean> getShareMenus(IUserStrategy strategy) {
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean(R.mipmap.ic_share_wechat, "微信", 1));
        list.add(new MenuBean(R.mipmap.ic_share_qq, "QQ", 2));
        list.add(new MenuBean(R.mipmap.ic_share_wechat_circle, "朋友圈", 3));
        return list;
    }

    /**
     * Builds the room menu by role. Anchor and admin both get ids 0, 1 and 2, differing only in
     * the label for id 0. Any other strategy gets ids 0 and 2 only, so the lock entry with id 1
     * never appears for it. Null also takes that last branch, because instanceof is false for
     * null. AnchorStrategy is tested first, so a strategy matching both checks gets the anchor
     * labels.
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
        // Appended after the role-specific entries for every branch, so the notice entry with id 2
        // is always the last item, whatever the strategy.
        list.add(new MenuBean(R.mipmap.ic_live_info, "房间公告", 2));
        return list;
    }

    /**
     * Lists preset gift quantities in descending order, from 1314 down to 1. A final entry with
     * count -1 follows, paired with the custom-quantity label. That -1 is the only non-positive
     * count in the list, so callers can tell the custom choice apart from the real quantities by
     * its sign.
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
        list.add(new GiftCountEntity(-1, "自定义数量"));
        return list;
    }

    /**
     * Fixed repeat counts of 1, 10 and 100, each paired with its display label. A fresh list is
     * built on every call, so callers may reorder or trim it freely.
     */
    public static List<FrequencyEntity> getFrequencyList() {
        List<FrequencyEntity> list = new ArrayList<>();
        list.add(new FrequencyEntity(1, "1次"));
        list.add(new FrequencyEntity(10, "10次"));
        list.add(new FrequencyEntity(100, "100次"));
        return list;
    }

    /**
     * Same direct database lookup as getRegalClazzById, here for star rating rows. The id goes to
     * DbHelper as is.
     */
    public static StarRaingEntity getStarRaingById(String id) {
        return DbHelper.queryStarRaingById(id);
    }

    /**
     * Returns the delegate's Flowable itself. Subscription, scheduling and error handling are left
     * to the caller and to NetworkHelperImpl; this layer neither retries nor maps failures.
     */
    public Flowable<ResponseBean<FriendBean>> getFriendList() {
        return networkHelper.getFriendList();
    }

    public Flowable<ResponseBean<PrivilegeBean>> getLevelList() {
        return networkHelper.getLevelList();
    }

    /**
     * Shares the SquareListEntity result type with getSquareByUser and squareIndex, so one adapter
     * or parser path can handle all three responses.
     */
    public Flowable<ResponseBean<SquareListEntity>> getSquareInfo(String data) {
        return networkHelper.getSquareInfo(data);
    }

    /**
     * The raw ResponseBean has no type argument, so this response carries no typed payload.
     * Callers can only inspect the bean's own fields. The same holds for the other untyped
     * forwards, such as deleteComment, cashToDiamond and setNotice.
     */
    public Flowable<ResponseBean> deleteSquare(String data) {
        return networkHelper.deleteSquare(data);
    }

    /**
     * The only instance method that reads the local database instead of the network. Its DbHelper
     * result passes through Utils.emptyIfNull, whereas the static lookups above return DbHelper's
     * value unchanged.
     */
    public List<LiveClazzEntity> getLiveClazzList() {
        return Utils.emptyIfNull(DbHelper.queryLiveClazz());
    }

    /**
     * getUserApplyMicList, getLuckListPage, getUserLists, getFollowsList, getLuckList,
     * getEmbraceUserLists and getFansList all return UserInfoBean. The user-list screens can
     * therefore share one result handling path; only getLuckList takes no argument.
     */
    public Flowable<ResponseBean<UserInfoBean>> getUserApplyMicList(String data) {
        return networkHelper.getUserApplyMicList(data);
    }

    public Flowable<ResponseBean<SetMusicBean>> collectMusic(String data) {
        return networkHelper.collectMusic(data);
    }

    /**
     * Shares its TurntableDataBean result type with getDialGiftList, so both responses are parsed
     * into the same shape.
     */
    public Flowable<ResponseBean<TurntableDataBean>> dialRaffle(String data) {
        return networkHelper.dialRaffle(data);
    }

    public Flowable<ResponseBean<ShopMyBean>> getShopMy(String data) {
        return networkHelper.getShopMy(data);
    }

    /**
     * getWealthList, getConsumeList, getInfluenceList, getRoomCharmList, getRoomConsumeRank and
     * getRoomConsumeList all return RankingBean. The first three take one string; the room
     * variants take a second.
     */
    public Flowable<ResponseBean<RankingBean>> getWealthList(String data) {
        return networkHelper.getWealthList(data);
    }

    public Flowable<ResponseBean<GiftsBean>> getAllGift() {
        return networkHelper.getAllGift();
    }

    public Flowable<ResponseBean<MineBean>> getBaseInfo() {
        return networkHelper.getBaseInfo();
    }

    public Flowable<ResponseBean> getLogoutCode(String data) {
        return networkHelper.getLogoutCode(data);
    }

    public Flowable<ResponseBean<CustomerServiceBean>> getServiceInfo() {
        return networkHelper.getServiceInfo();
    }

    public Flowable<ResponseBean<WithdrawRecordBean>> getMyWithdraw(String data) {
        return networkHelper.getMyWithdraw(data);
    }

    public Flowable<ResponseBean<BlackListBean>> getBlackList(String data) {
        return networkHelper.getBlackList(data);
    }

    /**
     * Both strings are forwarded in the order they arrive. Because both parameters are String,
     * passing them swapped would still compile yet send a different request. That holds for every
     * multi-string forward in this class.
     */
    public Flowable<ResponseBean<LiveRoomEntity>> getRoomList(String data, String data1) {
        return networkHelper.getRoomList(data, data1);
    }

    public Flowable<ResponseBean<UnreadNumBean>> getUnreadNum() {
        return networkHelper.getUnreadNum();
    }

    public Flowable<ResponseBean> deleteComment(String data) {
        return networkHelper.deleteComment(data);
    }

    public Flowable<ResponseBean> cashToDiamond(String data) {
        return networkHelper.cashToDiamond(data);
    }

    public Flowable<ResponseBean<RankingBean>> getConsumeList(String data) {
        return networkHelper.getConsumeList(data);
    }

    public Flowable<ResponseBean<IsParentalControlModeBean>> getIsPatriarch() {
        return networkHelper.getIsPatriarch();
    }

    public Flowable<ResponseBean> updateUserFields(String data) {
        return networkHelper.updateUserFields(data);
    }

    public Flowable<ResponseBean<MountsBean>> getAllCar() {
        return networkHelper.getAllCar();
    }

    public Flowable<ResponseBean> switchShop(String data) {
        return networkHelper.switchShop(data);
    }

    public Flowable<ResponseBean<ThirdIsBoundBean>> userThirdBinding(String data, String data1) {
        return networkHelper.userThirdBinding(data, data1);
    }

    public Flowable<ResponseBean> getLoginCode(String data) {
        return networkHelper.getLoginCode(data);
    }

    public Flowable<ResponseBean<EnterRoomBean>> getRoom(String data) {
        return networkHelper.getRoom(data);
    }

    public Flowable<ResponseBean> checkPatriarch(String data) {
        return networkHelper.checkPatriarch(data);
    }

    /**
     * The only forward whose payload is an array, ChatOnlineBean[], rather than a single bean, so
     * callers iterate the array directly.
     */
    public Flowable<ResponseBean<ChatOnlineBean[]>> getUserRecommend() {
        return networkHelper.getUserRecommend();
    }

    public Flowable<ResponseBean<UserHomePageBean>> getUserHome(String data) {
        return networkHelper.getUserHome(data);
    }

    public Flowable<ResponseBean> setNotice(String data, String data1) {
        return networkHelper.setNotice(data, data1);
    }

    public Flowable<ResponseBean> inviteFans(String data) {
        return networkHelper.inviteFans(data);
    }

    public Flowable<ResponseBean<UserInfoBean>> getLuckListPage(String data) {
        return networkHelper.getLuckListPage(data);
    }

    public Flowable<ResponseBean<QiniuTokenBean>> getQiniuToken() {
        return networkHelper.getQiniuToken();
    }

    public Flowable<ResponseBean<ConfigurationEntity>> getConfig() {
        return networkHelper.getConfig();
    }

    public Flowable<ResponseBean<LiveRoomBean>> getLookRoomList() {
        return networkHelper.getLookRoomList();
    }

    public Flowable<ResponseBean<CollectBean>> collectRoom(String data) {
        return networkHelper.collectRoom(data);
    }

    public Flowable<ResponseBean> checkBeforeSend(String data) {
        return networkHelper.checkBeforeSend(data);
    }

    public Flowable<ResponseBean> commentAdd(String data, String data1, String data2, String data3) {
        return networkHelper.commentAdd(data, data1, data2, data3);
    }

    public Flowable<ResponseBean<LotteryPrizePoolBean>> getRaffleGiftPrizes(String data) {
        return networkHelper.getRaffleGiftPrizes(data);
    }

    public Flowable<ResponseBean<ShopBean>> getShopIndex(String data) {
        return networkHelper.getShopIndex(data);
    }

    public Flowable<ResponseBean<IncreaseBean>> getDonateList(String data) {
        return networkHelper.getDonateList(data);
    }

    /**
     * userLogin, oneKeyUserLogin, userLoginByThirdBinding and mergeLogin all yield LoginBean.
     * userLoginByThird yields MultiAccountBean instead, so that path needs its own handling of the
     * result.
     */
    public Flowable<ResponseBean<LoginBean>> userLogin(String data, String data1) {
        return networkHelper.userLogin(data, data1);
    }

    public Flowable<ResponseBean> deletedUnRead() {
        return networkHelper.deletedUnRead();
    }

    /**
     * The only place networkHelper is assigned. It requires the concrete NetworkHelperImpl rather
     * than the NetworkHelper interface, so no other NetworkHelper implementation can be passed in
     * here.
     */
    public DataModel(NetworkHelperImpl impl) {
        networkHelper = impl;
    }

    public Flowable<ResponseBean<MusicBean>> searchMusic(String data, String data1) {
        return networkHelper.searchMusic(data, data1);
    }

    public Flowable<ResponseBean> donateCash(String data, String data1) {
        return networkHelper.donateCash(data, data1);
    }

    public Flowable<ResponseBean<OfficialAssistantBean>> getMsgpost() {
        return networkHelper.getMsgpost();
    }

    public Flowable<ResponseBean<SearchBean>> searchHome(String data, String data1) {
        return networkHelper.searchHome(data, data1);
    }

    public Flowable<ResponseBean<LiveRoomBackgroundBean>> getBackgroundList() {
        return networkHelper.getBackgroundList();
    }

    public Flowable<ResponseBean<WalletBean>> getWalletInfo() {
        return networkHelper.getWalletInfo();
    }

    public Flowable<ResponseBean<LoginBean>> oneKeyUserLogin(String data, String data1) {
        return networkHelper.oneKeyUserLogin(data, data1);
    }

    public Flowable<ResponseBean<NicknameBean>> getUserNickname(String data) {
        return networkHelper.getUserNickname(data);
    }

    public Flowable<ResponseBean> cancelRoomPass(String data) {
        return networkHelper.cancelRoomPass(data);
    }

    public Flowable<ResponseBean<AuthBean>> checkAuth() {
        return networkHelper.checkAuth();
    }

    public Flowable<ResponseBean> resetCharm(String data) {
        return networkHelper.resetCharm(data);
    }

    public Flowable<ResponseBean<RankingBean>> getInfluenceList(String data) {
        return networkHelper.getInfluenceList(data);
    }

    public Flowable<ResponseBean<LiveRoomBean>> getMyCollectRoom() {
        return networkHelper.getMyCollectRoom();
    }

    public Flowable<ResponseBean<TurntableWinningRecordBean>> getDialLog() {
        return networkHelper.getDialLog();
    }

    public Flowable<ResponseBean<RechargeRecordBean>> getChargeList(String data) {
        return networkHelper.getChargeList(data);
    }

    public Flowable<ResponseBean<LaheBean>> setLiveBlack(String data, String data1) {
        return networkHelper.setLiveBlack(data, data1);
    }

    public Flowable<ResponseBean<RankingBean>> getRoomCharmList(String data, String data1) {
        return networkHelper.getRoomCharmList(data, data1);
    }

    public Flowable<ResponseBean<LoginBean>> userLoginByThirdBinding(String data, String data1, String data2, String data3) {
        return networkHelper.userLoginByThirdBinding(data, data1, data2, data3);
    }

    public Flowable<ResponseBean> logoutAccount(String data, String data1) {
        return networkHelper.logoutAccount(data, data1);
    }

    public Flowable<ResponseBean<GiftEffectsBean>> setGiftSpecial() {
        return networkHelper.setGiftSpecial();
    }

    public Flowable<ResponseBean> setCash(String data, String data1) {
        return networkHelper.setCash(data, data1);
    }

    public Flowable<ResponseBean> roomCharmReset(String data, String data1) {
        return networkHelper.roomCharmReset(data, data1);
    }

    public Flowable<ResponseBean<PhoneBean>> getPhone(String data) {
        return networkHelper.getPhone(data);
    }

    public Flowable<ResponseBean<SetMicBean>> setMic(String data, String data1) {
        return networkHelper.setMic(data, data1);
    }

    public Flowable<ResponseBean<TurntablePrizeBean>> getMyDialGift() {
        return networkHelper.getMyDialGift();
    }

    public Flowable<ResponseBean> cancelPatriarch(String data) {
        return networkHelper.cancelPatriarch(data);
    }

    public Flowable<ResponseBean> zanSquare(String data, String data1) {
        return networkHelper.zanSquare(data, data1);
    }

    /**
     * Shares the GiftBean result type with getBoxList, so both lists are parsed into the same
     * bean.
     */
    public Flowable<ResponseBean<GiftBean>> getGiftList(String data, String data1) {
        return networkHelper.getGiftList(data, data1);
    }

    public Flowable<ResponseBean<RankingBean>> getRoomConsumeRank(String data, String data1) {
        return networkHelper.getRoomConsumeRank(data, data1);
    }

    /**
     * Takes an int rather than a String, as do squareIndex and getSysMsg; getSquareByUser and
     * getRecomment take one as their second argument. The value is forwarded without any range
     * check here.
     */
    public Flowable<ResponseBean<MyCommentBean>> getMyComments(int data) {
        return networkHelper.getMyComments(data);
    }

    public Flowable<ResponseBean<TurntableDataBean>> getDialGiftList() {
        return networkHelper.getDialGiftList();
    }

    public Flowable<ResponseBean<RechargeBean>> getBalance() {
        return networkHelper.getBalance();
    }

    public Flowable<ResponseBean> delPhoto(String data) {
        return networkHelper.delPhoto(data);
    }

    public Flowable<ResponseBean> setPatriarch(String data) {
        return networkHelper.setPatriarch(data);
    }

    public Flowable<ResponseBean> conversionCorkscrew(String data) {
        return networkHelper.conversionCorkscrew(data);
    }

    public Flowable<ResponseBean<UserInfoBean>> getUserLists(String data) {
        return networkHelper.getUserLists(data);
    }

    public Flowable<ResponseBean<UserPopInfoBean>> getPop(String data, String data1) {
        return networkHelper.getPop(data, data1);
    }

    public Flowable<ResponseBean<ExitRoomBean>> quitRoom(String data) {
        return networkHelper.quitRoom(data);
    }

    public Flowable<ResponseBean<SetAdminBean>> setAdmin(String data, String data1) {
        return networkHelper.setAdmin(data, data1);
    }

    public Flowable<ResponseBean> buyShop(String data) {
        return networkHelper.buyShop(data);
    }

    public Flowable<ResponseBean> setRoomPass(String data, String data1) {
        return networkHelper.setRoomPass(data, data1);
    }

    public Flowable<ResponseBean<EnterRoomBean>> enterRoom(String data, String data1) {
        return networkHelper.enterRoom(data, data1);
    }

    public Flowable<ResponseBean<DetermineIsHaveRoomBean>> isHaveRoom() {
        return networkHelper.isHaveRoom();
    }

    public Flowable<ResponseBean> setUserBlack(String data, String data1) {
        return networkHelper.setUserBlack(data, data1);
    }

    public Flowable<ResponseBean<CorkscrewsBean>> getCorkscrewList(String data) {
        return networkHelper.getCorkscrewList(data);
    }

    public Flowable<ResponseBean<InviteFriendsBean>> getRecommend() {
        return networkHelper.getRecommend();
    }

    public Flowable<ResponseBean<HomeHeadLineBean>> getHeadline(String data, String data1, String data2) {
        return networkHelper.getHeadline(data, data1, data2);
    }

    public Flowable<ResponseBean<LotteryHomePageBean>> getRaffleList() {
        return networkHelper.getRaffleList();
    }

    public Flowable<ResponseBean<LotteryRecordEntity>> getRaffleLog() {
        return networkHelper.getRaffleLog();
    }

    public Flowable<ResponseBean<UserInfoBean>> getFollowsList(String data) {
        return networkHelper.getFollowsList(data);
    }

    public Flowable<ResponseBean<MusicBean>> getCollectMusicLists() {
        return networkHelper.getCollectMusicLists();
    }

    public Flowable<ResponseBean<UserInfoBean>> getLuckList() {
        return networkHelper.getLuckList();
    }

    public Flowable<ResponseBean<AlipayRechargeResultBean>> getAliPay(String data, String data1) {
        return networkHelper.getAliPay(data, data1);
    }

    /**
     * Three strings forwarded in order. The response is a ShutUpBean, unlike the untyped forwards,
     * so the caller receives a payload to read back.
     */
    public Flowable<ResponseBean<ShutUpBean>> setShutUp(String data, String data1, String data2) {
        return networkHelper.setShutUp(data, data1, data2);
    }

    /**
     * banMicrophone, topMicrophone and downMicrophone each take three strings but return different
     * beans: SeatStatusBean, TopMicBean and DownMicBean. Their results cannot share one handler
     * the way the ranking calls can.
     */
    public Flowable<ResponseBean<SeatStatusBean>> banMicrophone(String data, String data1, String data2) {
        return networkHelper.banMicrophone(data, data1, data2);
    }

    public Flowable<ResponseBean<InviteCountBean>> getInviteCount() {
        return networkHelper.getInviteCount();
    }

    public Flowable<ResponseBean<ArticleBean>> getArticleInfo(String data) {
        return networkHelper.getArticleInfo(data);
    }

    public Flowable<ResponseBean<WechatRechatResultBean>> getWxOrder(String data, String data1) {
        return networkHelper.getWxOrder(data, data1);
    }

    public Flowable<ResponseBean<EmoticonBean>> getExpressionList() {
        return networkHelper.getExpressionList();
    }

    public Flowable<ResponseBean<TopMicBean>> topMicrophone(String data, String data1, String data2) {
        return networkHelper.topMicrophone(data, data1, data2);
    }

    public Flowable<ResponseBean<SendEmoticonBean>> sendExpression(String data, String data1, String data2) {
        return networkHelper.sendExpression(data, data1, data2);
    }

    public Flowable<ResponseBean<GiftBean>> getBoxList() {
        return networkHelper.getBoxList();
    }

    /**
     * raffle, raffleWithTicket and sendGift all return InfoEntity from the agora model package, so
     * one handler can process all three results.
     */
    public Flowable<ResponseBean<InfoEntity>> raffle(String data, String data1, String data2) {
        return networkHelper.raffle(data, data1, data2);
    }

    /**
     * Returns LotteryPrizePoolBean, the same type as getRaffleGiftPrizes; both take a single
     * string.
     */
    public Flowable<ResponseBean<LotteryPrizePoolBean>> getRaffleGiftList(String data) {
        return networkHelper.getRaffleGiftList(data);
    }

    public Flowable<ResponseBean<UserInfoBean>> getEmbraceUserLists(String data) {
        return networkHelper.getEmbraceUserLists(data);
    }

    /**
     * Five strings forwarded in order to an untyped response. As with the other multi-string
     * forwards, argument order is the only thing that ties each value to its field.
     */
    public Flowable<ResponseBean> setUserInfo(String data, String data1, String data2, String data3, String data4) {
        return networkHelper.setUserInfo(data, data1, data2, data3, data4);
    }

    public Flowable<ResponseBean<KickOutBean>> kickOut(String data, String data1) {
        return networkHelper.kickOut(data, data1);
    }

    /**
     * Builds the effects menu from the role, the current effect state and a stored switch. The
     * first entry is always present with id 0; music is added with id 1 only for an anchor.
     */
    public static List<MenuBean> getGiftEffectMenus(IUserStrategy strategy, boolean isOpen) {
        List<MenuBean> list = new ArrayList<>();
        // When isOpen is true the label offers to turn effects off; when it is false it offers to
        // turn them on. The entry thus names the opposite of the current state, while its id stays
        // 0 either way.
        list.add(new MenuBean(R.mipmap.ic_gift_effects, String.format("%s特效", isOpen ? "关闭" : "开启"), 0));
        if (strategy instanceof AnchorStrategy) {
            list.add(new MenuBean(R.mipmap.ic_music, "音乐", 1));
        }
        // The switch is read from SPHelper on every call, so a change takes effect the next time
        // the menu is built. Ids 0, 1 and 3 can appear, never 2. For example, an anchor with the
        // switch on gets ids 0, 1 and 3; a non-anchor with it off gets only id 0.
        if (SPHelper.isTurntableSwitch()) {
            list.add(new MenuBean(R.mipmap.ic_turntable_min, "幸运转盘", 3));
        }
        return list;
    }

    public Flowable<ResponseBean<SetAttentionBean>> setAttention(String data) {
        return networkHelper.setAttention(data);
    }

    public Flowable<ResponseBean> getBindingCode(String data) {
        return networkHelper.getBindingCode(data);
    }

    public Flowable<ResponseBean<RankingBean>> getRoomConsumeList(String data, String data1) {
        return networkHelper.getRoomConsumeList(data, data1);
    }

    public Flowable<ResponseBean<DownloadRoomDataBean>> getRoomExesel(String data, String data1, String data2) {
        return networkHelper.getRoomExesel(data, data1, data2);
    }

    public Flowable<ResponseBean<BottlesBean>> getBottles() {
        return networkHelper.getBottles();
    }

    public Flowable<ResponseBean<SquareListEntity>> getSquareByUser(String data, int data1) {
        return networkHelper.getSquareByUser(data, data1);
    }

    /**
     * The File and picture type are forwarded with no existence or size check here. PictureType is
     * nested in NetworkHelperImpl, so callers name the concrete class to build this call.
     */
    public Flowable<ResponseBean<UploadImageBean>> uploadImage(File data, NetworkHelperImpl.PictureType data1) {
        return networkHelper.uploadImage(data, data1);
    }

    /**
     * The only forwarding method with descriptive parameter names, here the phone number,
     * password, login code and random string. They are passed to the delegate in that exact order.
     */
    public Flowable<ResponseBean<LoginBean>> mergeLogin(String phoneNumber, String password, String loginCode, String randomStr) {
        return networkHelper.mergeLogin(phoneNumber, password, loginCode, randomStr);
    }

    public Flowable<ResponseBean<RoomInfoBean>> getRoomInfo(String data) {
        return networkHelper.getRoomInfo(data);
    }

    /**
     * The only forward taking a request object, PublishRequestBean, instead of separate strings.
     * The bean is passed unchanged, so whatever the caller sets on it is what the delegate
     * receives.
     */
    public Flowable<ResponseBean> addSquare(PublishRequestBean data) {
        return networkHelper.addSquare(data);
    }

    public Flowable<ResponseBean<HomeBannerBean>> getSlide() {
        return networkHelper.getSlide();
    }

    public Flowable<ResponseBean<SquareListEntity>> squareIndex(int data) {
        return networkHelper.squareIndex(data);
    }

    public Flowable<ResponseBean<SysMsgBean>> getSysMsg(int data) {
        return networkHelper.getSysMsg(data);
    }

    public Flowable<ResponseBean<CommentEntity>> getRecomment(String data, int data1) {
        return networkHelper.getRecomment(data, data1);
    }

    public Flowable<ResponseBean<UserInfoBean>> getFansList(String data) {
        return networkHelper.getFansList(data);
    }

    /**
     * Six arguments, the last a boolean, forwarded in order. This is the login path that returns
     * MultiAccountBean rather than LoginBean.
     */
    public Flowable<ResponseBean<MultiAccountBean>> userLoginByThird(String data, String data1, String data2, String data3, String data4, boolean data5) {
        return networkHelper.userLoginByThird(data, data1, data2, data3, data4, data5);
    }

    public Flowable<ResponseBean<DownMicBean>> downMicrophone(String data, String data1, String data2) {
        return networkHelper.downMicrophone(data, data1, data2);
    }

    public Flowable<ResponseBean<AboutUsBean>> getAboutUs() {
        return networkHelper.getAboutUs();
    }

    public Flowable<ResponseBean<InfoEntity>> sendGift(String data, String data1, String data2, String data3, String data4) {
        return networkHelper.sendGift(data, data1, data2, data3, data4);
    }

    public Flowable<ResponseBean> saveFeedback(String data, String data1, String data2, String data3) {
        return networkHelper.saveFeedback(data, data1, data2, data3);
    }

    public Flowable<ResponseBean<BuyCorkscrewBean>> buyCorkscrew(String data, String data1) {
        return networkHelper.buyCorkscrew(data, data1);
    }

    /**
     * Five strings forwarded in order. The result is a LiveRoomBean, the same type returned by
     * getLookRoomList and getMyCollectRoom.
     */
    public Flowable<ResponseBean<LiveRoomBean>> createRoom(String data, String data1, String data2, String data3, String data4) {
        return networkHelper.createRoom(data, data1, data2, data3, data4);
    }

    public Flowable<ResponseBean<AuthBean>> saveAuth(String data, String data1) {
        return networkHelper.saveAuth(data, data1);
    }

    /**
     * The widest forward, at six strings, and its response is untyped. The caller learns only what
     * the raw ResponseBean holds, not the edited room data.
     */
    public Flowable<ResponseBean> editRoomInfo(String data, String data1, String data2, String data3, String data4, String data5) {
        return networkHelper.editRoomInfo(data, data1, data2, data3, data4, data5);
    }

    public Flowable<ResponseBean<AdminsBean>> getAdminList(String data) {
        return networkHelper.getAdminList(data);
    }

    /**
     * Same three-string shape and InfoEntity result as raffle, so code handling raffle results can
     * take either call's output.
     */
    public Flowable<ResponseBean<InfoEntity>> raffleWithTicket(String data, String data1, String data2) {
        return networkHelper.raffleWithTicket(data, data1, data2);
    }

}

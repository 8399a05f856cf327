/*
 * Lists every app server call as a method that returns a Flowable of ResponseBean, typed by the
 * payload bean, or raw where no payload type is bound. Callers pass only each call's own values.
 * uid and token appear in the ApiService forms but in none of these signatures, so the
 * implementation supplies them; forms such as those for getLoginCode and getPhone post a sign
 * instead. Values are text except a few int arguments, one File with a PictureType, one
 * PublishRequestBean and one boolean.
 */
package com.zalsalix.cokelive.model.https;

import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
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
import com.zalsalix.cokelive.entity.FriendBean;
import com.zalsalix.cokelive.entity.GiftBean;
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
import com.zalsalix.cokelive.net.entity.ResponseBean;
import io.reactivex.Flowable;
import java.io.File;

/** The app server's calls, one method each; NetworkHelperImpl sends them through ApiService. */
public interface NetworkHelper {

    Flowable<ResponseBean<FriendBean>> getFriendList();

    /**
     * Returns a raw ResponseBean, as every method here does when it binds no payload type;
     * diamonds goes as text, not as a number.
     */
    Flowable<ResponseBean> setCash(String diamonds, String pay_bankid);

    Flowable<ResponseBean<SquareListEntity>> getSquareInfo(String id);

    /**
     * The ApiService form listed for this call posts both childs and confirm_childs, but only
     * childs is taken here, so the second value comes from the implementation.
     */
    Flowable<ResponseBean> setPatriarch(String childs);

    Flowable<ResponseBean<SearchBean>> searchHome(String room, String keywords);

    Flowable<ResponseBean<UserInfoBean>> getFansList(String page);

    Flowable<ResponseBean<SetMusicBean>> collectMusic(String music_id);

    Flowable<ResponseBean<TurntableDataBean>> dialRaffle(String id);

    Flowable<ResponseBean<ShopMyBean>> getShopMy(String page);

    Flowable<ResponseBean<RankingBean>> getWealthList(String page);

    Flowable<ResponseBean<GiftsBean>> getAllGift();

    Flowable<ResponseBean<NicknameBean>> getUserNickname(String source);

    Flowable<ResponseBean> switchShop(String id);

    Flowable<ResponseBean> inviteFans(String roomId);

    /**
     * Takes one PublishRequestBean, while the form listed for square.add posts type, link,
     * describe, area, lat, lon, show_area and img as separate fields, with lat and lon as doubles;
     * the bean is unpacked into those fields.
     */
    Flowable<ResponseBean> addSquare(PublishRequestBean publishBean);

    Flowable<ResponseBean<WithdrawRecordBean>> getMyWithdraw(String page);

    Flowable<ResponseBean<BlackListBean>> getBlackList(String page);

    /**
     * ApiService lists two overloads for this call: one with keywords and type, one with type
     * alone.
     */
    Flowable<ResponseBean<LiveRoomEntity>> getRoomList(String keywords,String type);

    Flowable<ResponseBean<RankingBean>> getConsumeList(String page);

    Flowable<ResponseBean> buyShop(String id);

    Flowable<ResponseBean> delPhoto(String photoId);

    Flowable<ResponseBean<UnreadNumBean>> getUnreadNum();

    Flowable<ResponseBean<RechargeRecordBean>> getChargeList(String page);

    /**
     * age is an int, as in squareIndex, getMyComments and getSysMsg; the ApiService forms listed
     * for these post that int under the page field.
     */
    Flowable<ResponseBean<SquareListEntity>> getSquareByUser(String user_id, int age);

    Flowable<ResponseBean> checkPatriarch(String childs);

    Flowable<ResponseBean<MountsBean>> getAllCar();

    Flowable<ResponseBean> deleteSquare(String id);

    /**
     * Its listed form sends sign, type and openid but no uid or token, like the login forms.
     */
    Flowable<ResponseBean<ThirdIsBoundBean>> userThirdBinding(String type, String openid);

    Flowable<ResponseBean> getBindingCode(String mobile);

    /**
     * Returns EnterRoomBean, the type enterRoom returns, from an id alone with no password.
     */
    Flowable<ResponseBean<EnterRoomBean>> getRoom(String id);

    Flowable<ResponseBean> getLoginCode(String mobile);

    /**
     * The only call whose payload is an array, ChatOnlineBean[], rather than a single bean.
     */
    Flowable<ResponseBean<ChatOnlineBean[]>> getUserRecommend();

    /**
     * The room sits under RoomInfoBean's room_info key, so its getRoomInfo returns null when the
     * server omits that key.
     */
    Flowable<ResponseBean<RoomInfoBean>> getRoomInfo(String userId);

    Flowable<ResponseBean<UserHomePageBean>> getUserHome(String id);

    Flowable<ResponseBean> zanSquare(String square_id, String user_id);

    Flowable<ResponseBean> getLogoutCode(String mobile);

    Flowable<ResponseBean<UserInfoBean>> getUserLists(String room_id);

    Flowable<ResponseBean<QiniuTokenBean>> getQiniuToken();

    Flowable<ResponseBean> resetCharm(String room_id);

    /**
     * Its listed form posts only the service field, as do the forms for getQiniuToken, getAllGift,
     * getAllCar and getSlide; getSysMsg's form adds just an int page, and none of these sends uid
     * or token.
     */
    Flowable<ResponseBean<ConfigurationEntity>> getConfig();

    Flowable<ResponseBean<LiveRoomBean>> getMyCollectRoom();

    Flowable<ResponseBean<CollectBean>> collectRoom(String id);

    /**
     * Takes one string, while the listed form posts birthday, nickname, sex, age, signature and
     * city as separate fields. Avatar has no field there; the multipart form for uploadImage is
     * the one that lists User.updateAvatar.
     */
    Flowable<ResponseBean> updateUserFields(String userInfoEntity);

    Flowable<ResponseBean> commentAdd(String id, String textContent, String to_uid, String source);

    /**
     * Listed against the same server method as getRaffleGiftPrizes and parsed into the same bean;
     * this one sends source, and that one sends page.
     */
    Flowable<ResponseBean<LotteryPrizePoolBean>> getRaffleGiftList(String source);

    Flowable<ResponseBean<ShopBean>> getShopIndex(String source);

    Flowable<ResponseBean<CustomerServiceBean>> getServiceInfo();

    /**
     * Only user and pass come from the caller; the listed form also posts source, device_id,
     * channel and push_id.
     */
    Flowable<ResponseBean<LoginBean>> userLogin(String user, String pass);

    Flowable<ResponseBean> deletedUnRead();

    Flowable<ResponseBean<MusicBean>> searchMusic(String id, String title);

    Flowable<ResponseBean<RechargeBean>> getBalance();

    Flowable<ResponseBean<PrivilegeBean>> getLevelList();

    Flowable<ResponseBean<LiveRoomBackgroundBean>> getBackgroundList();

    Flowable<ResponseBean<SetAdminBean>> setAdmin(String room_id, String user_id);

    Flowable<ResponseBean<IsParentalControlModeBean>> getIsPatriarch();

    Flowable<ResponseBean<LoginBean>> oneKeyUserLogin(String mobile, String alitoken);

    Flowable<ResponseBean> setRoomPass(String roomId, String password);

    Flowable<ResponseBean<GiftEffectsBean>> setGiftSpecial();

    Flowable<ResponseBean<SquareListEntity>> squareIndex(int age);

    Flowable<ResponseBean<AuthBean>> checkAuth();

    Flowable<ResponseBean<WalletBean>> getWalletInfo();

    Flowable<ResponseBean<LiveRoomBean>> getLookRoomList();

    Flowable<ResponseBean<RankingBean>> getInfluenceList(String page);

    Flowable<ResponseBean<LoginBean>> mergeLogin(String user, String password, String openid, String type);

    Flowable<ResponseBean<LaheBean>> setLiveBlack(String room_id, String user_id);

    /**
     * Returns the same RankingBean type as getRoomConsumeList, but is paged by page where that one
     * takes a date.
     */
    Flowable<ResponseBean<RankingBean>> getRoomConsumeRank(String room_id, String page);

    Flowable<ResponseBean<TurntableDataBean>> getDialGiftList();

    Flowable<ResponseBean> logoutAccount(String mobile, String code);

    /**
     * Its listed form posts sign and alitoken without uid or token; PhoneBean.mobile is null if
     * the answer lacks it.
     */
    Flowable<ResponseBean<PhoneBean>> getPhone(String alitoken);

    Flowable<ResponseBean<SetMicBean>> setMic(String room_id, String user_id);

    Flowable<ResponseBean<TurntableWinningRecordBean>> getDialLog();

    Flowable<ResponseBean> deleteComment(String id);

    Flowable<ResponseBean> donateCash(String diamonds, String pay_password);

    Flowable<ResponseBean<GiftBean>> getGiftList(String room_id, String category);

    Flowable<ResponseBean<MyCommentBean>> getMyComments(int age);

    Flowable<ResponseBean<TurntablePrizeBean>> getMyDialGift();

    Flowable<ResponseBean<IncreaseBean>> getDonateList(String page);

    Flowable<ResponseBean> cancelRoomPass(String room_id);

    Flowable<ResponseBean> conversionCorkscrew(String id);

    Flowable<ResponseBean<UserInfoBean>> getEmbraceUserLists(String id);

    Flowable<ResponseBean<UserPopInfoBean>> getPop(String room_id, String user_id);

    Flowable<ResponseBean<ExitRoomBean>> quitRoom(String room_id);

    /**
     * Listed against the same server method and fields as getBottles; the answer is read as
     * LotteryHomePageBean here and as BottlesBean there.
     */
    Flowable<ResponseBean<LotteryHomePageBean>> getRaffleList();

    Flowable<ResponseBean<MusicBean>> getCollectMusicLists();

    /**
     * comment_id is an int while square_id is text; that int is what selects the matching
     * ApiService overload.
     */
    Flowable<ResponseBean<CommentEntity>> getRecomment(String square_id, int comment_id);

    /**
     * ApiService lists two overloads for this call, with and without roomPass; EnterRoomBean is
     * also what SwitchChannelEvent carries.
     */
    Flowable<ResponseBean<EnterRoomBean>> enterRoom(String roomId, String roomPass);

    Flowable<ResponseBean> roomCharmReset(String room_id, String user_id);

    Flowable<ResponseBean<CorkscrewsBean>> getCorkscrewList(String page);

    Flowable<ResponseBean<InviteFriendsBean>> getRecommend();

    /**
     * The caller gives four values; the listed form also posts sign, open_source, device_id,
     * push_id and channel.
     */
    Flowable<ResponseBean<LoginBean>> userLoginByThirdBinding(String openid, String open_name, String uhead, String source);

    Flowable<ResponseBean> setUserBlack(String user_id, String black_id);

    Flowable<ResponseBean<MineBean>> getBaseInfo();

    Flowable<ResponseBean<UserInfoBean>> getFollowsList(String page);

    Flowable<ResponseBean<LotteryRecordEntity>> getRaffleLog();

    /**
     * Takes the same fee and body as getWxOrder, but each call returns its own order bean.
     */
    Flowable<ResponseBean<AlipayRechargeResultBean>> getAliPay(String fee, String body);

    Flowable<ResponseBean<ShutUpBean>> setShutUp(String room_id, String user_id, String shutup);

    /**
     * Has the same room_id, user_id and is_close shape as topMicrophone, but is answered with
     * SeatStatusBean instead of TopMicBean.
     */
    Flowable<ResponseBean<SeatStatusBean>> banMicrophone(String room_id, String user_id, String is_close);

    Flowable<ResponseBean<RankingBean>> getRoomCharmList(String room_id, String page);

    Flowable<ResponseBean<ArticleBean>> getArticleInfo(String id);

    Flowable<ResponseBean<WechatRechatResultBean>> getWxOrder(String fee, String body);

    Flowable<ResponseBean<TopMicBean>> topMicrophone(String room_id, String user_id, String is_close);

    /**
     * The only call sent as a multipart body rather than form fields; of its arguments, only
     * PictureType can choose among the three service names its ApiService form lists.
     */
    Flowable<ResponseBean<UploadImageBean>> uploadImage(File file, NetworkHelperImpl.PictureType pictureType);

    Flowable<ResponseBean> checkBeforeSend(String room_id);

    Flowable<ResponseBean<HomeBannerBean>> getSlide();

    /**
     * Shares one listed server method with getLuckListPage; this one sends no page field at all.
     */
    Flowable<ResponseBean<UserInfoBean>> getLuckList();

    Flowable<ResponseBean> setNotice(String room_id, String content);

    Flowable<ResponseBean<InfoEntity>> raffle(String type, String bottle_id, String pay_pwd);

    Flowable<ResponseBean<OfficialAssistantBean>> getMsgpost();

    Flowable<ResponseBean<LotteryPrizePoolBean>> getRaffleGiftPrizes(String page);

    Flowable<ResponseBean<UserInfoBean>> getLuckListPage(String page);

    /**
     * InviteCountBean.count is an int, so a missing value reads as 0.
     */
    Flowable<ResponseBean<InviteCountBean>> getInviteCount();

    /**
     * ApiService has two overloads for this call, with and without invite_code; all five values
     * here are text.
     */
    Flowable<ResponseBean> setUserInfo(String province, String nickname, String real_name, String sex, String invite_code);

    Flowable<ResponseBean> cancelPatriarch(String parents);

    Flowable<ResponseBean<KickOutBean>> kickOut(String room_id, String user_id);

    Flowable<ResponseBean<DetermineIsHaveRoomBean>> isHaveRoom();

    Flowable<ResponseBean<SysMsgBean>> getSysMsg(int age);

    Flowable<ResponseBean<EmoticonBean>> getExpressionList();

    Flowable<ResponseBean> cashToDiamond(String charm);

    Flowable<ResponseBean<SendEmoticonBean>> sendExpression(String room_id, String user_id, String expression_id);

    Flowable<ResponseBean<UserInfoBean>> getUserApplyMicList(String room_id);

    Flowable<ResponseBean<DownMicBean>> downMicrophone(String room_id, String user_id, String before_id);

    Flowable<ResponseBean<HomeHeadLineBean>> getHeadline(String page, String type, String room_id);

    Flowable<ResponseBean<RankingBean>> getRoomConsumeList(String room_id, String date);

    Flowable<ResponseBean<InfoEntity>> sendGift(String room_id, String gift_id, String num, String touid, String giftids);

    Flowable<ResponseBean<GiftBean>> getBoxList();

    Flowable<ResponseBean<DownloadRoomDataBean>> getRoomExesel(String room_id, String stime, String etime);

    Flowable<ResponseBean<BuyCorkscrewBean>> buyCorkscrew(String bottle_id, String num);

    Flowable<ResponseBean<SetAttentionBean>> setAttention(String touid);

    Flowable<ResponseBean<BottlesBean>> getBottles();

    /**
     * Takes the only boolean argument in this interface. The listed form names both
     * Login.userLoginByThird and Login.userLoginByThirdBingding, and isLogin is the argument that
     * can pick one. Unlike userLogin, mergeLogin, oneKeyUserLogin and userLoginByThirdBinding,
     * which yield LoginBean, this call yields MultiAccountBean.
     */
    Flowable<ResponseBean<MultiAccountBean>> userLoginByThird(String token, String open_id, String uhead, String sex, String nick_name, boolean isLogin);

    Flowable<ResponseBean<AboutUsBean>> getAboutUs();

    Flowable<ResponseBean> saveFeedback(String real_name, String mobile, String kind, String content);

    Flowable<ResponseBean<LiveRoomBean>> createRoom(String title, String type, String spic, String password, String cate_id);

    /**
     * The listed form also posts a type field that the caller does not give; the answer is
     * AuthBean, as from checkAuth.
     */
    Flowable<ResponseBean<AuthBean>> saveAuth(String faceimg, String face_remark);

    Flowable<ResponseBean> editRoomInfo(String roomid, String title, String notice, String spic, String signal, String cate_id);

    Flowable<ResponseBean<AdminsBean>> getAdminList(String room_id);

    /**
     * Has the same parameters and result type as raffle, and both listed forms post the same
     * fields under Raffle.raffle, so the two differ only in the values the implementation fills
     * in.
     */
    Flowable<ResponseBean<InfoEntity>> raffleWithTicket(String type, String bottle_id, String pay_pwd);
}

/*
 * Declares each server call as a Retrofit overload under a shared Java name that does not identify
 * the call. The compiler picks an overload by the number and types of the arguments, and the
 * service string passed decides what the server runs. Since nearly every parameter is a String,
 * overloads under one name must differ in count or in an int, double or MultipartBody parameter; a
 * new call with an existing name and the same String count needs another name. The server sees
 * only the @Field names, not the parameter names. Retrofit leaves null arguments out of the form
 * and sends ints and doubles as decimal text.
 */
package com.zalsalix.cokelive.model.https.api;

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
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.entity.square.UnreadNumBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's API: every call is one POST to the base URL (RetrofitFactory) whose form names the
 * server method in "service", then the caller's uid and token, then the call's own fields.
 * The answer is a ResponseBean. Methods stand as overloads, one per call of NetworkHelperImpl.
 */
public interface ApiService {

    String PATH = ".";

    /** Login.getBindingCode; NetworkHelperImpl.getBindingCode */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> bindVehicle(@Field("service") String service, @Field("mobile") String mobile, @Field("sign") String sign);

    /** shop.buy; NetworkHelperImpl.buyShop */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> bindVehicle(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** Raffle.raffle_list; NetworkHelperImpl.getBottles */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<BottlesBean>> buyCorkscrew(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Home.getWealthList; NetworkHelperImpl.getWealthList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RankingBean>> buyCorkscrew(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** raffle.buy_corkscrew; NetworkHelperImpl.buyCorkscrew */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<BuyCorkscrewBean>> buyCorkscrew(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("bottle_id") String bottle_id, @Field("num") String num);

    /** Live.top_microphone; NetworkHelperImpl.topMicrophone */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<TopMicBean>> buyCorkscrew(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id, @Field("is_close") String is_close);

    /** multipart form: service (User.updatePhoto | User.updatePhotos | User.updateAvatar), token, uid, file (image/jpeg); NetworkHelperImpl.uploadImage */
    @POST(PATH)
    Flowable<ResponseBean<UploadImageBean>> callPublicApi(@Body MultipartBody body);

    /** square.getQiniu; NetworkHelperImpl.getQiniuToken */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<QiniuTokenBean>> callPublicApi(@Field("service") String service);

    /** User.getSysMsg; NetworkHelperImpl.getSysMsg */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SysMsgBean>> callPublicApi(@Field("service") String service, @Field("page") int page);

    /** Login.getLoginCode; NetworkHelperImpl.getLoginCode */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callPublicApi(@Field("service") String service, @Field("mobile") String mobile, @Field("sign") String sign);

    /** User.delPhoto; NetworkHelperImpl.delPhoto */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("photoId") String photoId);

    /** square.index; NetworkHelperImpl.squareIndex */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SquareListEntity>> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") int page);

    /** User.setPatriarch; NetworkHelperImpl.setPatriarch */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("childs") String childs, @Field("confirm_childs") String confirm_childs);

    /** square.recomment; NetworkHelperImpl.getRecomment */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<CommentEntity>> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("square_id") String square_id, @Field("comment_id") int comment_id);

    /** live.get_room_exesel; NetworkHelperImpl.getRoomExesel */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<DownloadRoomDataBean>> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("stime") String stime, @Field("etime") String etime);

    /** Login.set_user_info; NetworkHelperImpl.setUserInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("province") String province, @Field("nickname") String nickname, @Field("real_name") String real_name, @Field("sex") String sex);

    /** Login.set_user_info; NetworkHelperImpl.setUserInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("province") String province, @Field("nickname") String nickname, @Field("real_name") String real_name, @Field("sex") String sex, @Field("invite_code") String invite_code);

    /** Live.editRoomInfo; NetworkHelperImpl.editRoomInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("roomid") String roomid, @Field("title") String title, @Field("notice") String notice, @Field("spic") String spic, @Field("signal") String signal, @Field("cate_id") String cate_id);

    /** Login.userLoginByThirdBingding; NetworkHelperImpl.userLoginByThirdBinding */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LoginBean>> callPublicApi(@Field("service") String service, @Field("sign") String sign, @Field("openid") String openid, @Field("open_name") String open_name, @Field("uhead") String uhead, @Field("open_source") String open_source, @Field("source") String source, @Field("device_id") String device_id, @Field("push_id") String push_id, @Field("channel") String channel);

    /** square.add; NetworkHelperImpl.addSquare */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callPublicApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("type") String type, @Field("link") String link, @Field("describe") String describe, @Field("area") String area, @Field("lat") double lat, @Field("lon") double lon, @Field("show_area") String show_area, @Field("img") String img);

    /** Live.get_all_gift; NetworkHelperImpl.getAllGift */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<GiftsBean>> callSocialApi(@Field("service") String service);

    /** User.userRecm; NetworkHelperImpl.getUserRecommend */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<ChatOnlineBean[]>> callSocialApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** live.invite_fans; NetworkHelperImpl.inviteFans */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callSocialApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("roomId") String roomId);

    /** Home.search; NetworkHelperImpl.searchHome */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SearchBean>> callSocialApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room") String room, @Field("keywords") String keywords);

    /** live.sendExpression; NetworkHelperImpl.sendExpression */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SendEmoticonBean>> callSocialApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id, @Field("expression_id") String expression_id);

    /** square.commentAdd; NetworkHelperImpl.commentAdd */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> callSocialApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id, @Field("textContent") String textContent, @Field("to_uid") String to_uid, @Field("source") String source);

    /** Live.createRoom; NetworkHelperImpl.createRoom */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LiveRoomBean>> callSocialApi(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("title") String title, @Field("type") String type, @Field("spic") String spic, @Field("password") String password, @Field("cate_id") String cate_id);

    /** live.collectRoom; NetworkHelperImpl.collectRoom */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<CollectBean>> collectRoom(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** square.commentDel; NetworkHelperImpl.deleteComment */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> deleteComment(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** shop.switch; NetworkHelperImpl.switchShop */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> deleteItemById(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** User.deletedUnRead; NetworkHelperImpl.deletedUnRead */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> enterRoom(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Live.enterRoom; NetworkHelperImpl.enterRoom */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<EnterRoomBean>> enterRoom(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("roomId") String roomId);

    /** User.getAboutUs; NetworkHelperImpl.getAboutUs */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<AboutUsBean>> fetchAboutUs(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** live.getEmbraceUserLists; NetworkHelperImpl.getEmbraceUserLists */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserInfoBean>> fetchAboutUs(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** home.get_is_patriarch; NetworkHelperImpl.getIsPatriarch */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<IsParentalControlModeBean>> fetchAdmins(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Live.getAdminList; NetworkHelperImpl.getAdminList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<AdminsBean>> fetchAdmins(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id);

    /** User.getArticleInfo; NetworkHelperImpl.getArticleInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<ArticleBean>> fetchArticle(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** User.getServiceInfo; NetworkHelperImpl.getServiceInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<CustomerServiceBean>> fetchCustomerService(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Raffle.raffle_gift_list; NetworkHelperImpl.getRaffleGiftList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LotteryPrizePoolBean>> fetchCustomerService(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("source") String source);

    /** Live.setGiftSpecial; NetworkHelperImpl.setGiftSpecial */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<GiftEffectsBean>> fetchGiftEffects(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Live.getUserLists; NetworkHelperImpl.getUserLists */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserInfoBean>> fetchGiftEffects(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id);

    /** Live.getGiftList; NetworkHelperImpl.getGiftList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<GiftBean>> fetchGiftEffects(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("category") String category);

    /** Live.getBoxList; NetworkHelperImpl.getBoxList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<GiftBean>> fetchGiftsAndProfile(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Wallet.getUserNickname; NetworkHelperImpl.getUserNickname */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<NicknameBean>> fetchGiftsAndProfile(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("source") String source);

    /** home.getRoomList; NetworkHelperImpl.getRoomList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LiveRoomEntity>> fetchGiftsAndProfile(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("keywords") String keywords, @Field("type") String type);

    /** User.get_recommend; NetworkHelperImpl.getRecommend */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<InviteFriendsBean>> fetchHeadlines(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Home.consumeList; NetworkHelperImpl.getConsumeList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RankingBean>> fetchHeadlines(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Live.set_notice; NetworkHelperImpl.setNotice */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> fetchHeadlines(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("content") String content);

    /** home.getHeadline; NetworkHelperImpl.getHeadline */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<HomeHeadLineBean>> fetchHeadlines(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page, @Field("type") String type, @Field("room_id") String room_id);

    /** Live.getBackgroundList; NetworkHelperImpl.getBackgroundList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LiveRoomBackgroundBean>> fetchLiveRoomBackground(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** home.getRoomList; NetworkHelperImpl.getRoomList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LiveRoomEntity>> fetchLiveRoomBackground(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("type") String type);

    /** music.searchMusic; NetworkHelperImpl.searchMusic */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<MusicBean>> fetchLiveRoomBackground(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id, @Field("title") String title);

    /** Raffle.raffle_gift_list; NetworkHelperImpl.getRaffleGiftPrizes */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LotteryPrizePoolBean>> fetchLotteryPrizePool(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** User.getBaseInfo; NetworkHelperImpl.getBaseInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<MineBean>> fetchMineProfile(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Raffle.luck_list; NetworkHelperImpl.getLuckListPage */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserInfoBean>> fetchMineProfile(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Live.setAdmin; NetworkHelperImpl.setAdmin */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SetAdminBean>> fetchMineProfile(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);

    /** Login.merge; NetworkHelperImpl.mergeLogin */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LoginBean>> fetchMineProfile(@Field("service") String service, @Field("user") String user, @Field("password") String password, @Field("openid") String openid, @Field("type") String type, @Field("device_id") String device_id);

    /** User.getMsgpost; NetworkHelperImpl.getMsgpost */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<OfficialAssistantBean>> fetchOfficialAssistant(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** User.getFansList; NetworkHelperImpl.getFansList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserInfoBean>> fetchOfficialAssistant(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Charge.getAliPay; NetworkHelperImpl.getAliPay */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<AlipayRechargeResultBean>> fetchOfficialAssistant(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("fee") String fee, @Field("body") String body);

    /** Home.getLookRoomList; NetworkHelperImpl.getLookRoomList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LiveRoomBean>> fetchRanking(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** home.getInfluenceList; NetworkHelperImpl.getInfluenceList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RankingBean>> fetchRanking(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Login.logoutAccount; NetworkHelperImpl.logoutAccount */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> fetchRanking(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("mobile") String mobile, @Field("code") String code);

    /** Wallet.getChargeList; NetworkHelperImpl.getChargeList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RechargeRecordBean>> fetchRechargeRecords(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Raffle.raffle_list; NetworkHelperImpl.getRaffleList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LotteryHomePageBean>> fetchRoomInfo(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Live.roomInfo; NetworkHelperImpl.getRoomInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RoomInfoBean>> fetchRoomInfo(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("userId") String userId);

    /** live.user_apply_microphone_list; NetworkHelperImpl.getUserApplyMicList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserInfoBean>> fetchRoomUserInfo(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id);

    /** raffle.my_dial_gift; NetworkHelperImpl.getMyDialGift */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<TurntablePrizeBean>> fetchSeatStatus(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Live.quitRoom; NetworkHelperImpl.quitRoom */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<ExitRoomBean>> fetchSeatStatus(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id);

    /** Live.setBlack; NetworkHelperImpl.setLiveBlack */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LaheBean>> fetchSeatStatus(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);

    /** Live.ban_microphone; NetworkHelperImpl.banMicrophone */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SeatStatusBean>> fetchSeatStatus(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id, @Field("is_close") String is_close);

    /** Live.ishaveRoom; NetworkHelperImpl.isHaveRoom */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<DetermineIsHaveRoomBean>> fetchShopItems(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Shop.index; NetworkHelperImpl.getShopIndex */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<ShopBean>> fetchShopItems(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("source") String source);

    /** Home.roomCharmList; NetworkHelperImpl.getRoomCharmList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RankingBean>> fetchShopItems(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("page") String page);

    /** live.my_collect_room; NetworkHelperImpl.getMyCollectRoom */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LiveRoomBean>> fetchShopMy(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** shop.my; NetworkHelperImpl.getShopMy */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<ShopMyBean>> fetchShopMy(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Live.kicking; NetworkHelperImpl.kickOut */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<KickOutBean>> fetchShopMy(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);

    /** raffle.my_raffle_log; NetworkHelperImpl.getRaffleLog */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LotteryRecordEntity>> fetchThirdPartyBinding(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Login.userThirdBinding; NetworkHelperImpl.userThirdBinding */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<ThirdIsBoundBean>> fetchThirdPartyBinding(@Field("service") String service, @Field("sign") String sign, @Field("type") String type, @Field("openid") String openid);

    /** home.RoomConsumeList; NetworkHelperImpl.getRoomConsumeList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RankingBean>> fetchThirdPartyBinding(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("date") String date);

    /** Auth.checkAuth; NetworkHelperImpl.checkAuth */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<AuthBean>> fetchTurntableData(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** raffle.dial_raffle; NetworkHelperImpl.dialRaffle */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<TurntableDataBean>> fetchTurntableData(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** Home.roomCharmReset; NetworkHelperImpl.roomCharmReset */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> fetchTurntableData(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);

    /** raffle.dial_log; NetworkHelperImpl.getDialLog */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<TurntableWinningRecordBean>> fetchTurntableWinnings(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** User.getBlackList; NetworkHelperImpl.getBlackList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<BlackListBean>> fetchTurntableWinnings(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** live.set_mic; NetworkHelperImpl.setMic */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SetMicBean>> fetchTurntableWinnings(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);

    /** square.unReadNum; NetworkHelperImpl.getUnreadNum */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UnreadNumBean>> fetchUnreadCount(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** raffle.conversion_corkscrew; NetworkHelperImpl.conversionCorkscrew */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> fetchUnreadCount(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** music.getCollectMusicLists; NetworkHelperImpl.getCollectMusicLists */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<MusicBean>> fetchUserHomePage(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** User.getUserHome; NetworkHelperImpl.getUserHome */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserHomePageBean>> fetchUserHomePage(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** User.getFollowsList; NetworkHelperImpl.getFollowsList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserInfoBean>> fetchUserInfo(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Raffle.luck_list; NetworkHelperImpl.getLuckList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserInfoBean>> fetchUserInfoByRoom(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Live.cancelRoomPass; NetworkHelperImpl.cancelRoomPass */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> fetchUserInfoByRoom(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id);

    /** square.zan; NetworkHelperImpl.zanSquare */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> fetchUserInfoByRoom(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("square_id") String square_id, @Field("user_id") String user_id);

    /** Live.getExpressionList; NetworkHelperImpl.getExpressionList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<EmoticonBean>> fetchUserPopInfo(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Wallet.getDonateList; NetworkHelperImpl.getDonateList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<IncreaseBean>> fetchUserPopInfo(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Live.getPop; NetworkHelperImpl.getPop */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<UserPopInfoBean>> fetchUserPopInfo(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);

    /** Live.down_microphone; NetworkHelperImpl.downMicrophone */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<DownMicBean>> fetchUserPopInfo(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id, @Field("before_id") String before_id);

    /** Wallet.getWalletInfo; NetworkHelperImpl.getWalletInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<WalletBean>> fetchWallet(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** square.info; NetworkHelperImpl.getSquareInfo */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SquareListEntity>> fetchWallet(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** Charge.getWxOrder; NetworkHelperImpl.getWxOrder */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<WechatRechatResultBean>> fetchWallet(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("fee") String fee, @Field("body") String body);

    /** raffle.dial_gift_list; NetworkHelperImpl.getDialGiftList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<TurntableDataBean>> fetchWithdrawRecords(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** User.getMyWithdraw; NetworkHelperImpl.getMyWithdraw */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<WithdrawRecordBean>> fetchWithdrawRecords(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** User.setCash; NetworkHelperImpl.setCash */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> fetchWithdrawRecords(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("diamonds") String diamonds, @Field("pay_bankid") String pay_bankid);

    /** user.setAttent; NetworkHelperImpl.setAttention */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SetAttentionBean>> followUser(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("touid") String touid);

    /** Live.get_all_car; NetworkHelperImpl.getAllCar */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<MountsBean>> invokeMiscAction(@Field("service") String service);

    /** User.getBalance; NetworkHelperImpl.getBalance */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RechargeBean>> invokeMiscAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** raffle.corkscrew_list; NetworkHelperImpl.getCorkscrewList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<CorkscrewsBean>> invokeMiscAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") String page);

    /** Home.roomConsumeList; NetworkHelperImpl.getRoomConsumeRank */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<RankingBean>> invokeMiscAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("page") String page);

    /** Raffle.raffle; NetworkHelperImpl.raffleWithTicket */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<InfoEntity>> invokeMiscAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("type") String type, @Field("bottle_id") String bottle_id, @Field("pay_pwd") String pay_pwd);

    /** Login.oneKeyUserLogin; NetworkHelperImpl.oneKeyUserLogin */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LoginBean>> invokeMiscAction(@Field("service") String service, @Field("mobile") String mobile, @Field("source") String source, @Field("sign") String sign, @Field("push_id") String push_id, @Field("device_id") String device_id, @Field("channel") String channel);

    /** home.getSlide; NetworkHelperImpl.getSlide */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<HomeBannerBean>> invokeUserAction(@Field("service") String service);

    /** Level.getLevelList; NetworkHelperImpl.getLevelList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<PrivilegeBean>> invokeUserAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** music.collectMusic; NetworkHelperImpl.collectMusic */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SetMusicBean>> invokeUserAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("music_id") String music_id);

    /** square.commentMy; NetworkHelperImpl.getMyComments */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<MyCommentBean>> invokeUserAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("page") int page);

    /** Wallet.donateCash; NetworkHelperImpl.donateCash */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> invokeUserAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("diamonds") String diamonds, @Field("pay_password") String pay_password);

    /** square.byuser; NetworkHelperImpl.getSquareByUser */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<SquareListEntity>> invokeUserAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("user_id") String user_id, @Field("page") int page);

    /** Raffle.raffle; NetworkHelperImpl.raffle */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<InfoEntity>> invokeUserAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("type") String type, @Field("bottle_id") String bottle_id, @Field("pay_pwd") String pay_pwd);

    /** Login.userLogin; NetworkHelperImpl.userLogin */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<LoginBean>> invokeUserAction(@Field("service") String service, @Field("user") String user, @Field("pass") String pass, @Field("source") String source, @Field("device_id") String device_id, @Field("channel") String channel, @Field("push_id") String push_id);

    /** Live.sendGift; NetworkHelperImpl.sendGift */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<InfoEntity>> invokeUserAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("gift_id") String gift_id, @Field("num") String num, @Field("touid") String touid, @Field("giftids") String giftids);

    /** User.updateFields; NetworkHelperImpl.updateUserFields */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> invokeUserAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("birthday") String birthday, @Field("nickname") String nickname, @Field("sex") String sex, @Field("age") String age, @Field("signature") String signature, @Field("city") String city);

    /** Login.userLoginByThird | Login.userLoginByThirdBingding; NetworkHelperImpl.userLoginByThird */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<MultiAccountBean>> invokeUserAction(@Field("service") String service, @Field("sign") String sign, @Field("token") String token, @Field("open_id") String open_id, @Field("uhead") String uhead, @Field("sex") String sex, @Field("source") String source, @Field("push_id") String push_id, @Field("device_id") String device_id, @Field("channel") String channel);

    /** Live.reset_charm; NetworkHelperImpl.resetCharm */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> leaveRoom(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id);

    /** Live.getInviteCount; NetworkHelperImpl.getInviteCount */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<InviteCountBean>> muteUser(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** Login.getLogoutCode; NetworkHelperImpl.getLogoutCode */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> muteUser(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("mobile") String mobile);

    /** Live.setRoomPass; NetworkHelperImpl.setRoomPass */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> muteUser(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("roomId") String roomId, @Field("password") String password);

    /** Live.setShutUp; NetworkHelperImpl.setShutUp */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<ShutUpBean>> muteUser(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id, @Field("shutup") String shutup);

    /** square.del; NetworkHelperImpl.deleteSquare */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> removeSession(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** User.CheckBeforeSend; NetworkHelperImpl.checkBeforeSend */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> requestFriendAction(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("room_id") String room_id);

    /** User.cancelPatriarch; NetworkHelperImpl.cancelPatriarch */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> setPatriarchPass(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("parents") String parents);

    /** home.getConfig; NetworkHelperImpl.getConfig */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<ConfigurationEntity>> submitAuthOrFeedback(@Field("service") String service);

    /** User.getFriendList; NetworkHelperImpl.getFriendList */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<FriendBean>> submitAuthOrFeedback(@Field("service") String service, @Field("uid") String uid, @Field("token") String token);

    /** User.checkPatriarch; NetworkHelperImpl.checkPatriarch */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> submitAuthOrFeedback(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("childs") String childs);

    /** User.setBlack; NetworkHelperImpl.setUserBlack */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> submitAuthOrFeedback(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("user_id") String user_id, @Field("black_id") String black_id);

    /** Auth.authSave; NetworkHelperImpl.saveAuth */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<AuthBean>> submitAuthOrFeedback(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("faceimg") String faceimg, @Field("face_remark") String face_remark, @Field("type") String type);

    /** feedback.feedbackSave; NetworkHelperImpl.saveFeedback */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> submitAuthOrFeedback(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("real_name") String real_name, @Field("mobile") String mobile, @Field("kind") String kind, @Field("content") String content);

    /** Login.get_phone; NetworkHelperImpl.getPhone */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<PhoneBean>> verifyPhoneLogin(@Field("service") String service, @Field("sign") String sign, @Field("alitoken") String alitoken);

    /** live.getRoom; NetworkHelperImpl.getRoom */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<EnterRoomBean>> verifyPhoneLogin(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("id") String id);

    /** Live.enterRoom; NetworkHelperImpl.enterRoom */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean<EnterRoomBean>> verifyPhoneLogin(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("roomId") String roomId, @Field("roomPass") String roomPass);

    /** Wallet.cashToDiamond; NetworkHelperImpl.cashToDiamond */
    @FormUrlEncoded
    @POST(PATH)
    Flowable<ResponseBean> withdrawCash(@Field("service") String service, @Field("uid") String uid, @Field("token") String token, @Field("charm") String charm);
}

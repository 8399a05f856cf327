/*
 * Turns app-level requests into calls on an injected ApiService and hands back RxJava Flowables of
 * ResponseBean. Almost every method names a server action with a dotted string and puts the
 * current uid and token from SPHelper in front of its own arguments. These are read fresh on each
 * call, so a session change applies to the next request. Login-style calls instead hash an input
 * plus a fixed suffix through Md5Encrypt, and read the device id and push id from SPUtils. A few
 * methods pick between ApiService overloads depending on whether an optional argument is empty,
 * and uploadImage builds a multipart form by hand.
 */
package com.zalsalix.cokelive.model.https;

import android.text.TextUtils;

import com.google.gson.Gson;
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
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.event.UserInfoEntity;
import com.zalsalix.cokelive.model.https.api.ApiService;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.util.mecrypt_utils.md5.Md5Encrypt;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every overriding method returns the ApiService Flowable as it is. No threading, retry or error
 * mapping is added here, so callers must handle scheduling and failures themselves.
 */
public class NetworkHelperImpl implements NetworkHelper {

    /**
     * The only state in the class. The constructor sets it and every request method shares it.
     * Nothing checks it for null, so a null service fails with a NullPointerException on the first
     * request rather than at construction.
     */
    private ApiService apiService;

    /**
     * Takes the service from outside instead of creating it, so one configured ApiService can be
     * shared and swapped out in tests.
     */
    public NetworkHelperImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /******************************综合接口***********************************/

    @Override
    public Flowable<ResponseBean<FriendBean>> getFriendList() {
        // Sends only the action plus the session pair, with no page argument. The ApiService
        // overloads are positional, so the order uid then token must be kept.
        return apiService.submitAuthOrFeedback("User.getFriendList",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean> setCash(String diamonds, String pay_bankid) {
        // Sends diamonds before pay_bankid, both as raw strings. Nothing is checked here, so an
        // empty or non-numeric amount reaches the server unchanged.
        return apiService.fetchWithdrawRecords("User.setCash",
                SPHelper.getUid(),
                SPHelper.getToken(),
                diamonds,pay_bankid);
    }

    @Override
    public Flowable<ResponseBean<SquareListEntity>> getSquareInfo(String id) {
        // Fetches a single post by id but types the result as SquareListEntity, the same type
        // squareIndex and getSquareByUser return.
        return apiService.fetchWallet("square.info",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean> setPatriarch(String childs) {
        // Shares the User patriarch area with checkPatriarch and cancelPatriarch. All three send
        // the session pair first.
        return apiService.callPublicApi("User.setPatriarch",
                SPHelper.getUid(),
                SPHelper.getToken(),
                childs,
                childs);
    }

    @Override
    public Flowable<ResponseBean<SearchBean>> searchHome(String room, String keywords) {
        // Sends room before keywords. Both pass through untouched, so the caller decides the
        // search scope.
        return apiService.callSocialApi("Home.search",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room,
                keywords);
    }

    @Override
    public Flowable<ResponseBean<UserInfoBean>> getFansList(String page) {
        // The page is a string forwarded as is. No counter is kept here, so the caller owns
        // paging, including its starting value.
        return apiService.fetchOfficialAssistant("User.getFansList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<SetMusicBean>> collectMusic(String music_id) {
        // Returns SetMusicBean, so the caller reads the result of the collect action from the
        // typed payload rather than from the status alone.
        return apiService.invokeUserAction("music.collectMusic",
                SPHelper.getUid(),
                SPHelper.getToken(),
                music_id);
    }

    @Override
    public Flowable<ResponseBean<TurntableDataBean>> dialRaffle(String id) {
        // Runs one turntable draw for the given id. It shares TurntableDataBean with
        // getDialGiftList, so one model serves both the prize list and a draw result.
        return apiService.fetchTurntableData("raffle.dial_raffle",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean<ShopMyBean>> getShopMy(String page) {
        // Lists the user's owned shop items one page at a time. Pairs with switchShop and buyShop,
        // which act on single ids.
        return apiService.fetchShopMy("shop.my",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<RankingBean>> getWealthList(String page) {
        // One of several ranking calls typed as RankingBean. This one carries only a page, while
        // the room rankings also carry a room_id.
        return apiService.buyCorkscrew("Home.getWealthList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<GiftsBean>> getAllGift() {
        // Sends only the action name, with no uid or token, so the gift catalogue request does not
        // depend on SPHelper state.
        return apiService.callSocialApi("Live.get_all_gift");
    }

    @Override
    public Flowable<ResponseBean<NicknameBean>> getUserNickname(String source) {
        // The source string follows the session pair. It is the only lookup input, and no user id
        // is passed.
        return apiService.fetchGiftsAndProfile("Wallet.getUserNickname",
                SPHelper.getUid(),
                SPHelper.getToken(),
                source);
    }

    @Override
    public Flowable<ResponseBean> switchShop(String id) {
        // Returns a raw ResponseBean, so any payload is untyped and the caller can only check the
        // common response fields.
        return apiService.deleteItemById("shop.switch",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean> inviteFans(String roomId) {
        // Sends the room id after the session pair. The result is untyped, as with the other
        // action-only calls.
        return apiService.callSocialApi("live.invite_fans",
                SPHelper.getUid(),
                SPHelper.getToken(),
                roomId);
    }

    @Override
    public Flowable<ResponseBean> addSquare(PublishRequestBean publishBean) {
        // Unpacks the bean into eight positional values in a fixed order: type, link, describe,
        // area, lat, lon, show_area, img. A null publishBean throws a NullPointerException here
        // before any request is built.
        return apiService.callPublicApi("square.add",
                SPHelper.getUid(),
                SPHelper.getToken(),
                publishBean.getType(),
                publishBean.getLink(),
                publishBean.getDescribe(),
                publishBean.getArea(),
                publishBean.getLat(),
                publishBean.getLon(),
                publishBean.getShow_area(),
                publishBean.getImg());
    }

    @Override
    public Flowable<ResponseBean<WithdrawRecordBean>> getMyWithdraw(String page) {
        // Withdrawal history by page. Its counterpart setCash creates entries, and the two calls
        // go through different service methods.
        return apiService.fetchWithdrawRecords("User.getMyWithdraw",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<BlackListBean>> getBlackList(String page) {
        // Paged blacklist. Entries are added through setUserBlack, which uses the same User
        // module.
        return apiService.fetchTurntableWinnings("User.getBlackList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<LiveRoomEntity>> getRoomList(String keywords,String type) {
        // TextUtils.isEmpty treats both null and "" as empty, and in that case the overload
        // without keywords is chosen, so no blank keyword field is posted. For example, ("", "2")
        // sends uid, token, "2", while ("abc", "2") sends uid, token, "abc", "2".
        if (TextUtils.isEmpty(keywords)){
            return apiService.fetchLiveRoomBackground("home.getRoomList",
                    SPHelper.getUid(),
                    SPHelper.getToken(),
                    type);
        }else {
            // Same action name as the other branch. Only the argument count and the ApiService
            // method differ.
            return apiService.fetchGiftsAndProfile("home.getRoomList",
                    SPHelper.getUid(),
                    SPHelper.getToken(),
                    keywords,
                    type);
        }

    }

    @Override
    public Flowable<ResponseBean<RankingBean>> getConsumeList(String page) {
        // Ranking by consumption, one page at a time. Its result type matches getWealthList, so
        // the same display code can show either list.
        return apiService.fetchHeadlines("Home.consumeList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean> buyShop(String id) {
        // Buys a shop item by id. switchShop changes between owned items and getShopMy lists them.
        return apiService.bindVehicle("shop.buy",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean> delPhoto(String photoId) {
        // Removes one photo by id. Album photos are added through uploadImage with
        // PictureType.ALBUM.
        return apiService.callPublicApi("User.delPhoto",
                SPHelper.getUid(),
                SPHelper.getToken(),
                photoId);
    }

    @Override
    public Flowable<ResponseBean<UnreadNumBean>> getUnreadNum() {
        // Carries no argument beyond the session and returns the unread count typed as
        // UnreadNumBean.
        return apiService.fetchUnreadCount("square.unReadNum",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<RechargeRecordBean>> getChargeList(String page) {
        // Recharge history by page. Orders come from getAliPay and getWxOrder.
        return apiService.fetchRechargeRecords("Wallet.getChargeList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<SquareListEntity>> getSquareByUser(String user_id, int age) {
        // Sends user_id, then age as an int. squareIndex and getMyComments take the same int
        // parameter and forward it unchanged.
        return apiService.invokeUserAction("square.byuser",
                SPHelper.getUid(),
                SPHelper.getToken(),
                user_id,
                age);
    }

    @Override
    public Flowable<ResponseBean> checkPatriarch(String childs) {
        // Sends childs once after the session pair. The result is untyped.
        return apiService.submitAuthOrFeedback("User.checkPatriarch",
                SPHelper.getUid(),
                SPHelper.getToken(),
                childs);
    }

    @Override
    public Flowable<ResponseBean<MountsBean>> getAllCar() {
        // Fetches the full mount list with no session fields and no paging.
        return apiService.invokeMiscAction("Live.get_all_car");
    }

    @Override
    public Flowable<ResponseBean> deleteSquare(String id) {
        // Deletes one post by id under the session. deleteComment removes comments separately.
        return apiService.removeSession("square.del",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean<ThirdIsBoundBean>> userThirdBinding(String type, String openid) {
        // The token is the Md5Encrypt hash of "openid=" + openid + "&" and a fixed suffix, so it
        // changes with openid and needs no session. For openid "abc" the hashed text begins
        // "openid=abc&".
        String token=Md5Encrypt.encrypt("openid="+openid+"&API_SALT_PLACEHOLDER");
        // No SPHelper fields are sent. The order is hash, then type, then openid.
        return apiService.fetchThirdPartyBinding("Login.userThirdBinding",
                token,type,openid);
    }

    @Override
    public Flowable<ResponseBean> getBindingCode(String mobile) {
        // Same hashing scheme as userThirdBinding, but keyed on the mobile number under the
        // "mobile=" prefix.
        String token=Md5Encrypt.encrypt("mobile="+mobile+"&API_SALT_PLACEHOLDER");
        // The mobile number goes before the token here, the reverse of userThirdBinding. The
        // overload is positional, so swapping them changes what the server receives.
        return apiService.bindVehicle("Login.getBindingCode",
                mobile,token);
    }

    @Override
    public Flowable<ResponseBean<EnterRoomBean>> getRoom(String id) {
        // Fetches room details by id under the session. The result type EnterRoomBean is shared
        // with enterRoom.
        return apiService.verifyPhoneLogin("live.getRoom",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean> getLoginCode(String mobile) {
        // Hashes exactly as getBindingCode does, so the same mobile number yields the same token
        // for both actions.
        String token=Md5Encrypt.encrypt("mobile="+mobile+"&API_SALT_PLACEHOLDER");
        // Sends mobile then token, with no session, through a different ApiService method than
        // getBindingCode.
        return apiService.callPublicApi("Login.getLoginCode",
                mobile,token);
    }

    @Override
    public Flowable<ResponseBean<ChatOnlineBean[]>> getUserRecommend() {
        // The only call here typed as an array, ChatOnlineBean[], so the payload is a JSON array
        // rather than an object.
        return apiService.callSocialApi("User.userRecm",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<RoomInfoBean>> getRoomInfo(String userId) {
        // The lookup key is the userId argument, not a room id.
        return apiService.fetchRoomInfo("Live.roomInfo",
                SPHelper.getUid(),
                SPHelper.getToken(),
                userId);
    }

    @Override
    public Flowable<ResponseBean<UserHomePageBean>> getUserHome(String id) {
        // Fetches another user's home page by id. The caller's own uid and token go first as
        // usual.
        return apiService.fetchUserHomePage("User.getUserHome",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean> zanSquare(String square_id, String user_id) {
        // Sends square_id and then user_id. The result is untyped, so the caller learns only
        // success or failure.
        return apiService.fetchUserInfoByRoom("square.zan",
                SPHelper.getUid(),
                SPHelper.getToken(),
                square_id,
                user_id);
    }

    @Override
    public Flowable<ResponseBean> getLogoutCode(String mobile) {
        // Unlike getLoginCode, this sends the session pair and the raw mobile number, with no hash
        // token.
        return apiService.muteUser("Login.getLogoutCode",
                SPHelper.getUid(),
                SPHelper.getToken(),
                mobile);
    }

    @Override
    public Flowable<ResponseBean<UserInfoBean>> getUserLists(String room_id) {
        // Lists the users in a room. Only room_id follows the session pair.
        return apiService.fetchGiftEffects("Live.getUserLists",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id);
    }

    @Override
    public Flowable<ResponseBean<QiniuTokenBean>> getQiniuToken() {
        // Sends only the action name. The token bean comes back with no uid or token sent.
        return apiService.callPublicApi("square.getQiniu");
    }

    @Override
    public Flowable<ResponseBean> resetCharm(String room_id) {
        // Resets charm for a whole room. roomCharmReset also takes a user_id.
        return apiService.leaveRoom("Live.reset_charm",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id);
    }

    @Override
    public Flowable<ResponseBean<ConfigurationEntity>> getConfig() {
        // Sends no session fields, so the configuration request does not depend on SPHelper state.
        // The result is typed with a database entity.
        return apiService.submitAuthOrFeedback("home.getConfig");
    }

    @Override
    public Flowable<ResponseBean<LiveRoomBean>> getMyCollectRoom() {
        // Carries no paging, unlike most list calls.
        return apiService.fetchShopMy("live.my_collect_room",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<CollectBean>> collectRoom(String id) {
        // Sends the room id under the session, and the result is typed as CollectBean.
        return apiService.collectRoom("live.collectRoom",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean> updateUserFields(String userInfoEntity) {
        // Parses the JSON string with a fresh Gson. Malformed JSON throws JsonSyntaxException, and
        // a null or empty string makes fromJson return null, so the getter calls below would throw
        // a NullPointerException.
        UserInfoEntity entity=new Gson().fromJson(userInfoEntity,UserInfoEntity.class);
        // Fields go in a fixed order: birthday, nickname, sex, age, signature, city. Only these
        // six are sent, whatever else the JSON holds.
        return apiService.invokeUserAction("User.updateFields",
                SPHelper.getUid(),
                SPHelper.getToken(),
                entity.getBirthday(),
                entity.getNickname(),
                entity.getSex(),
                entity.getAge(),
                entity.getSignature(),
                entity.getCity());
    }

    @Override
    public Flowable<ResponseBean> commentAdd(String id, String textContent, String to_uid, String source) {
        // Sends the post id, the text, to_uid and source in that order after the session pair.
        return apiService.callSocialApi("square.commentAdd",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id,
                textContent,
                to_uid,
                source);
    }

    @Override
    public Flowable<ResponseBean<LotteryPrizePoolBean>> getRaffleGiftList(String source) {
        // Uses the same action as getRaffleGiftPrizes, but sends source through a different
        // overload, while that call sends a page.
        return apiService.fetchCustomerService("Raffle.raffle_gift_list",
                SPHelper.getUid(),
                SPHelper.getToken(),
                source);
    }

    @Override
    public Flowable<ResponseBean<ShopBean>> getShopIndex(String source) {
        // Shop listing keyed by source. Items are then bought by id through buyShop.
        return apiService.fetchShopItems("Shop.index",
                SPHelper.getUid(),
                SPHelper.getToken(),
                source);
    }

    @Override
    public Flowable<ResponseBean<CustomerServiceBean>> getServiceInfo() {
        // Sends only the session pair and returns the service contact bean.
        return apiService.fetchCustomerService("User.getServiceInfo",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<LoginBean>> userLogin(String user, String pass) {
        // Both stored values default to "", so a missing device or push id is sent as an empty
        // string rather than null.
        final String device_id = SPUtils.get("deviceId", "");
        final String jPushId = SPUtils.get("jPushId", "");
        // Sends no session. The order is user, pass, the platform name "android", device id, a
        // fixed channel string, then push id.
        return apiService.invokeUserAction("Login.userLogin",
                user,pass,"android",device_id,"tencentad",jPushId);
    }

    @Override
    public Flowable<ResponseBean> deletedUnRead() {
        // Sends only the session pair. The result is untyped.
        return apiService.enterRoom("User.deletedUnRead",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<MusicBean>> searchMusic(String id, String title) {
        // Sends id and then title. Both pass through even when empty, since nothing is checked
        // here.
        return apiService.fetchLiveRoomBackground("music.searchMusic",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id,title);
    }

    @Override
    public Flowable<ResponseBean<RechargeBean>> getBalance() {
        // Sends only the session pair. The balance comes back typed as RechargeBean.
        return apiService.invokeMiscAction("User.getBalance",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<PrivilegeBean>> getLevelList() {
        // Sends only the session pair and returns PrivilegeBean.
        return apiService.invokeUserAction("Level.getLevelList",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<LiveRoomBackgroundBean>> getBackgroundList() {
        // Sends no argument beyond the session and returns the background choices.
        return apiService.fetchLiveRoomBackground("Live.getBackgroundList",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<SetAdminBean>> setAdmin(String room_id, String user_id) {
        // Sends room_id and then user_id. The admin list itself comes from getAdminList.
        return apiService.fetchMineProfile("Live.setAdmin",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id);
    }

    @Override
    public Flowable<ResponseBean<IsParentalControlModeBean>> getIsPatriarch() {
        // Sends the session only. The result reports the mode as IsParentalControlModeBean.
        return apiService.fetchAdmins("home.get_is_patriarch",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<LoginBean>> oneKeyUserLogin(String mobile, String alitoken) {
        // The hash is keyed on "user_login=" + mobile, a different prefix from the other login
        // hashes, and it also reads the stored device and push ids with "" defaults.
        String token=Md5Encrypt.encrypt("user_login="+mobile+"&API_SALT_PLACEHOLDER");
        final String device_id = SPUtils.get("deviceId", "");
        final String jPushId = SPUtils.get("jPushId", "");
        // The argument order differs from userLogin: mobile, platform, hash, push id, device id,
        // channel.
        return apiService.invokeMiscAction("Login.oneKeyUserLogin",
                mobile,"android",token,jPushId,device_id,"tencentad");
    }

    @Override
    public Flowable<ResponseBean> setRoomPass(String roomId, String password) {
        // Sends roomId and then password. cancelRoomPass clears it with only a room id.
        return apiService.muteUser("Live.setRoomPass",
                SPHelper.getUid(),
                SPHelper.getToken(),
                roomId,
                password);
    }

    @Override
    public Flowable<ResponseBean<GiftEffectsBean>> setGiftSpecial() {
        // Sends the session only and returns the gift effect bean.
        return apiService.fetchGiftEffects("Live.setGiftSpecial",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<SquareListEntity>> squareIndex(int age) {
        // Sends the int age after the session pair. There is no page argument.
        return apiService.callPublicApi("square.index",
                SPHelper.getUid(),
                SPHelper.getToken(),
                age);
    }

    @Override
    public Flowable<ResponseBean<AuthBean>> checkAuth() {
        // Sends the session only. The returned AuthBean has the same type as saveAuth's result.
        return apiService.fetchTurntableData("Auth.checkAuth",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<WalletBean>> getWalletInfo() {
        // Sends the session only and returns the wallet summary.
        return apiService.fetchWallet("Wallet.getWalletInfo",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<LiveRoomBean>> getLookRoomList() {
        // Sends the session only. The room list comes back typed as LiveRoomBean.
        return apiService.fetchRanking("Home.getLookRoomList",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<RankingBean>> getInfluenceList(String page) {
        // A paged ranking typed as RankingBean, like getWealthList.
        return apiService.fetchRanking("home.getInfluenceList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<LoginBean>> mergeLogin(String user, String password, String openid, String type) {
        // Reads only the device id, with no push id and no hash. It sends user, password, openid,
        // type, device id in that order and no session.
        final String device_id = SPUtils.get("deviceId", "");
        return apiService.fetchMineProfile("Login.merge",
                user,password,openid,type,device_id);
    }

    @Override
    public Flowable<ResponseBean<LaheBean>> setLiveBlack(String room_id, String user_id) {
        // A room-level blacklist keyed by room_id and user_id, unlike setUserBlack, which is
        // account-level.
        return apiService.fetchSeatStatus("Live.setBlack",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id);
    }

    @Override
    public Flowable<ResponseBean<RankingBean>> getRoomConsumeRank(String room_id, String page) {
        // Sends room_id then page. getRoomConsumeList sends room_id then a date string instead.
        return apiService.invokeMiscAction("Home.roomConsumeList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                page);
    }

    @Override
    public Flowable<ResponseBean<TurntableDataBean>> getDialGiftList() {
        // Sends the session only and returns the turntable prize list.
        return apiService.fetchWithdrawRecords("raffle.dial_gift_list",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean> logoutAccount(String mobile, String code) {
        // Sends mobile then code after the session pair. The result is untyped.
        return apiService.fetchRanking("Login.logoutAccount",
                SPHelper.getUid(),
                SPHelper.getToken(),
                mobile,
                code);
    }

    @Override
    public Flowable<ResponseBean<PhoneBean>> getPhone(String alitoken) {
        // Hashes "alitoken=" + alitoken + "&" with the fixed suffix, so the token depends only on
        // alitoken.
        String token=Md5Encrypt.encrypt("alitoken="+alitoken+"&API_SALT_PLACEHOLDER");
        // Sends the hash before alitoken, with no session fields.
        return apiService.verifyPhoneLogin("Login.get_phone",
                token,alitoken);
    }

    @Override
    public Flowable<ResponseBean<SetMicBean>> setMic(String room_id, String user_id) {
        // Sends room_id then user_id, and the result is typed as SetMicBean.
        return apiService.fetchTurntableWinnings("live.set_mic",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id);
    }

    @Override
    public Flowable<ResponseBean<TurntableWinningRecordBean>> getDialLog() {
        // Sends the session only and returns the turntable winning records.
        return apiService.fetchTurntableWinnings("raffle.dial_log",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean> deleteComment(String id) {
        // Removes one comment by id. Posts are removed separately through deleteSquare.
        return apiService.deleteComment("square.commentDel",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean> donateCash(String diamonds, String pay_password) {
        // Sends diamonds and then pay_password as given. The result is untyped.
        return apiService.invokeUserAction("Wallet.donateCash",
                SPHelper.getUid(),
                SPHelper.getToken(),
                diamonds,
                pay_password);
    }

    @Override
    public Flowable<ResponseBean<GiftBean>> getGiftList(String room_id, String category) {
        // Sends room_id then category. getBoxList uses the same GiftBean type for boxes.
        return apiService.fetchGiftEffects("Live.getGiftList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                category);
    }

    @Override
    public Flowable<ResponseBean<MyCommentBean>> getMyComments(int age) {
        // Sends the int age after the session pair, in the same shape as squareIndex.
        return apiService.invokeUserAction("square.commentMy",
                SPHelper.getUid(),
                SPHelper.getToken(),
                age);
    }

    @Override
    public Flowable<ResponseBean<TurntablePrizeBean>> getMyDialGift() {
        // Sends the session only and returns the user's turntable prizes.
        return apiService.fetchSeatStatus("raffle.my_dial_gift",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<IncreaseBean>> getDonateList(String page) {
        // Donation history by page, typed as IncreaseBean.
        return apiService.fetchUserPopInfo("Wallet.getDonateList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean> cancelRoomPass(String room_id) {
        // Sends only room_id. This is the counterpart of setRoomPass.
        return apiService.fetchUserInfoByRoom("Live.cancelRoomPass",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id);
    }

    @Override
    public Flowable<ResponseBean> conversionCorkscrew(String id) {
        // Sends the item id after the session pair. The result is untyped.
        return apiService.fetchUnreadCount("raffle.conversion_corkscrew",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean<UserInfoBean>> getEmbraceUserLists(String id) {
        // Sends id after the session pair and returns a user list.
        return apiService.fetchAboutUs("live.getEmbraceUserLists",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean<UserPopInfoBean>> getPop(String room_id, String user_id) {
        // Sends room_id then user_id and returns the popup data for that user in that room.
        return apiService.fetchUserPopInfo("Live.getPop",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id);
    }

    @Override
    public Flowable<ResponseBean<ExitRoomBean>> quitRoom(String room_id) {
        // Sends the room id and returns ExitRoomBean.
        return apiService.fetchSeatStatus("Live.quitRoom",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id);
    }

    @Override
    public Flowable<ResponseBean<LotteryHomePageBean>> getRaffleList() {
        // Uses the same action as getBottles but a different ApiService method and result type.
        return apiService.fetchRoomInfo("Raffle.raffle_list",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<MusicBean>> getCollectMusicLists() {
        // Sends the session only. Music is added to this list through collectMusic.
        return apiService.fetchUserHomePage("music.getCollectMusicLists",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<CommentEntity>> getRecomment(String square_id, int comment_id) {
        // Sends square_id as a string, then comment_id as an int.
        return apiService.callPublicApi("square.recomment",
                SPHelper.getUid(),
                SPHelper.getToken(),
                square_id,
                comment_id);
    }

    @Override
    public Flowable<ResponseBean<EnterRoomBean>> enterRoom(String roomId, String roomPass) {
        // An empty or null roomPass selects the overload without a password. For example, ("10",
        // "") sends uid, token, "10", while ("10", "pw") also sends "pw".
        if (TextUtils.isEmpty(roomPass)){
            return apiService.enterRoom("Live.enterRoom",
                    SPHelper.getUid(),
                    SPHelper.getToken(),
                    roomId);
        }else {
            return apiService.verifyPhoneLogin("Live.enterRoom",
                    SPHelper.getUid(),
                    SPHelper.getToken(),
                    roomId,
                    roomPass);
        }
    }

    @Override
    public Flowable<ResponseBean> roomCharmReset(String room_id, String user_id) {
        // Sends room_id then user_id under the session. resetCharm takes only the room.
        return apiService.fetchTurntableData("Home.roomCharmReset",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id);
    }

    @Override
    public Flowable<ResponseBean<CorkscrewsBean>> getCorkscrewList(String page) {
        // Paged corkscrew list. Corkscrews are bought through buyCorkscrew.
        return apiService.invokeMiscAction("raffle.corkscrew_list",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<InviteFriendsBean>> getRecommend() {
        // Sends the session only and returns InviteFriendsBean.
        return apiService.fetchHeadlines("User.get_recommend",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<LoginBean>> userLoginByThirdBinding(String openid, String open_name, String uhead, String source) {
        // The token is derived from open_name under the "openid=" prefix, so changing open_name
        // changes the hash.
        String token=Md5Encrypt.encrypt("openid="+open_name+"&API_SALT_PLACEHOLDER");
        final String device_id = SPUtils.get("deviceId", "");
        final String jPushId = SPUtils.get("jPushId", "");
        // Sends hash, openid, open_name, uhead, source, "android", device id, push id and channel,
        // in that order, with no session.
        return apiService.callPublicApi("Login.userLoginByThirdBingding",
                token,openid,open_name,uhead,source,"android",device_id,jPushId,"tencentad");
    }

    @Override
    public Flowable<ResponseBean> setUserBlack(String user_id, String black_id) {
        // Sends user_id then black_id after the session pair. The result is untyped.
        return apiService.submitAuthOrFeedback("User.setBlack",
                SPHelper.getUid(),
                SPHelper.getToken(),
                user_id,
                black_id);
    }

    @Override
    public Flowable<ResponseBean<MineBean>> getBaseInfo() {
        // Sends the session only and returns MineBean.
        return apiService.fetchMineProfile("User.getBaseInfo",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<UserInfoBean>> getFollowsList(String page) {
        // Paged follow list. setAttention changes the entries.
        return apiService.fetchUserInfo("User.getFollowsList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<LotteryRecordEntity>> getRaffleLog() {
        // Sends the session only and returns the raffle history.
        return apiService.fetchThirdPartyBinding("raffle.my_raffle_log",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<AlipayRechargeResultBean>> getAliPay(String fee, String body) {
        // Sends fee then body and returns an order result typed as AlipayRechargeResultBean.
        // getWxOrder has the same shape.
        return apiService.fetchOfficialAssistant("Charge.getAliPay",
                SPHelper.getUid(),
                SPHelper.getToken(),
                fee,
                body);
    }

    @Override
    public Flowable<ResponseBean<ShutUpBean>> setShutUp(String room_id, String user_id, String shutup) {
        // Sends room_id, user_id, then the shutup flag string as given.
        return apiService.muteUser("Live.setShutUp",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id,
                shutup);
    }

    @Override
    public Flowable<ResponseBean<SeatStatusBean>> banMicrophone(String room_id, String user_id, String is_close) {
        // Sends room_id, user_id and is_close, and returns SeatStatusBean.
        return apiService.fetchSeatStatus("Live.ban_microphone",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id,
                is_close);
    }

    @Override
    public Flowable<ResponseBean<RankingBean>> getRoomCharmList(String room_id, String page) {
        // Sends room_id then page, as getRoomConsumeRank does.
        return apiService.fetchShopItems("Home.roomCharmList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                page);
    }

    @Override
    public Flowable<ResponseBean<ArticleBean>> getArticleInfo(String id) {
        // Sends the article id after the session pair.
        return apiService.fetchArticle("User.getArticleInfo",
                SPHelper.getUid(),
                SPHelper.getToken(),
                id);
    }

    @Override
    public Flowable<ResponseBean<WechatRechatResultBean>> getWxOrder(String fee, String body) {
        // Sends fee then body, in the same order as getAliPay, but returns a different result
        // type.
        return apiService.fetchWallet("Charge.getWxOrder",
                SPHelper.getUid(),
                SPHelper.getToken(),
                fee,
                body);
    }

    @Override
    public Flowable<ResponseBean<TopMicBean>> topMicrophone(String room_id, String user_id, String is_close) {
        // Same argument shape as banMicrophone, with a TopMicBean result.
        return apiService.buyCorkscrew("Live.top_microphone",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id,
                is_close);
    }

    @Override
    public Flowable<ResponseBean<UploadImageBean>> uploadImage(File file, PictureType pictureType) {
        // FORM sets the multipart/form-data content type, so each added part becomes one form
        // field.
        MultipartBody.Builder mMultipartBuilder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every PictureType constant is handled below, so for a non-null argument type is always
        // set. A null pictureType throws a NullPointerException at the switch.
        String type=null;
        // Maps each kind to an action. For example, AVATAR gives "User.updateAvatar" and ALBUM
        // gives "User.updatePhotos".
        switch (pictureType){
            case DEFAULT:
                type="User.updatePhoto";
                break;
            case ALBUM:
                type="User.updatePhotos";
                break;
            case AVATAR:
                type="User.updateAvatar";
                break;
        }
        // Service, token and uid go inside the body, because the single-argument overload below
        // takes only the built multipart.
        mMultipartBuilder.addFormDataPart("service",type);
        mMultipartBuilder.addFormDataPart("token",SPHelper.getToken());
        mMultipartBuilder.addFormDataPart("uid",SPHelper.getUid());
        // The file part is named "file" and keeps the file's own name. It is always declared
        // image/jpeg, whatever the file actually holds.
        mMultipartBuilder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        MultipartBody multipartBody=mMultipartBuilder.build();
        // All fields travel in the multipart body.
        return apiService.callPublicApi(multipartBody);
    }

    @Override
    public Flowable<ResponseBean> checkBeforeSend(String room_id) {
        // Sends the room id under the session. The result is untyped, so only the status tells
        // whether sending may go ahead.
        return apiService.requestFriendAction("User.CheckBeforeSend",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id);
    }

    @Override
    public Flowable<ResponseBean<HomeBannerBean>> getSlide() {
        // Sends no session fields, only the action name.
        return apiService.invokeUserAction("home.getSlide");
    }

    @Override
    public Flowable<ResponseBean<UserInfoBean>> getLuckList() {
        // Same action as getLuckListPage but with no page, through a different overload.
        return apiService.fetchUserInfoByRoom("Raffle.luck_list",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean> setNotice(String room_id, String content) {
        // Sends room_id then content, with no length check here.
        return apiService.fetchHeadlines("Live.set_notice",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                content);
    }

    @Override
    public Flowable<ResponseBean<InfoEntity>> raffle(String type, String bottle_id, String pay_pwd) {
        // Same action as raffleWithTicket, with the same arguments, but through a different
        // ApiService method.
        return apiService.invokeUserAction("Raffle.raffle",
                SPHelper.getUid(),
                SPHelper.getToken(),
                type,
                bottle_id,
                pay_pwd);
    }

    @Override
    public Flowable<ResponseBean<OfficialAssistantBean>> getMsgpost() {
        // Sends the session only and returns OfficialAssistantBean.
        return apiService.fetchOfficialAssistant("User.getMsgpost",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<LotteryPrizePoolBean>> getRaffleGiftPrizes(String page) {
        // Same action as getRaffleGiftList, but it sends a page instead of source.
        return apiService.fetchLotteryPrizePool("Raffle.raffle_gift_list",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<UserInfoBean>> getLuckListPage(String page) {
        // The paged form of getLuckList.
        return apiService.fetchMineProfile("Raffle.luck_list",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page);
    }

    @Override
    public Flowable<ResponseBean<InviteCountBean>> getInviteCount() {
        // Sends the session only and returns InviteCountBean.
        return apiService.muteUser("Live.getInviteCount",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean> setUserInfo(String province, String nickname, String real_name, String sex, String invite_code) {
        // An empty or null invite_code drops that field. For example, ("p", "n", "r", "1", "")
        // sends six values after the action, while "X1" as the code adds a seventh.
        if (TextUtils.isEmpty(invite_code)) {
            return apiService.callPublicApi("Login.set_user_info",
                    SPHelper.getUid(),
                    SPHelper.getToken(),
                    province,
                    nickname,
                    real_name,
                    sex);
        }else {
            return apiService.callPublicApi("Login.set_user_info",
                    SPHelper.getUid(),
                    SPHelper.getToken(),
                    province,
                    nickname,
                    real_name,
                    sex,
                    invite_code);
        }
    }

    @Override
    public Flowable<ResponseBean> cancelPatriarch(String parents) {
        // Sends parents after the session pair. The result is untyped.
        return apiService.setPatriarchPass("User.cancelPatriarch",
                SPHelper.getUid(),
                SPHelper.getToken(),
                parents);
    }

    @Override
    public Flowable<ResponseBean<KickOutBean>> kickOut(String room_id, String user_id) {
        // Sends room_id then user_id and returns KickOutBean.
        return apiService.fetchShopMy("Live.kicking",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id);
    }

    @Override
    public Flowable<ResponseBean<DetermineIsHaveRoomBean>> isHaveRoom() {
        // Sends the session only and reports whether the user has a room.
        return apiService.fetchShopItems("Live.ishaveRoom",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<SysMsgBean>> getSysMsg(int age) {
        // Sends only the int age, with no uid or token.
        return apiService.callPublicApi("User.getSysMsg",age);
    }

    @Override
    public Flowable<ResponseBean<EmoticonBean>> getExpressionList() {
        // Sends the session only. Items are sent through sendExpression.
        return apiService.fetchUserPopInfo("Live.getExpressionList",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean> cashToDiamond(String charm) {
        // Sends the charm amount as a string. The result is untyped.
        return apiService.withdrawCash("Wallet.cashToDiamond",
                SPHelper.getUid(),
                SPHelper.getToken(),
                charm);
    }

    @Override
    public Flowable<ResponseBean<SendEmoticonBean>> sendExpression(String room_id, String user_id, String expression_id) {
        // Sends room_id, user_id, then expression_id.
        return apiService.callSocialApi("live.sendExpression",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id,
                expression_id);
    }

    @Override
    public Flowable<ResponseBean<UserInfoBean>> getUserApplyMicList(String room_id) {
        // Sends the room id and returns the users waiting for a microphone.
        return apiService.fetchRoomUserInfo("live.user_apply_microphone_list",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id);
    }

    @Override
    public Flowable<ResponseBean<DownMicBean>> downMicrophone(String room_id, String user_id, String before_id) {
        // Sends room_id, user_id, then before_id.
        return apiService.fetchUserPopInfo("Live.down_microphone",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                user_id,
                before_id);
    }

    @Override
    public Flowable<ResponseBean<HomeHeadLineBean>> getHeadline(String page, String type, String room_id) {
        // Sends page, type and room_id, in that order.
        return apiService.fetchHeadlines("home.getHeadline",
                SPHelper.getUid(),
                SPHelper.getToken(),
                page,
                type,
                room_id);
    }

    @Override
    public Flowable<ResponseBean<RankingBean>> getRoomConsumeList(String room_id, String date) {
        // Sends room_id then a date string, as given.
        return apiService.fetchThirdPartyBinding("home.RoomConsumeList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                date);
    }

    @Override
    public Flowable<ResponseBean<InfoEntity>> sendGift(String room_id, String gift_id, String num, String touid, String giftids) {
        // Sends room_id, gift_id, num, touid and giftids in that fixed order. The count stays a
        // string.
        return apiService.invokeUserAction("Live.sendGift",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                gift_id,
                num,
                touid,
                giftids);
    }

    @Override
    public Flowable<ResponseBean<GiftBean>> getBoxList() {
        // Sends the session only and returns GiftBean, like getGiftList.
        return apiService.fetchGiftsAndProfile("Live.getBoxList",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<DownloadRoomDataBean>> getRoomExesel(String room_id, String stime, String etime) {
        // Sends room_id, then stime and etime as given. Nothing checks here that stime comes
        // before etime.
        return apiService.callPublicApi("live.get_room_exesel",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id,
                stime,
                etime);
    }

    @Override
    public Flowable<ResponseBean<BuyCorkscrewBean>> buyCorkscrew(String bottle_id, String num) {
        // Sends bottle_id then num.
        return apiService.buyCorkscrew("raffle.buy_corkscrew",
                SPHelper.getUid(),
                SPHelper.getToken(),
                bottle_id,
                num);
    }

    @Override
    public Flowable<ResponseBean<SetAttentionBean>> setAttention(String touid) {
        // Sends the target user id after the session pair.
        return apiService.followUser("user.setAttent",
                SPHelper.getUid(),
                SPHelper.getToken(),
                touid);
    }

    @Override
    public Flowable<ResponseBean<BottlesBean>> getBottles() {
        // Same action as getRaffleList, with the result typed as BottlesBean.
        return apiService.buyCorkscrew("Raffle.raffle_list",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean<MultiAccountBean>> userLoginByThird(String token,
                                                                     String open_id,
                                                                     String uhead,
                                                                     String sex,
                                                                     String nick_name,
                                                                     boolean isLogin) {
        // The hash is keyed on open_id. The separate token parameter is sent as given in second
        // place.
        String vToken=Md5Encrypt.encrypt("openid="+open_id+"&API_SALT_PLACEHOLDER");
        // With isLogin false, this uses the same action as userLoginByThirdBinding, but with this
        // method's argument set.
        String action=isLogin?"Login.userLoginByThird":"Login.userLoginByThirdBingding";
        final String device_id = SPUtils.get("deviceId", "");
        final String jPushId = SPUtils.get("jPushId", "");
        // Sends hash, token, open_id, uhead, sex, "android", push id, device id and channel.
        // nick_name is not part of this list.
        return apiService.invokeUserAction(action,
                vToken,token,open_id,uhead,sex,"android",jPushId,device_id,"tencentad");
    }

    @Override
    public Flowable<ResponseBean<AboutUsBean>> getAboutUs() {
        // Sends the session only and returns AboutUsBean.
        return apiService.fetchAboutUs("User.getAboutUs",
                SPHelper.getUid(),
                SPHelper.getToken());
    }

    @Override
    public Flowable<ResponseBean> saveFeedback(String real_name, String mobile, String kind, String content) {
        // A null real_name or mobile becomes "", while kind and content pass through as they are.
        return apiService.submitAuthOrFeedback("feedback.feedbackSave",
                SPHelper.getUid(),
                SPHelper.getToken(),
                real_name==null?"":real_name,
                mobile==null?"":mobile,
                kind,
                content);
    }

    @Override
    public Flowable<ResponseBean<LiveRoomBean>> createRoom(String title, String type, String spic, String password, String cate_id) {
        // Sends title, type, spic, password and cate_id in that order.
        return apiService.callSocialApi("Live.createRoom",
                SPHelper.getUid(),
                SPHelper.getToken(),
                title,
                type,
                spic,
                password,
                cate_id);
    }

    @Override
    public Flowable<ResponseBean<AuthBean>> saveAuth(String faceimg, String face_remark) {
        // Appends the fixed string "2" after faceimg and face_remark on every call.
        return apiService.submitAuthOrFeedback("Auth.authSave",
                SPHelper.getUid(),
                SPHelper.getToken(),
                faceimg,
                face_remark,
                "2");
    }

    @Override
    public Flowable<ResponseBean> editRoomInfo(String roomid, String title, String notice, String spic, String signal, String cate_id) {
        // Sends roomid, title, notice, spic, signal and cate_id in that order.
        return apiService.callPublicApi("Live.editRoomInfo",
                SPHelper.getUid(),
                SPHelper.getToken(),
                roomid,
                title,
                notice,
                spic,
                signal,
                cate_id);
    }

    @Override
    public Flowable<ResponseBean<AdminsBean>> getAdminList(String room_id) {
        // Sends the room id and returns the admin list. setAdmin adds entries.
        return apiService.fetchAdmins("Live.getAdminList",
                SPHelper.getUid(),
                SPHelper.getToken(),
                room_id);
    }

    @Override
    public Flowable<ResponseBean<InfoEntity>> raffleWithTicket(String type, String bottle_id, String pay_pwd) {
        // Same action and arguments as raffle, sent through invokeMiscAction.
        return apiService.invokeMiscAction("Raffle.raffle",
                SPHelper.getUid(),
                SPHelper.getToken(),
                type,
                bottle_id,
                pay_pwd);
    }

    /**
     * Chooses the server action that uploadImage puts in the form's service field.
     */
    public enum PictureType {
        AVATAR,
        ALBUM,
        DEFAULT
    }

}

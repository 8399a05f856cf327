/*
 * Defines the widest view and presenter pair here: the View has thirty-eight void callbacks,
 * roughly one per result type (room entry and exit, seats and mic, gifts, emoticons, music,
 * ranking, users, admin and shut-up actions) plus several that take plain Strings for notices,
 * warnings, toasts, hints and tips. Every Presenter call returns void and takes only Strings, an
 * EnterRoomBean, or nothing. Since no presenter call returns data, results can reach the screen
 * only through other paths, such as these View methods.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.CollectBean;
import com.zalsalix.cokelive.entity.ContributionBean;
import com.zalsalix.cokelive.entity.DetermineIsHaveRoomBean;
import com.zalsalix.cokelive.entity.DownMicBean;
import com.zalsalix.cokelive.entity.EmoticonBean;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.GiftBean;
import com.zalsalix.cokelive.entity.GiftEffectsBean;
import com.zalsalix.cokelive.entity.InviteCountBean;
import com.zalsalix.cokelive.entity.KickOutBean;
import com.zalsalix.cokelive.entity.LaheBean;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.entity.RankingBean;
import com.zalsalix.cokelive.entity.SeatStatusBean;
import com.zalsalix.cokelive.entity.SendEmoticonBean;
import com.zalsalix.cokelive.entity.SetAdminBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.SetMicBean;
import com.zalsalix.cokelive.entity.SetMusicBean;
import com.zalsalix.cokelive.entity.ShutUpBean;
import com.zalsalix.cokelive.entity.TopMicBean;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.entity.UserPopInfoBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;

import java.util.List;

public interface ICChatRoom {

  interface View extends BaseView {
    void showChatMessage(String str);

    void showCollect(CollectBean collectBean);

    void showRoomCheck(DetermineIsHaveRoomBean determineIsHaveRoomBean);

    void showDownMic(DownMicBean downMicBean);

    void showEmoticon(EmoticonBean emoticonBean);

    /**
     * The password travels with the entry result, so the view can see which password the attempt
     * used.
     */
    void showEnterRoomResult(EnterRoomBean enterRoomBean, String password);

    /**
     * Receives the EnterRoomBean as well as the exit result, matching exitRoom below, which takes
     * that same bean with the room id.
     */
    void showExitRoom(ExitRoomBean exitRoomBean, EnterRoomBean enterRoomBean);

    void showGift(GiftBean giftBean);

    void showGiftEffects(GiftEffectsBean giftEffectsBean);

    void showInviteCount(InviteCountBean inviteCountBean);

    void showKickOut(KickOutBean kickOutBean);

    void showLahe(LaheBean laheBean);

    void showRanking(RankingBean rankingBean);

    void showSeatStatus(SeatStatusBean seatStatusBean);

    void showSendEmoticon(SendEmoticonBean sendEmoticonBean);

    void showSetAttentionResult(SetAttentionBean setAttentionBean);

    void showSetMic(SetMicBean setMicBean);

    void showSetMusic(SetMusicBean setMusicBean);

    void showShutUp(ShutUpBean shutUpBean);

    void showTopMic(TopMicBean topMicBean);

    void showUserPopInfo(UserPopInfoBean userPopInfoBean);

    /**
     * Takes the net layer's ResponseBean rather than a screen-specific bean.
     */
    void showResponse(ResponseBean responseBean);

    /**
     * Takes a List and a String, while showUserListUpdate takes an array, so an implementation
     * must handle both shapes of user data.
     */
    void showUserList(List<UserInfoBean> userInfoBeans, String str);
    
    void showContributions(ContributionBean[] contributionBean);

    void showEnterRoomInfo(EnterRoomBean enterRoomBean);

    void showAdminSet(SetAdminBean setAdminBean);

    void showMusicList(MusicBean[] musicBeans);

    void showRoomError(String str);

    void showRoomState(EnterRoomBean enterRoomBean);

    void showUserListUpdate(UserInfoBean[] userInfoBeans);

    void showNotice(String str);

    void showWarning(String str);

    void showToast(String str);

    void showEnterRoomState(EnterRoomBean enterRoomBean);

    /**
     * Overloaded with the String version below; a call passing a bare null literal is ambiguous
     * between the two and needs a cast.
     */
    void showInfo(InfoEntity infoEntity);

    void showInfo(String str);

    void showHint(String str);

    void showTip(String str);
  }

  interface Presenter extends IPresenter<View> {
    void getUserPopInfo(String rid, String uid);

    /**
     * enterRoom, joinRoom and getRoomInfo each take a room id and a second String, so swapping one
     * for another still compiles; each needs its own second value.
     */
    void enterRoom(String rid, String pwd);

    void sendRoomMessage(String rid, String message);

    void getCollectInfo(String rid);

    void joinRoom(String rid, String code);

    void postCommand(String usid);

    void loadRankingAndUsers(String rid);

    void getRoomInfo(String rid,String pwd);

    void getRoomStatus(String rid);

    void setMic(String rid, String switchsMic);

    void requestNotice(String rid);

    /**
     * Takes the EnterRoomBean from entry, which is the pair showExitRoom later receives.
     */
    void exitRoom(String rid,EnterRoomBean enterRoomBean);

    void getMusicList();

    void setAdmin(String rid, String uid);

    void cancelMusic(String muid);

    /**
     * The time is a String, so its unit and format are not checked by the types here.
     */
    void shutUp(String rid, String uid, String time);

    void setMusic(String muid);

    void checkRoomExists();

    void followUser(String sid, String usid);

    void getInviteCount();

    void getLaheInfo(String rid, String usid);

    void downMic(String rid, String usid, String muid);

    void getRanking(String rid);

    void sendEmoticon(String mtid, String rid, String usid);

    void kickOut(String rid, String usid);

    void getUserList(String rid, String type);

    void loadGiftList(String rid, String uid);

    void getGiftEffects();

    void loadRankingAndEnterInfo(String rid);

    void setAttention(String tuid);

    void getEmoticons();

    void getSeatStatus(String rid, String muid, String showmode);

    /**
     * All three arguments are Strings and are told apart only by position.
     */
    void topMic(String rid, String muid, String muname);

    /**
     * Takes five Strings, access_token among them, in a fixed order that the compiler cannot
     * check.
     */
    void getInfo2(String user_id, String room_id, String access_token, String name, String speaker);
  }
}

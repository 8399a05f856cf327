/*
 * Gives the app one shared entry point to the live event channels declared on LiveEvents. Each
 * public method returns the Observable of one proxy method, which callers observe or post on. The
 * proxy is built once, when the single instance is created, and every method reads that same
 * field. Many wrapper names differ from the proxy method they return, so the call inside each
 * method decides the channel, not the wrapper's name. Code that posts and code that observes must
 * go through wrappers that reach the same proxy method.
 */
package com.zalsalix.cokelive.model.event_bus;

import com.zalsalix.cokelive.entity.BoxEntity;
import com.zalsalix.cokelive.entity.ToChatEventEntity;
import com.zalsalix.cokelive.model.event_bus.api.LiveEvents;
import com.zalsalix.cokelive.model.event_bus.event.IsHaveRoomEntity;
import com.zalsalix.cokelive.model.event_bus.event.PeopleRelatedToMeEntity;
import com.zalsalix.cokelive.model.event_bus.event.SendGiftEntity;
import com.zalsalix.cokelive.model.event_bus.event.SwitchChannelEvent;
import com.zalsalix.cokelive.model.event_bus.event.TurntableLotteryEntity;
import com.zalsalix.cokelive.model.event_bus.event.UserInfoEntity;
import com.zalsalix.cokelive.util.LiveEventBus;
import com.zalsalix.cokelive.widget.GifView;
import com.jeremyliao.liveeventbus.core.Observable;

public class LiveEventBusHelper {

    /**
     * Built when the instance is constructed, so the LiveEventBus singleton must already be usable
     * at the first getInstance call.
     */
    private LiveEvents liveEvents = LiveEventBus.getInstance().createEventProxy(LiveEvents.class);

    /**
     * Holder-class idiom: LiveEventBusHelperInner is initialized on first access here, and the JVM
     * runs class initialization once, so concurrent first calls all get the same instance.
     */
    public static LiveEventBusHelper getInstance(){
        return LiveEventBusHelperInner.instance;
    }

    /**
     * Private, so the holder's instance is the only one created.
     */
    private LiveEventBusHelper() {}

    private static class LiveEventBusHelperInner {
        private static LiveEventBusHelper instance = new LiveEventBusHelper();
    }

    public Observable<Boolean> observeMuted(){
        return liveEvents.observeMute();
    }

    public Observable<Integer> observeCounter(){
        return liveEvents.observeOnlineCount();
    }

    public Observable<Boolean> observeTransfer(){
        // Returns the observeVisible channel; nothing here ties it to the IS_TRANSFER preference.
        return liveEvents.observeVisible();
    }

    public Observable<Boolean> observeBoxState(){
        // Delivers the Boolean observeKickedOut channel; BoxEntity events come from observeBox
        // instead.
        return liveEvents.observeKickedOut();
    }

    public Observable<Boolean> observeTurntableOn(){
        return liveEvents.observePause();
    }

    public Observable<Boolean> observeNicknameOn(){
        return liveEvents.observeFinish();
    }

    public Observable<Boolean> observeSexOn(){
        return liveEvents.observeLoveState();
    }

    public Observable<Boolean> observeUserInfoOn(){
        // This is the Boolean observeReconnect channel, unlike observeUserInfo, which carries
        // UserInfoEntity.
        return liveEvents.observeReconnect();
    }

    public Observable<Boolean> observeShareTitleOn(){
        return liveEvents.observeFollowState();
    }

    public Observable<Boolean> observeShareDesOn(){
        return liveEvents.observeMicQueue();
    }

    public Observable<Boolean> observeTurntableSwitchOn(){
        return liveEvents.observeSpeakingAllowed();
    }

    public Observable<Boolean> observeShareOn(){
        return liveEvents.observeHostChange();
    }

    public Observable<String> observeShareLink(){
        return liveEvents.observeNoticeText();
    }

    public Observable<Boolean> observeBottleConversion(){
        return liveEvents.observeConnected();
    }

    public Observable<Boolean> observeBottleRate(){
        return liveEvents.observeFollowed();
    }

    public Observable<Boolean> observeBottleEnabled(){
        return liveEvents.observeAudioState();
    }

    public Observable<Boolean> observePasswordSet(){
        return liveEvents.observeRoomLock();
    }

    public Observable<String> observeUserAgreement(){
        return liveEvents.observeUserMessage();
    }

    public Observable<String> observeLiveRoomTips(){
        return liveEvents.observeTip();
    }

    public Observable<UserInfoEntity> observeUserInfo(){
        return liveEvents.observeUserInfo();
    }

    public Observable<Boolean> observeGiftSent(){
        return liveEvents.observeRefresh();
    }

    public Observable<Integer> observeLevel(){
        // Reads observeRank, not observeOnlineCount, even though observeCounter also returns an
        // Integer observable.
        return liveEvents.observeRank();
    }

    public Observable<Boolean> observeShareEnabled(){
        return liveEvents.observeAdminChange();
    }

    public Observable<String> observeAvatar(){
        return liveEvents.observeRoomTitle();
    }

    public Observable<Boolean> observeCoinChanged(){
        return liveEvents.observeResume();
    }

    public Observable<PeopleRelatedToMeEntity> observePeopleRelatedToMe(){
        return liveEvents.observeRelatedPeople();
    }

    public Observable<SendGiftEntity> observeSendGift(){
        return liveEvents.observeSendGift();
    }

    public Observable<String> observeAvatarFrame(){
        return liveEvents.observeBroadcast();
    }

    public Observable<GifView.GiftEntity> observeGift(){
        return liveEvents.observeGiftAnimation();
    }

    public Observable<String> observeChatServer(){
        return liveEvents.observeMessage();
    }

    public Observable<Boolean> observeAvatarChanged(){
        return liveEvents.observeLike();
    }

    public Observable<Boolean> observeLoggedIn(){
        return liveEvents.observeBanState();
    }

    public Observable<SwitchChannelEvent> observeSwitchChannel(){
        return liveEvents.observeChannelSwitch();
    }

    public Observable<ToChatEventEntity> observeToChat(){
        return liveEvents.observeChatEvent();
    }

    public Observable<BoxEntity> observeBox(){
        return liveEvents.observeTreasureBox();
    }

    public Observable<TurntableLotteryEntity> observeTurntableLottery(){
        return liveEvents.observeLotteryResult();
    }

    public Observable<Boolean> observeNewUser(){
        return liveEvents.observeDialogShow();
    }

    public Observable<Boolean> observeParentalControl(){
        return liveEvents.observeEnabled();
    }

    public Observable<IsHaveRoomEntity> observeIsHaveRoom(){
        // Returns the proxy's observeRoomStatus method, while the wrapper named observeRoomStatus
        // below returns observeRoomChange, so the two IsHaveRoomEntity wrappers reach different
        // proxy methods.
        return liveEvents.observeRoomStatus();
    }

    public Observable<Boolean> observeOnline(){
        // observeOnline maps to observeLiveStarted, while observePrivacyAccepted maps to
        // observeOnlineState, so subscribing by the name that sounds like online state reaches a
        // different proxy method.
        return liveEvents.observeLiveStarted();
    }

    public Observable<Boolean> observePrivacyAccepted(){
        return liveEvents.observeOnlineState();
    }

    public Observable<Boolean> observeAgreementAccepted(){
        return liveEvents.observeAgreement();
    }

    public Observable<IsHaveRoomEntity> observeRoomStatus(){
        // Despite its name, this reads observeRoomChange, a different proxy method from the one
        // observeIsHaveRoom exposes.
        return liveEvents.observeRoomChange();
    }

    public Observable<Boolean> squareDeleteEvent(){
        return liveEvents.observeSquareDelete();
    }

    public Observable<Boolean> squareLikeEvent(){
        return liveEvents.observeSquareLike();
    }

    public Observable<String> searchKeyword(){
        return liveEvents.observeSearchKeyword();
    }

    public Observable<Boolean> getCloseFloatWindowEvent(){
        // Boolean channel from observeCloseFloatWindow; as with the square and search events
        // above, the wrapper and proxy names match here.
        return liveEvents.observeCloseFloatWindow();
    }

}

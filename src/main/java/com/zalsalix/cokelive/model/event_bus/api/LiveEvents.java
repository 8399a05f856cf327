/*
 * Declares one typed Observable per app-wide event, so a poster and its observers agree on the
 * payload type at compile time. Flags travel as Boolean, text as String, counts as Integer, and
 * richer events as the beans in model.event_bus.event or as GifView.GiftEntity. The interface
 * keeps no state and no logic: posting, observing and lifecycle-bound delivery all belong to the
 * LiveEventBus Observable that each method returns.
 */
package com.zalsalix.cokelive.model.event_bus.api;

import com.jeremyliao.liveeventbus.core.Observable;
import com.zalsalix.cokelive.entity.BoxEntity;
import com.zalsalix.cokelive.entity.ToChatEventEntity;
import com.zalsalix.cokelive.model.event_bus.event.IsHaveRoomEntity;
import com.zalsalix.cokelive.model.event_bus.event.PeopleRelatedToMeEntity;
import com.zalsalix.cokelive.model.event_bus.event.SendGiftEntity;
import com.zalsalix.cokelive.model.event_bus.event.SwitchChannelEvent;
import com.zalsalix.cokelive.model.event_bus.event.TurntableLotteryEntity;
import com.zalsalix.cokelive.model.event_bus.event.UserInfoEntity;
import com.zalsalix.cokelive.widget.GifView;

/**
 * The app's event channels: each method is one channel of util.LiveEventBus (named after the method,
 * carrying the type argument of its Observable).
 */
public interface LiveEvents {

    Observable<Boolean> observeMute();

    /**
     * Integer payloads are boxed; if null is ever posted, an observer that unboxes it to int
     * throws.
     */
    Observable<Integer> observeOnlineCount();

    Observable<Boolean> observeVisible();

    Observable<Boolean> observeKickedOut();

    Observable<Boolean> observePause();

    Observable<Boolean> observeFinish();

    Observable<Boolean> observeLoveState();

    Observable<Boolean> observeReconnect();

    Observable<Boolean> observeFollowState();

    Observable<Boolean> observeMicQueue();

    Observable<Boolean> observeSpeakingAllowed();

    Observable<Boolean> observeHostChange();

    Observable<String> observeNoticeText();

    Observable<Boolean> observeConnected();

    Observable<Boolean> observeFollowed();

    Observable<Boolean> observeAudioState();

    Observable<Boolean> observeRoomLock();

    Observable<String> observeUserMessage();

    Observable<String> observeTip();

    Observable<UserInfoEntity> observeUserInfo();

    Observable<Boolean> observeRefresh();

    Observable<Integer> observeRank();

    Observable<Boolean> observeAdminChange();

    Observable<String> observeRoomTitle();

    Observable<Boolean> observeResume();

    Observable<PeopleRelatedToMeEntity> observeRelatedPeople();

    Observable<SendGiftEntity> observeSendGift();

    Observable<String> observeBroadcast();

    /**
     * GiftEntity is nested in the GifView widget, so users of this channel depend on that widget
     * class.
     */
    Observable<GifView.GiftEntity> observeGiftAnimation();

    Observable<String> observeMessage();

    Observable<Boolean> observeLike();

    Observable<Boolean> observeBanState();

    Observable<SwitchChannelEvent> observeChannelSwitch();

    Observable<ToChatEventEntity> observeChatEvent();

    Observable<BoxEntity> observeTreasureBox();

    Observable<TurntableLotteryEntity> observeLotteryResult();

    Observable<Boolean> observeDialogShow();

    Observable<Boolean> observeEnabled();

    /**
     * Shares IsHaveRoomEntity with observeRoomChange; the compiler cannot catch a post on the
     * wrong one of the two, and only the method name keeps them apart.
     */
    Observable<IsHaveRoomEntity> observeRoomStatus();

    Observable<Boolean> observeLiveStarted();

    Observable<Boolean> observeOnlineState();

    Observable<Boolean> observeAgreement();

    Observable<IsHaveRoomEntity> observeRoomChange();

    Observable<Boolean> observeSquareDelete();

    Observable<Boolean> observeSquareLike();

    Observable<String> observeSearchKeyword();

    Observable<Boolean> observeCloseFloatWindow();
}

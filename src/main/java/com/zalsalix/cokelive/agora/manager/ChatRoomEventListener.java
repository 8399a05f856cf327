/*
 * Callback contract for live chat-room events. Most methods receive an InfoEntity for one room
 * action, such as follow, block, mute, kick, mic or seat changes, while the rest report
 * connection, token, audio volume, audio mixing, membership and user presence as plain values. The
 * interface declares no default methods, so every implementer must provide all of them.
 */
package com.zalsalix.cokelive.agora.manager;

import com.zalsalix.cokelive.agora.model.InfoEntity;

public interface ChatRoomEventListener {

    /**
     * Unlike most callbacks here, it carries no InfoEntity.
     */
    void onApplyUpMicro();
    /*订阅主播*/

    void followAnchor(InfoEntity entity);

    /*拉黑*/
    void pullBlack(InfoEntity entity);

    /*开关麦*/
    void openOrCloseMic(InfoEntity entity);

    /*主播操作他人开关麦*/
    void takeOtherOpenOrCloseMic(InfoEntity entity);

    /**
     * 房主修改房间信息
     * @param entity
     */
    void changeLive(InfoEntity entity);

    void sendGift(InfoEntity entity);

    void sendLottery(InfoEntity entity);

    /**
     * Its string parameters share their names with the info keys giftname, needcoin, giftcount,
     * show_type and is_raffle_inform written by AgoraChatUtils.sendTurntableLotteryMessage.
     */
    void sendLottery2(String giftname, String needcoin, String giftcount, String show_type, String is_raffle_inform, int anthorNo);

    void shutUp(InfoEntity entity, int type);

    /**
     * In the outgoing app_setOrCancelAdmin message, AgoraChatUtils writes "1" for set and "2" for
     * cancel.
     */
    void setOrCancelAdmin(InfoEntity entity, int isSet);

    void kickOut(InfoEntity entity, int isKick);

    void setOrCancelRoomKey(InfoEntity entity);

    void openOrCloseSeat(InfoEntity entity);
    void onEnterOrLeave(InfoEntity entity,int i);
    void buyGuard(InfoEntity entity);

    void changeSeat();
    void onTokenPrivilegeWillExpire();

    void modifyNotice(int code);

    void sendEmji(InfoEntity entity,int type);

    void sendBarrage(int type);

    void andhorOpenOrStopLive(InfoEntity entity);

    void onConnectionStateChanged(int state, String reason);

    void onAudioVolumeIndication(String userNo, int volume);

    void onAudioMixingStateChanged(boolean isOver);

    void onOtherLeave(String userNo);

    void onUserOffline(String userNo);

    /**
     * online is a boxed Boolean, so an implementation that unboxes it must handle null.
     */
    void onUserStatusChanged(String userId, Boolean online);

    void onMessageAdded(int type);

    void onRequestToken();

    void onMemberListUpdated(String error);

    void onConnectionLost();

    void upOrDownMic(InfoEntity entity,int type);

    void takeOtherUpOrDownMic(InfoEntity entity);

    void updateVotes(InfoEntity entity);
}

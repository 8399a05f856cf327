/*
 * Runs one live chat room session. joinChannel logs in to RTM, publishes the local user's
 * "user_info" attribute, joins the RTC channel, and joins the RTM channel only once RTC reports
 * success. In parallel it joins a socket room that carries events from other rooms. Incoming RTM
 * messages are parsed on the main thread, switched on their service name, recorded in ChannelData
 * through addMessage and passed to the ChatRoomEventListener. The object is a singleton that
 * leaving discards. setListener and setRoomInfo should run before joining, because many dispatch
 * paths call the listener directly and the post-join role step reads the anchor id and live flag.
 */
package com.zalsalix.cokelive.agora.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zalsalix.cokelive.agora.model.ChannelData;
import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.agora.model.MessageEntity;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.net.utils.JsonUtil;
import com.zalsalix.cokelive.socket.SocketChatUtils;
import com.zalsalix.cokelive.socket.SocketClient;
import com.zalsalix.cokelive.socket.SocketManager;
import com.zalsalix.cokelive.socket.SocketMessageListener;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.Utils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直播间
 */
public class ChatRoomManager extends SeatManager implements MessageManager {

    /**
     * Built lazily by instance(Context, String). leaveChannel and leaveChannel2 set it back to
     * null, so the next instance() call builds new RTC and RTM managers.
     */
    private static ChatRoomManager instance;

    private final String TAG = ChatRoomManager.class.getSimpleName();

    private RtcManager mRtcManager;
    private RtmManager mRtmManager;
    private SocketClient mSocketClient;

    /**
     * Posts listener calls and state changes onto the main thread, so they run in order with the
     * rest of the UI work.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the chat message list. addMessage returns the index it gets from here, and listeners
     * receive that index to find the new entry. It is released on leave and on channel switch.
     */
    private ChannelData mChannelData = new ChannelData();

    private InfoEntity mInfoEntity; //用户信息
    private String mAnchorId; //主播ID
    private String mAnchorNickname; //主播昵称
    /**
     * Set by joinChannel, switchChannel and setRoomInfo. Socket events whose roomId equals this
     * value are dropped, so only other rooms' events pass through the socket listener.
     */
    private String mRoomId; //房间ID
    /**
     * Read only by the delayed step after the RTM channel join. When the local user is the anchor,
     * true gives the broadcaster role and false the audience role.
     */
    private boolean isLive = false; //是否是直播中

    /**
     * One counter serves both the login retry and the RTM channel join retry. If login failed
     * twice with a generic code (count 2), a later generic RTM join failure gets one retry (count
     * 3), and the next failure goes to the callback.
     */
    private int mResetCount = 0; //重试次数

    /**
     * Stored so the login callback lambda joins RTC with the token from the latest joinChannel
     * call. rtcJoinChannel also updates it.
     */
    private String mRtcToken;

    /**
     * Stops rtmJoinChannel from running again when RTC reports another join success. It turns true
     * after the RTM channel join succeeds and back to false in switchChannel before the RTC
     * channel changes.
     */
    private boolean isJoin = false;

    /**
     * Both engine managers are initialised with the same appId, and this class's listeners are
     * attached to them. Only instance() can call this constructor.
     */
    private ChatRoomManager(Context context, String appId) {
        mRtcManager = RtcManager.instance(context);
        mRtcManager.init(appId);

        mRtmManager = RtmManager.instance(context);
        mRtmManager.init(appId);
        mRtcManager.setListener(mRtcListener);
        mRtmManager.setListener(mRtmListener);
        Log.e(TAG, "ChatRoomManager: mRtcManager -> " + mRtcManager.getClass() + "，mRtmManager -> " + mRtmManager.getClass());
    }

    /**
     * Uses double-checked locking. context and appId matter only on the first call; later calls
     * return the existing object and ignore both arguments.
     */
    public static ChatRoomManager instance(Context context, String appId) {
        if (instance == null) {
            synchronized (ChatRoomManager.class) {
                if (instance == null) instance = new ChatRoomManager(context, appId);
            }
        }
        return instance;
    }

    /**
     * Returns null before instance(Context, String) has been called, and again after either leave
     * method has run.
     */
    public static ChatRoomManager getInstance() {
        return instance;
    }

    /**
     * Gives SeatManager this object as its MessageManager, so seat operations send through the
     * methods below.
     */
    @Override
    MessageManager getMessageManager() {
        return this;
    }

    @Override
    public ChannelData getChannelData() {
        return mChannelData;
    }

    @Override
    public RtcManager getRtcManager() {
        return mRtcManager;
    }

    @Override
    RtmManager getRtmManager() {
        return mRtmManager;
    }

    /**
     * Stays null until socketConnect runs from joinChannel or switchChannel. The leave methods
     * check it before disconnecting.
     */
    public SocketClient getSocketClient() {
        return this.mSocketClient;
    }

    /**
     * Socket回调的监听，只处理其他房间的消息
     */
    private SocketMessageListener mSocketListener = new SocketMessageListener() {
        @Override
        public void onConnect(boolean isSuccess) {
            LogUtil.log("SOCKET", (Object) (isSuccess ? "连接成功" : "连接失败"));
            Log.e(TAG, "onConnect: " + (isSuccess ? "连接成功" : "连接失败"));
        }

        @Override
        public void onDisconnect() {
            LogUtil.log("SOCKET", (Object) "断开连接");
            Log.e(TAG, "onDisConnect: 断开连接");
        }

        @Override
        public void onOtherLeave(String data) {
            // Passed to the listener with no room filter, unlike the lottery, gift and turntable
            // events below.
            mListener.onOtherLeave(data);
        }

        @Override
        public void onLottery(MessageEntity messageEntity) {
            // Only lotteries from other rooms continue. allFace is false, so a lottery that came
            // in from the socket is shown but not sent back to the socket.
            if (!isOtherRoom(messageEntity.getData().getInfoEntitie().getRoomId())) {
                return;
            }
            traverseBottlesLottery(messageEntity, false);
        }

        @Override
        public void onGift(MessageEntity messageEntity) {
            InfoEntity infoEntitie = messageEntity.getData().getInfoEntitie();
            if (!isOtherRoom(infoEntitie.getRoomId())) {
                return;
            }

            // A gift from another room updates the listener and is added to the chat list, the
            // same as an RTM "app_sendGift".
            mListener.sendGift(infoEntitie);
            traverseGiftAccept(messageEntity);
        }

        @Override
        public void onTurntable(MessageEntity messageEntity) {
            InfoEntity infoEntitie = messageEntity.getData().getInfoEntitie();
            if (!isOtherRoom(infoEntitie.getRoomId())) {
                return;
            }
            // Every turntable result from another room becomes a chat line. Only special or
            // full-channel results also raise the lottery banner.
            addMessage(messageEntity);
            //特殊礼物和全频道或通知
            boolean special = infoEntitie.isFullChannelNotification() || infoEntitie.isSpecialDisplay();
            if (special) {
                String nickname = infoEntitie.getNickname();
                String avatar = infoEntitie.getAvatar();
                String giftDetailName = infoEntitie.getTurntableGiftName();
                String roomId = infoEntitie.getRoomId();
                // giftcount arrives as a string. A null or non-numeric value makes parseInt throw
                // NumberFormatException.
                int count = Integer.parseInt(infoEntitie.getGiftcount());
                mListener.sendLottery2(nickname, "大转盘", giftDetailName, avatar, roomId, count);
            }
        }

        // TextUtils.equals treats two nulls as equal, so an event with no roomId while mRoomId is
        // also null counts as the current room and is dropped.
        public boolean isOtherRoom(String roomId){
            return !TextUtils.equals(mRoomId, roomId);
        }

    };

    /**
     * RTC回调的监听
     */
    private RtcManager.RtcEventListener mRtcListener = new RtcManager.RtcEventListener() {
        @Override
        public void onJoinChannelSuccess(String channelId) {
            // RTC join success is the trigger for the RTM channel join. The full join order is RTM
            // login, then RTC join, then RTM channel.
            rtmJoinChannel(channelId);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // The RTC uid is an int, so it is turned into a string to match the string user ids
            // used elsewhere.
            if (mListener != null) mListener.onUserOffline(String.valueOf(uid));
        }

        @Override
        public void onAudioVolumeIndication(int uid, int totalVolume) {
            // This is the only RTC event here that is posted to the main thread. The others call
            // the listener on whatever thread delivers them.
            if (mListener != null)
                mHandler.post(() -> mListener.onAudioVolumeIndication(String.valueOf(uid), totalVolume));
        }

        @Override
        public void onUserOnlineStateChanged(int uid, boolean muteVideo) {
            // The flag is inverted: muteVideo true is reported as status false, and false as true.
            if (muteVideo) {
                if (mListener != null)
                    mListener.onUserStatusChanged(String.valueOf(uid), false);
            } else {
                if (mListener != null)
                    mListener.onUserStatusChanged(String.valueOf(uid), true);
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean mute) {
            Log.e(TAG, "是否闭麦：" + uid + " -> " + mute);

            // Unlike the mapping above, mute passes through unchanged, so true here means the user
            // is muted.
            if (mListener != null) mListener.onUserStatusChanged(String.valueOf(uid), mute);
        }

        @Override
        public void onConnectionStateChanged(int state, String reason) {
            Log.e(TAG, "onConnectionStateChanged: " + state + " -> " + reason);
            if (mListener != null) mListener.onConnectionStateChanged(state, reason);
        }

        @Override
        public void onRequestToken() {
            // Token requests are left to the listener, which can answer through renewToken or
            // rtcJoinChannel.
            if (mListener != null) mListener.onRequestToken();
        }

        @Override
        public void onTokenPrivilegeWillExpire() {
            if (mListener != null) mListener.onTokenPrivilegeWillExpire();
        }

        @Override
        public void onAudioMixingStateChanged(boolean playing) {
            if (mListener != null) mListener.onAudioMixingStateChanged(playing);
        }

        @Override
        public void onConnectionLost() {
            Log.e(TAG, "onConnectionLost: ");
            if (mListener != null) mListener.onConnectionLost();
        }
    };

    /**
     * Callback from the most recent joinChannel or switchChannel. Only rtmJoinChannel completes
     * it, so success is reported after the RTM channel join, not after the RTC join.
     */
    private ResultCallback<Void> joinChannelCallback;

    /**
     * 加入频道
     *
     * @param infoEntity 用户信息
     * @param rtmToken   rtm token
     * @param rtcToken   rtc token
     * @param channel    频道名
     * @param callback   加入频道结果回调
     */
    public void joinChannel(InfoEntity infoEntity, String rtmToken, String rtcToken, String channel, String roomId, ResultCallback<Void> callback) {
        // Stored before any async work starts, so the RTM join result can reach it later.
        this.joinChannelCallback = callback;
        this.mRtcToken = rtcToken;
        this.mInfoEntity = infoEntity;
        this.mRoomId = roomId;
        // The socket room join starts right away and does not wait for RTM login.
        socketConnect(mRoomId);
        mRtmManager.login(rtmToken, SPHelper.getUid(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mHandler.post(() -> {
                    // Refreshes liang and isNew from preferences before the attribute is
                    // published. Other clients build the enter message from this attribute in
                    // onMemberJoined.
                    infoEntity.setLiang(SPHelper.getLiang());
                    infoEntity.setIsNew(SPHelper.getIsNew());
                    mRtmManager.setLocalUserAttributes(
                            "user_info",
                            infoEntity.toJsonString());
                    rtcJoinChannel(mRtcToken, channel, SPHelper.getUid());
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                mHandler.post(() -> {
                    LogUtil.log("onFailure: " + errorInfo.toString());
                    Log.e(TAG, "onFailure: " + errorInfo.toString());
                    switch (errorInfo.getErrorCode()) {
                        case 8: // 已登录
                            // Continues like the success path but does not refresh isNew.
                            infoEntity.setLiang(SPHelper.getLiang());
                            mRtmManager.setLocalUserAttributes(
                                    "user_info",
                                    infoEntity.toJsonString());
                            rtcJoinChannel(mRtcToken, channel, SPHelper.getUid());
                            break;
                        // These codes go straight to the caller's callback without a retry.
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 10:
                        case 101:
                            callback.onFailure(errorInfo);
                            break;
                        // Other codes rerun the whole joinChannel, which reconnects the socket and
                        // logs in again. There are at most three retries, counted on the shared
                        // mResetCount.
                        default:
                            if (mResetCount < 3) {
                                joinChannel(infoEntity, rtmToken, rtcToken, channel, roomId, callback);
                                mResetCount++;
                            } else {
                                callback.onFailure(errorInfo);
                            }
                            break;
                    }
                });
            }
        });
    }

    /**
     * 加入RTC频道
     *
     * @param rtcToken token
     * @param channel  频道名
     * @param uid      用户id
     */
    public void rtcJoinChannel(String rtcToken, String channel, String uid) {
        // Public so a caller can rejoin RTC with a new token. Success again leads to
        // rtmJoinChannel through mRtcListener, which isJoin makes a no-op once joined.
        Log.e(TAG, "rtcJoinChannel: ");
        this.mRtcToken = rtcToken;
        mRtcManager.joinChannel(rtcToken, channel, uid);
    }

    /**
     * 加入RTM频道
     *
     * @param channelId 频道ID
     */
    private void rtmJoinChannel(String channelId) {
        // Returns without touching the callback when the RTM channel is already joined.
        if (isJoin) return;
        Log.e(TAG, "rtmJoinChannel");
        mRtmManager.joinChannel(channelId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "onSuccess: rtmJoinChannel");
                mHandler.post(() -> {
                    // The callback and the isJoin flag are both set on the main thread, so code
                    // posted after this sees isJoin true.
                    if (joinChannelCallback != null) joinChannelCallback.onSuccess(aVoid);

                    isJoin = true;

                    //加入成功，发送自己进入房间的消息
                    InfoEntity infoEntity = mInfoEntity;
                    // Changes the shared mInfoEntity in place. The listener gets the local enter
                    // message together with its chat-list index.
                    infoEntity.setIsEnterRoom(true);
                    mListener.onEnterOrLeave(infoEntity, addMessage(buildMessage("app_userEnterOrLeave", infoEntity)));
                });
                // After a 300 ms wait, only the anchor acts. toBroadcaster and toAudience change a
                // role only when the target uid is the local user, which holds here because the
                // anchor id equals the local uid.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    //上麦
                    if (isAnchorMyself(SPHelper.getUid())) {
                        if (isLive) {
                            toBroadcaster(mAnchorId, mAnchorNickname, mInfoEntity.getLevel());
                        } else {
                            toAudience(mAnchorId,mAnchorNickname, mInfoEntity.getLevel());
                        }
                    }
                }, 300);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e(TAG, "onFailure: rtmJoinChannel：" + errorInfo.toString());
                mHandler.post(() -> {
                    switch (errorInfo.getErrorCode()) {
                        // Code 5 fails at once. Code 6 reports success, but isJoin stays false and
                        // no enter message is sent.
                        case 5:
                            if (joinChannelCallback != null)
                                joinChannelCallback.onFailure(errorInfo);
                            break;
                        case 6: // 已加入
                            if (joinChannelCallback != null)
                                joinChannelCallback.onSuccess(null);
                            break;
                        // Retries the RTM channel join on the same channelId. The retry counter is
                        // shared with login retries, so retries used during login leave fewer
                        // here.
                        default:
                            if (mResetCount < 3) {
                                mResetCount++;
                                rtmJoinChannel(channelId);
                            } else {
                                if (joinChannelCallback != null)
                                    joinChannelCallback.onFailure(errorInfo);
                            }
                            break;
                    }
                });
            }
        });
    }

    /**
     * Replaces the listener on the shared SocketManager and takes its client. Calling this again
     * for a new room keeps only one listener attached.
     */
    private void socketConnect(String roomId) {
        mSocketClient = SocketManager.getInstance().getClient();
        SocketManager.getInstance().setListener(mSocketListener);
        SocketManager.getInstance().joinRoom(roomId);
    }

    /**
     * 重新加入
     *
     * @param rtcToken rtc token
     */
    public int renewToken(String rtcToken) {
        // Returns the RTC manager's result code unchanged.
        return mRtcManager.renewToken(rtcToken);
    }

    /**
     * 退出频道
     *
     * @param callback 退出房间结果回调
     */
    public void leaveChannel(ResultCallback<Void> callback) {
        // Posted, so the socket leaves the room only after this method returns.
        if (mSocketClient != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(this::socketDisConnect);
        }

        // 发送退出房间信息
        AgoraChatUtils.sendExitMessage(this);
        mRtcManager.leaveChannel();
        mRtmManager.leave(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The caller is told before the data is released. Release and reset are posted to
                // the main thread.
                callback.onSuccess(aVoid);
                // 释放频道数据并重置管理类
                mHandler.post(() -> {
                    mChannelData.release();
                    // The next instance() call builds a new manager. This object stays usable for
                    // anyone who still holds it.
                    instance = null;
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                callback.onFailure(errorInfo);
            }
        });
    }

    /**
     * 退出频道，不需在回调中释放
     */
    public void leaveChannel2() {
        // Everything happens synchronously and no result is reported. Both engine managers are
        // nulled, so any later method on this object that uses them throws NullPointerException.
        if (mSocketClient != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(this::socketDisConnect);
        }

        // 发送退出房间信息
        AgoraChatUtils.sendExitMessage(this);
        mRtcManager.leaveChannel();
        mRtmManager.leave2();

        mChannelData.release();
        instance = null;
        mRtcManager = null;
        mRtmManager = null;
    }

    /**
     * 加入观众
     *
     * @param toUid 用户id
     */
    public void toAudience(@Nullable String toUid, String nickname, String level) {
        // ret stays -1 unless toUid is the local user, so only your own role changes. The mic
        // message goes out only when setClientRole returns 0 and user info exists.
        int ret = -1;
        if (isMyself(toUid)) {
            ret = getRtcManager().setClientRole(2); // 观众
        }
        if (ret == 0 && mInfoEntity != null) {
            AgoraChatUtils.sendUpOrDownMicMessage(this, false, toUid, nickname, level);
        }
    }

    /**
     * 加入广播者
     *
     * @param toUid 用户id
     */
    public void toBroadcaster(@Nullable String toUid, String nickname, String level) {
        // With toUid "a" and local uid "b", ret stays -1. The failure is logged with -1 and no
        // message is sent.
        int ret = -1;
        if (isMyself(toUid)) {
            ret = getRtcManager().setClientRole(1); // 主播
        }
        Log.e(TAG, ret == 0 ? "上麦成功" : "上麦失败：" + ret);
        if (ret == 0 && mInfoEntity != null) {
            AgoraChatUtils.sendUpOrDownMicMessage(this, true, toUid, nickname, level);
        }
    }

    /**
     * 是否是主播
     */
    private boolean isAnchorMyself(String uid) {
        // Compares against mAnchorId, which only setRoomInfo sets.
        return TextUtils.equals(uid, mAnchorId);
    }

    /**
     * 是否是自己
     */
    private boolean isMyself(String uid) {
        return TextUtils.equals(uid, SPHelper.getUid());
    }

    /**
     * Many dispatch paths in processMessage and the socket listener call the listener without a
     * null check, so it should be set before joining.
     */
    public void setListener(ChatRoomEventListener listener) {
        mListener = listener;
    }

    /**
     * 设置房间主播信息
     *
     * @param anchorId       主播ID
     * @param anchorNickname 主播昵称
     * @param roomId         房间ID
     */
    public void setRoomInfo(String anchorId, String anchorNickname, String roomId, boolean isLive) {
        // joinChannel and switchChannel later overwrite the room id set here.
        mAnchorId = anchorId;
        mAnchorNickname = anchorNickname;
        mRoomId = roomId;
        this.isLive = isLive;
    }

    private ChatRoomEventListener mListener;

    /**
     * 静音
     */
    @Override
    public void muteMic(@Nullable String uid, boolean mute) {
        // The local audio stream is muted only for the local user. The mic state message is sent
        // whatever uid is given.
        if (isMyself(uid)) {
            getRtcManager().muteLocalAudioStream(mute);
        }
        AgoraChatUtils.sendMicStateMessage(this, uid);
    }

    /**
     * 切换频道
     *
     * @param token    token
     * @param channel  频道名
     * @param callback 回调
     */
    public void switchChannel(String token, String channel, String roomId, ResultCallback<Void> callback) {
        // Stores the callback, moves the socket to the new room, then leaves only the RTM channel.
        // On success it switches RTC, and the RTC join event then triggers rtmJoinChannel for the
        // new channel, which completes the callback.
        this.joinChannelCallback = callback;

        this.mRoomId = roomId;

        socketConnect(mRoomId);

        mRtmManager.leaveChannel(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mHandler.post(() -> {
                    Log.e(TAG, "onSuccess: switchChannel");
                    // Clearing isJoin first lets rtmJoinChannel join the new channel when RTC
                    // reports success.
                    isJoin = false;
                    mChannelData.release();
                    AgoraChatUtils.sendExitMessage(instance);
                    int ret = mRtcManager.switchChannel(token, channel);
                    if (ret != 0) {
                        Log.e(TAG, "onSuccess: switchChannel -> onFailure");
                        // A non-zero RTC switch result becomes ErrorInfo code 11. The RTM channel
                        // has already been left at this point.
                        callback.onFailure(new ErrorInfo(11, "切换频道失败"));
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                mHandler.post(() ->{
                    Log.e(TAG, "onFailure: switchChannel");
                    LogUtil.log("ErrorInfo => " + errorInfo.toString());
                    callback.onFailure(errorInfo);
                });
            }
        }, true);
    }

    @Override
    public synchronized int addMessage(MessageEntity message) {
        int index = mChannelData.addMessage(message);
        mHandler.post(() -> {
            if (mListener != null) mListener.onMessageAdded(index);
        });
        return index;
    }

    /**
     * Sends one notification for the whole batch, using whatever index ChannelData returns.
     */
    public int addAllMessage(List<MessageEntity> messageList) {
        int index = mChannelData.addAllMessage(messageList);
        mHandler.post(() -> {
            if (mListener != null) mListener.onMessageAdded(index);
        });
        return index;
    }

    public void sendLottery(InfoEntity infoEntity) {
        // Overwrites the sender fields on the caller's object with the local user and current
        // room. The message is sent without a local copy, because traverseBottlesLottery adds one
        // chat line per win and forwards special wins to the socket.
        infoEntity.setUserId(mInfoEntity.getUserId());
        infoEntity.setNickname(mInfoEntity.getNickname());
        infoEntity.setRoomId(mRoomId);
        infoEntity.setAvatar(mInfoEntity.getAvatar());
        final MessageEntity lotteryMessage = buildMessage("app_sendLottery", infoEntity);
        sendMessage(lotteryMessage, false);
        traverseBottlesLottery(lotteryMessage, true);
    }

    @Override
    public void sendMessage(MessageEntity text) {
        // The default sends over RTM and adds the local copy after the send succeeds.
        sendMessage(text, true);
    }

    @Override
    public void sendOrder(String userId, MessageEntity text, ResultCallback<Void> callback) {
        InfoEntity infoEntitie = text.getData().getInfoEntitie();
        // Sends only when the message's info entity is marked as anchor. Otherwise it returns
        // without ever calling the callback.
        if (!infoEntitie.isAnchor()) return;
        mRtmManager.sendMessageToPeer(userId, text.toJsonString(), callback);
    }

    /**
     * The local copy is added only after RTM confirms the send. Failures are only logged.
     */
    public synchronized void sendMessage(MessageEntity message, boolean addLocal) {
        mRtmManager.sendMessage(message.toJsonString(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (addLocal) addMessage(message);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e(TAG, errorInfo.getErrorDescription());
            }
        });
    }

    /**
     * Same as sendMessage, but delivered to one peer instead of the channel.
     */
    public synchronized void sendMessageToPeer(String userId, MessageEntity message, boolean addLocal) {
        mRtmManager.sendMessageToPeer(userId, message.toJsonString(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (addLocal) addMessage(message);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e(TAG, errorInfo.getErrorDescription());
            }
        });
    }

    /**
     * Takes raw JSON. On success, with addLocal true, the JSON is parsed back into a MessageEntity
     * for the local copy.
     */
    public synchronized void sendMessage2(String message, boolean addLocal) {
        mRtmManager.sendMessage(message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (addLocal) {
                    MessageEntity text = JsonUtil.parseJsonWithGson(message, MessageEntity.class);
                    addMessage(text);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e(TAG, errorInfo.getErrorDescription());
            }
        });
    }

    /**
     * Peer version of sendMessage2, with the same parse-back-on-success rule.
     */
    public synchronized void sendMessageToPeer2(String userId, String message, boolean addLocal) {
        mRtmManager.sendMessageToPeer(userId, message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (addLocal) {
                    MessageEntity text = JsonUtil.parseJsonWithGson(message, MessageEntity.class);
                    addMessage(text);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e(TAG, errorInfo.getErrorDescription());
            }
        });
    }

    /**
     * RTM回调的监听
     */
    private RtmManager.RtmEventListener mRtmListener = new RtmManager.RtmEventListener() {

        @Override
        public void onInitMembers(List<RtmChannelMember> members) {
            for (RtmChannelMember member : members) {
                new InfoEntity(member.getUserId());
            }
        }

        @Override
        public void onMemberJoined(String userId, Map<String, String> userInfo) {
            // Looks only at the "user_info" attribute that joinChannel publishes, builds an
            // entering entity from it, and stops at the first match.
            for (Map.Entry<String, String> entry : userInfo.entrySet()) {
                if (!"user_info".equals(entry.getKey())) {
                    continue;
                }

                InfoEntity infoEntity = InfoEntity.fromJsonString(entry.getValue());
                infoEntity.setIsEnterRoom(true);
                addMessage(buildMessage("app_userEnterOrLeave", infoEntity));
                // The listener gets index 0 here, not the index addMessage returned.
                if (mListener != null)
                    mHandler.post(() -> mListener.onEnterOrLeave(infoEntity, 0));

                break;
            }
        }

        @Override
        public void onMemberLeft(String userId) {
            // A leaving member only triggers a member list update. No chat line is added.
            if (mListener != null) mListener.onMemberListUpdated(userId);
        }

        @Override
        public void onChannelAttributesLoaded() {

        }

        @Override
        public void onChannelAttributesUpdated(Map<String, String> attributes) {
            // Only "anchor_id" is handled, and only by logging it. Other keys are ignored.
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                String key = entry.getKey();
                switch (key) {
                    case "anchor_id":
                        String uid = entry.getValue();
                        Log.i(TAG, String.format("onChannelAttributesUpdated %s %s", key, uid));
                        break;
                }
            }
        }

        @Override
        public void onMessageReceived(RtmMessage message) {

            processMessage(message);

        }
    };

    @Override
    public void processMessage(RtmMessage message) {

        // Parsing and dispatch run on the main thread. A message is dropped when the envelope or
        // its data reports isSuccess false.
        mHandler.post(() -> {
            LogUtil.log("cany1 rtmMessage" + message.getText());
            MessageEntity messageEntity = MessageEntity.fromJsonString(message.getText());

            if (!messageEntity.isSuccess()) return;

            String action = messageEntity.getService();

            if (!messageEntity.getData().isSuccess()) return;

            InfoEntity infoEntitie = messageEntity.getData().getInfoEntitie();
            // Actions not listed here are ignored.
            switch (action) {
                case "app_userEnterOrLeave":
                    // Only entries are shown. Leave notices are not added to the chat list.
                    if (infoEntitie.isEnterRoom()) {
                        mListener.onEnterOrLeave(infoEntitie, addMessage(messageEntity));
                    }
                    break;
                case "app_updateVotes":
                    mListener.updateVotes(infoEntitie);
                    break;
                case "app_sendGift":
                    mListener.sendGift(infoEntitie);

                    traverseGiftAccept(messageEntity);

                    break;
                case "app_sendBarrage":
                    mListener.sendBarrage(addMessage(messageEntity));
                    break;
                case "app_sendEmoji":
                    mListener.sendEmji(infoEntitie, addMessage(messageEntity));
                    break;
                case "app_buyGuard":
                    mListener.buyGuard(infoEntitie);
                    break;
                case "app_followAnchor":
                    mListener.followAnchor(infoEntitie);
                    break;
                case "app_sendLottery":
                    // allFace is false, so a received lottery is shown locally but not sent on to
                    // the socket.
                    traverseBottlesLottery(messageEntity, false);
                    break;
                case "app_turntable":
                    // 大转盘
                    addMessage(messageEntity);
                    //特殊礼物和全频道或通知
                    boolean special = infoEntitie.isFullChannelNotification() || infoEntitie.isSpecialDisplay();
                    if (special) {
                        String nickname = infoEntitie.getNickname();
                        String avatar = infoEntitie.getAvatar();
                        String turntableGiftName = infoEntitie.getTurntableGiftName();
                        String roomId = infoEntitie.getRoomId();
                        // Same parse as the socket path: a null or non-numeric giftcount throws
                        // NumberFormatException.
                        int count = Integer.parseInt(infoEntitie.getGiftcount());
                        mListener.sendLottery2(nickname, "大转盘", turntableGiftName, avatar, roomId, count);
                    }
                    break;
                // The role changes only when touid is the local user. Setting 1 corresponds to the
                // broadcaster role and 2 to the audience role. Every client adds the message and
                // notifies the listener.
                case "app_userUpOrDownMicro":
                    if (infoEntitie.isUpMic()) {
                        if (isMyself(infoEntitie.getTouid())) getRtcManager().setClientRole(1);
                    } else {
                        if (isMyself(infoEntitie.getTouid())) getRtcManager().setClientRole(2);
                    }
                    mListener.upOrDownMic(infoEntitie, addMessage(messageEntity));
                    break;
                case "app_userChangeSeat":
                    mListener.changeSeat();
                    break;
                case "app_userOpenOrCloseMicro":
                    // isOpenMic true unmutes and false mutes, but only on the targeted user's own
                    // device.
                    if (isMyself(infoEntitie.getTouid())) getRtcManager().muteLocalAudioStream(!infoEntitie.isOpenMic());
                    mListener.openOrCloseMic(infoEntitie);
                    break;
                case "app_anchorOpenOrCloseMicro": //主播开关他人麦
                    if (isMyself(infoEntitie.getTouid())) getRtcManager().muteLocalAudioStream(!infoEntitie.isOpenMic());
                    mListener.takeOtherOpenOrCloseMic(infoEntitie);
                    break;
                case "app_changeLive":
                    mListener.changeLive(infoEntitie);
                    break;
                case "app_setOrCancelRoomKey": //设置房间密码
                    mListener.setOrCancelRoomKey(infoEntitie);
                    break;
                case "app_systemNoti": //修改公告
                    mListener.modifyNotice(addMessage(messageEntity));
                    break;
                case "app_kickUser": //踢人
                    mListener.kickOut(infoEntitie, addMessage(messageEntity));
                    break;
                case "app_shutUpUser": //禁言
                    mListener.shutUp(infoEntitie, addMessage(messageEntity));
                    break;
                case "app_pullBlack": //加入黑名单
                    mListener.pullBlack(infoEntitie);
                    break;
                case "app_setOrCancelAdmin":
                    // Only the affected user adds this message and hears about it. Other clients
                    // ignore it entirely.
                    if (isMyself(infoEntitie.getTouid())) mListener.setOrCancelAdmin(infoEntitie, addMessage(messageEntity));
                    break;
                case "app_anchorOpenOrStopLive":
                    mListener.andhorOpenOrStopLive(infoEntitie);
                    break;
                case "app_openOrCloseSeat": //开关麦位
                    mListener.openOrCloseSeat(infoEntitie);
                    break;
                case "app_applyUpMicro": //申请上麦
                    mListener.onApplyUpMicro();
                    break;
                case "app_takePersonUserUpOrDownMicro": //抱人上下麦
                    if (infoEntitie.isUpMic()) {
                        if (isMyself(infoEntitie.getTouid())) getRtcManager().setClientRole(1);
                    } else {
                        if (isMyself(infoEntitie.getTouid())) getRtcManager().setClientRole(2);
                    }
                    mListener.takeOtherUpOrDownMic(infoEntitie);
                    break;
            }
        });
    }

    /**
     * 解析lottery信令的数据
     */
    private void traverseBottlesLottery(MessageEntity message, boolean allFace) {
        // Each non-null win becomes its own chat line. Special or full-channel wins also raise a
        // banner and are collected. For 3 wins with 1 special, this gives 3 chat lines, 1 banner
        // and, when allFace is true, one socket message holding that single win.
        InfoEntity infoEntitie = message.getData().getInfoEntitie();
        List<InfoEntity.WinGiftListBean> winGiftList = Utils.emptyIfNull(infoEntitie.getWinGiftList());
        int size = winGiftList.size();
        List<InfoEntity.WinGiftListBean> temp = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            InfoEntity.WinGiftListBean winGiftListBean = winGiftList.get(i);
            if (winGiftListBean == null) continue;
            //添加公屏的文字消息
            buildBottlesLotteryBarrage(message, infoEntitie, winGiftListBean);
            //特殊礼物和全频道或通知
            boolean special = winGiftListBean.isFullChannelNotification() || winGiftListBean.isSpecialDisplay();
            if (special) {
                String nickname = infoEntitie.getNickname();
                String bottleDetailName = winGiftListBean.getBottleType();
                String giftDetailName = winGiftListBean.getName();
                String avatar = infoEntitie.getAvatar();
                String roomId = infoEntitie.getRoomId();
                int count = winGiftListBean.getCount();
                mListener.sendLottery2(nickname, bottleDetailName, giftDetailName, avatar, roomId, count);
                temp.add(winGiftListBean);
            }
        }
        if (allFace && temp.size() > 0) {
            // 发送消息到socket
            InfoEntity infoEntity = new InfoEntity();
            infoEntity.setUserId(infoEntitie.getUserId());
            infoEntity.setNickname(infoEntitie.getNickname());
            infoEntity.setLevel(infoEntitie.getLevel());
            infoEntity.setRoomId(mRoomId);
            infoEntity.setWinGiftList(temp);
            infoEntity.setAvatar(infoEntitie.getAvatar());
            SocketChatUtils.sendLotteryMessage(mSocketClient, buildMessage(message.getService(), infoEntity));
        }
    }

    /**
     * 瓶子抽奖的弹幕
     */
    private void buildBottlesLotteryBarrage(MessageEntity message, InfoEntity infoEntity, InfoEntity.WinGiftListBean winGiftListBean) {
        // Wraps one win per snapshot so each win becomes a separate chat line. The room id and
        // avatar are not copied.
        List<InfoEntity.WinGiftListBean> winGiftList = new ArrayList<>();
        winGiftList.add(0, winGiftListBean);
        InfoEntity snapEntity = new InfoEntity();
        snapEntity.setUserId(infoEntity.getUserId());
        snapEntity.setNickname(infoEntity.getNickname());
        snapEntity.setLevel(infoEntity.getLevel());
        snapEntity.setWinGiftList(winGiftList);
        addMessage(buildMessage(message.getService(), snapEntity));
    }

    /**
     * Wraps the entity in a DataBean and tags it with the service name. The dispatch code switches
     * on that name.
     */
    private MessageEntity buildMessage(String action, InfoEntity entity) {
        MessageEntity.DataBean dataBean = new MessageEntity.DataBean(entity);
        return new MessageEntity(dataBean, action);
    }

    /**
     * 礼物消息加入公屏
     */
    private void traverseGiftAccept(MessageEntity message) {
        InfoEntity infoEntitie = message.getData().getInfoEntitie();
        Utils.emptyIfNull(infoEntitie.getAcceptUsersList()).size();
        // Adds the gift to the chat list under the same service name it arrived with.
        addMessage(buildMessage(message.getService(), infoEntitie));
    }

    /**
     * Sends over RTM without a local copy, then adds the chat line right away through
     * traverseGiftAccept without waiting for the send. The socket broadcast happens only when at
     * least one gift is special or full-channel.
     */
    public synchronized void sendGift(InfoEntity infoEntity) {
        final MessageEntity giftMessage = buildMessage("app_sendGift", infoEntity);
        sendMessage(giftMessage, false);
        List<InfoEntity.GiftInfoBean> giftInfo = infoEntity.getGiftInfo();
        boolean found = false;
        for (int i = 0; i < giftInfo.size(); i++) {
            if (giftInfo.get(i).isFullChannelNotification() || giftInfo.get(i).isSpecialDisplay()) {
                found = true;
                break;
            }
        }
        if (found) {
            SocketManager.getInstance().sendGift(giftMessage);
        }
        traverseGiftAccept(giftMessage);
    }

    public void socketDisConnect() {
        Log.e(TAG, "socketDisConnect: 离开房间");
        // Needs mSocketClient to be set. The leave methods check it before posting this call.
        mSocketClient.leaveRoom();
    }
}

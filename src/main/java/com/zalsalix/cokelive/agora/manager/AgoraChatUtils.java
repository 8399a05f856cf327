/*
 * Builds and sends a live room's chat control messages, one static method per action such as
 * barrage, emoji, kick, mute, mic changes, room lock, admin and seat changes. Each method returns
 * silently when the ChatRoomManager is null; otherwise it fills a fresh SocketSendBean with five
 * identity fields of the current user read from SPHelper, adds the fields for that action, wraps
 * them with create under a service name and passes the JSON text to the manager. Most go through
 * sendMessage2; the two methods where the anchor acts on another user use sendMessageToPeer2
 * addressed to touid, and a turntable result may also go out over the socket client.
 */
package com.zalsalix.cokelive.agora.manager;

import android.text.TextUtils;

import com.zalsalix.cokelive.agora.entity.SocketSendBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.socket.SocketChatUtils;

import org.json.JSONObject;

public class AgoraChatUtils {

    /**
     * Keys written into the info entry. UID, NICK, LEVEL, LIANG and NEWIMG carry the sender's own
     * profile from SPHelper and are added by every sender here.
     */
    private static final String UID = "user_id";
    private static final String NICK = "user_nicename";
    private static final String USER_TYPE = "user_auth";
    private static final String SEX = "sex";
    private static final String TOKEN = "token";
    private static final String LEVEL = "level";
    private static final String LIANG = "liangname";
    private static final String NEWIMG = "isnew";
    private static final String ROOM_ID = "room_id";
    private static final String ANCHOR_ID = "anchor_id";
    /**
     * TO_UID, TO_NICK and TO_LEVEL describe the target user of an action, not the sender.
     */
    private static final String TO_UID = "touid";
    private static final String TO_NICK = "tonickname";
    private static final String TO_LEVEL = "tolevel";
    private static final String SITE_ID = "site_id";

    /**
     * 发表、推送弹幕 app_sendBarrage
     *
     * @param manager
     * @param text
     */
    public static void sendBarrageMessage(ChatRoomManager manager, String text) {
        // A null manager drops the message with no error or log, so the caller gets no sign that
        // nothing was sent; every sender below does the same.
        if (manager == null) {
            return;
        }
        // A null text leaves the barrage key out of the entry, because JSONObject.put removes null
        // values.
        JSONObject barrage = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param("barrage", text).create("app_sendBarrage");
        // The boolean passed to sendMessage2 differs by action: true here and for emoji,
        // turntable, kick, mute, mic up or down, follow and notice, false for the rest. Its effect
        // is decided in ChatRoomManager.
        manager.sendMessage2(barrage.toString(), true);
    }

    /**
     * 发表、推送表情包 app_sendEmoji
     *
     * @param siteId
     * @param emojiName
     * @param fileName
     * @param icon
     * @param swf
     */
    public static void sendEmojiMessage(ChatRoomManager manager, String siteId, String emojiName, String fileName, String icon, String swf) {
        if (manager == null) {
            return;
        }
        // Argument names differ from the keys sent: emojiName goes out as emoji_id and fileName as
        // swfname; the literal "site_id" equals SITE_ID.
        JSONObject msgData = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param("site_id", siteId)
                .param("emoji_id", emojiName)
                .param("swfname", fileName)
                .param("emoji_icon", icon)
                .param("swf", swf)
                .create("app_sendEmoji");
        manager.sendMessage2(msgData.toString(), true);
    }

    /**
     * 送礼
     */
    public static void sendGiftMessage() {

    }

    /**
     * 漂流瓶
     */
    public static void sengBottleLotteryMessage() {

    }

    /**
     * 转盘抽奖 app_turntable
     * show_type 为 2 时再通过 socket 发送全平台消息 app_allChannelTurntable
     *
     * @param manager
     * @param name
     * @param prize
     * @param type
     * @param tip
     * @param roomLevel
     * @param roomId
     */
    public static void sendTurntableLotteryMessage(ChatRoomManager manager, String name, String prize, String type, String tip, String roomLevel,String roomId) {
        if (manager == null) {
            return;
        }
        // The bean is kept, not wrapped at once, so the same fields can feed the socket copy
        // below. Keys do not follow the parameter names: name is sent as giftname, prize as
        // needcoin, type as giftcount, tip as show_type and roomLevel as is_raffle_inform.
        SocketSendBean local = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param("giftname", name)
                .param("needcoin",prize)
                .param("giftcount",type)
                .param("show_type",tip)
                .param("is_raffle_inform",roomLevel)
                .param(ROOM_ID,roomId);
        manager.sendMessage2(local.create("app_turntable").toString(), true);

        // Without a socket client the Agora message above has still gone out; only the all-channel
        // copy is skipped.
        if (manager.getSocketClient() == null) {
            return;
        }

        // Only show_type "2" sends the app_allChannelTurntable copy over the socket;
        // TextUtils.equals treats a null tip as unequal, so null skips it.
        if (TextUtils.equals("2",tip)){
            SocketChatUtils.sendMessage(manager.getSocketClient(), local.create("app_allChannelTurntable").toString());
        }


    }

    /**
     * 踢人
     *
     * @param manager
     * @param toUid
     * @param tonickname
     */
    public static void sendKickOutMessage(ChatRoomManager manager, String toUid, String tonickname) {
        if (manager == null) {
            return;
        }
        // Only touid and tonickname identify the target; no ROOM_ID is added.
        JSONObject kickUser = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(TO_UID, toUid)
                .param(TO_NICK, tonickname).create("app_kickUser");
        manager.sendMessage2(kickUser.toString(), true);
    }

    /**
     * 禁言
     *
     * @param manager
     * @param toUid
     * @param tonickname
     * @param isShutup 0 非禁言 1禁言
     */
    public static void sendShutUpMessage(ChatRoomManager manager, String toUid, String tonickname, boolean isShutup) {
        if (manager == null) {
            return;
        }
        // The mute flag is a string, "1" to mute and "0" to unmute, not a JSON boolean.
        JSONObject shutUpUser = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(TO_UID, toUid)
                .param(TO_NICK, tonickname)
                .param("isShutUp", isShutup ? "1" : "0")
                .create("app_shutUpUser");
        manager.sendMessage2(shutUpUser.toString(), true);

    }

    /**
     * 设置上下麦 app_userUpOrDownMicro
     *
     * @param manager
     * @param isUpMic
     * @param touid
     * @param toNickname
     * @param tolevel
     */
    public static void sendUpOrDownMicMessage(ChatRoomManager manager, boolean isUpMic, String touid, String toNickname, String tolevel) {
        if (manager == null) {
            return;
        }
        // isUpMicro is "1" for going up and "0" for going down; TO_LEVEL adds the target's level
        // next to touid and tonickname.
        SocketSendBean socketSendBuilder = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(TO_UID, touid)
                .param(TO_NICK, toNickname)
                .param(TO_LEVEL, tolevel)
                .param("isUpMicro", isUpMic ? "1" : "0");
        JSONObject socketSend = socketSendBuilder.create("app_userUpOrDownMicro");
        manager.sendMessage2(socketSend.toString(), true);

    }

    /**
     * 主播安排他人上下麦 app_takePersonUserUpOrDownMicro 点对点
     *
     * @param manager
     * @param isUpMic
     * @param touid
     * @param toNickname
     * @param tolevel
     */
    public static void sendTakeOtherUpOrDownMicMessage(ChatRoomManager manager, boolean isUpMic, String touid, String toNickname, String tolevel) {
        if (manager == null) {
            return;
        }
        // Same fields as sendUpOrDownMicMessage, but under a different service name and with a
        // different recipient.
        JSONObject socketSend = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(TO_UID, touid)
                .param(TO_NICK, toNickname)
                .param(TO_LEVEL, tolevel)
                .param("isUpMicro", isUpMic ? "1" : "0")
                .create("app_takePersonUserUpOrDownMicro");
        // Sent to touid alone through sendMessageToPeer2, not to the whole room.
        manager.sendMessageToPeer2(touid, socketSend.toString(), false);
    }

    /**
     * 开启麦克风 app_userOpenOrCloseMicro 广播
     *
     * @param manager
     * @param touid
     */
    public static void sendMicStateMessage(ChatRoomManager manager, String touid) {
        if (manager == null) {
            return;
        }
        // No on or off value is included; only touid is added to the identity fields.
        JSONObject socketSend = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(TO_UID, touid)
                .create("app_userOpenOrCloseMicro");
        manager.sendMessage2(socketSend.toString(), false);
    }

    /**
     * 主播开关麦  点对点
     *
     * @param manager
     * @param touid
     * @param toSeatid 要操作的麦位
     */
    public static void sendTakeOtherMicStateMessage(ChatRoomManager manager, String touid, String toSeatid, String roomId) {
        if (manager == null) {
            return;
        }
        // No on or off value is sent; toseatid selects the seat whose mic is toggled, and the
        // message goes to touid alone.
        JSONObject socketSend = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(TO_UID, touid)//用户id
                .param(ROOM_ID, roomId)//房间id
                .param("toseatid", toSeatid)//麦位坐标
                .create("app_anchorOpenOrCloseMicro");

        manager.sendMessageToPeer2(touid, socketSend.toString(), false);
    }

    /**
     * 开锁/上锁
     *
     * @param isLock
     */
    public static void sendLockAndUnlockInTheLiveRoomMessage(ChatRoomManager manager, boolean isLock) {
        if (manager == null) {
            return;
        }
        // isLock is "1" to lock the room and "0" to unlock it.
        JSONObject socketSend = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param("isLock", isLock ? "1" : "0")
                .create("app_setOrCancelRoomKey");
        manager.sendMessage2(socketSend.toString(), false);
    }

    /**
     * 订阅主播
     */
    public static void sendFollowAnchorMessage(ChatRoomManager manager) {
        if (manager == null) {
            return;
        }
        // The followed anchor is not named; only the sender's identity fields are sent.
        JSONObject follow = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .create("app_followAnchor");
        manager.sendMessage2(follow.toString(), true);
    }

    /**
     * 设置和取消房管  广播
     *
     * @param manager
     * @param touid
     * @param tonickname
     * @param isSetAdmin 1设置 2取消
     */
    public static void sendSetOrCancelAdminMessage(ChatRoomManager manager, String touid, String tonickname, boolean isSetAdmin) {
        if (manager == null) {
            return;
        }
        // Cancel is encoded as "2", unlike the other flags in this class, which use "0" for the
        // off state.
        JSONObject setOrCancelAdmin = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(TO_UID, touid)
                .param(TO_NICK, tonickname)
                .param("isSetAdmin", isSetAdmin ? "1" : "2")
                .create("app_setOrCancelAdmin");
        manager.sendMessage2(setOrCancelAdmin.toString(), false);
    }

    /**
     * 申请上麦 广播
     *
     */
    public static void sendApplyUpMicMessage(ChatRoomManager manager, String anchorId, String siteId) {
        if (manager == null) {
            return;
        }
        // anchor_id and site_id are passed through as given, with no check for null or empty.
        JSONObject socketSend = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(ANCHOR_ID,anchorId)
                .param(SITE_ID,siteId)
                .create("app_applyUpMicro");
        manager.sendMessage2(socketSend.toString(), false);
    }

    /**
     * 离开房间 广播
     */
    public static void sendExitMessage(ChatRoomManager manager) {
        if (manager == null) {
            return;
        }
        // Leaving is sent as app_userEnterOrLeave with isEnterRoom "0"; this class has no matching
        // sender for entering.
        JSONObject socketSend = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param("isEnterRoom", "0")
                .create("app_userEnterOrLeave");
        manager.sendMessage2(socketSend.toString(), false);
    }

    /**
     * 修改房间信息   广播
     */
    public static void sendModifyRoomInfoMessage(ChatRoomManager manager) {
        if (manager == null) {
            return;
        }
        // No changed values are carried; the message holds only the identity fields and the
        // service name app_changeLive.
        JSONObject socketMessage = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .create("app_changeLive");
        manager.sendMessage2(socketMessage.toString(), false);
    }

    /**
     * 开启或关闭麦位   广播
     *
     * @param manager
     * @param siteId
     * @param siteType
     */
    public static void sendSeatStateChangeMessage(ChatRoomManager manager, String siteId, String siteType) {
        if (manager == null) {
            return;
        }
        // siteType is sent unchanged as site_type beside the seat id.
        JSONObject socketSendMessage = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(SITE_ID,siteId)
                .param("site_type",siteType)
                .create("app_openOrCloseSeat");
        manager.sendMessage2(socketSendMessage.toString(), false);

    }

    /**
     * 修改公告  广播
     */
    public static void sendModifyNoticeMessage(ChatRoomManager manager, String notice) {
        if (manager == null) {
            return;
        }
        // The new notice text goes under "notice" in a message with the service name
        // app_systemNoti.
        JSONObject socketSend = new SocketSendBean()
                .param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param("notice", notice)
                .create("app_systemNoti");
        manager.sendMessage2(socketSend.toString(), true);
    }

    /**
     * 更新心动值 广播
     */
    public static void sendUpdateVotesMessage(ChatRoomManager manager) {
        if (manager == null) {
            return;
        }
        // Carries only the identity fields; no vote count is included.
        JSONObject socketSend = new SocketSendBean().param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .create("app_updateVotes");
        manager.sendMessage2(socketSend.toString(), false);
    }

    /**
     * 拉黑 广播
     *
     * @param manager
     * @param toUid
     * @param touserName
     */
    public static void sendPullBlackMessage(ChatRoomManager manager, String toUid, String touserName) {
        if (manager == null) {
            return;
        }
        // The blocked user is given by touid and tonickname, and the message goes to the whole
        // room with the false flag.
        JSONObject socketSendMessage = new SocketSendBean().param(UID, SPHelper.getUid())
                .param(NICK, SPHelper.getNickname())
                .param(LEVEL, SPHelper.getLevel())
                .param(LIANG, SPHelper.getLiang())
                .param(NEWIMG, SPHelper.getIsNew())
                .param(TO_UID, toUid)
                .param(TO_NICK, touserName).create("app_pullBlack");
        manager.sendMessage2(socketSendMessage.toString(), false);
    }
}

/*
 * Forwards each IUserStrategy callback to the shared PChatRoom presenter, adding the room id given
 * at construction. Several callbacks use the same presenter call and differ only in a fixed code
 * string. Some callbacks open a dialog instead. The manager dialog receives this strategy, so the
 * choices made in it come back here. The context must be an AppCompatActivity, because dialogs are
 * shown on its support fragment manager.
 */
package com.zalsalix.cokelive.view.activity.live.holder;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.MgrButtonEntity;
import com.zalsalix.cokelive.presenter.PChatRoom;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.ManagerDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

public class AdminStrategy implements IUserStrategy {

    private Context context;
    private PChatRoom chatRoom;
    /**
     * Fixed at construction. Most calls act on this room, including some that also take a room id
     * argument.
     */
    private String roomId;
    private String userId;

    public AdminStrategy(Context context, PChatRoom chatRoom, String roomId, String userId) {
        this.context = context;
        this.chatRoom = chatRoom;
        this.roomId = roomId;
        this.userId = userId;
    }

    @Override
    public void showError(String content) {
        // Makes the same presenter call as resetState(String), but with code "2" instead of "1".
        // Callback names do not match the actions taken, so go by the call, not the name.
        chatRoom.shutUp(roomId, content, "2");
    }

    @Override
    public void showTips(String content) {
        // One of four getSeatStatus callers in this class, told apart only by the last argument:
        // onRoomNotice sends "1", showMenu(String) "2", showTips "3" and onUserMuted "4".
        chatRoom.getSeatStatus(content, roomId, "3");
    }

    @Override
    public void unlockRoom() {
        chatRoom.cancelMusic(roomId);
    }

    @Override
    public void dismissDialog() {
        //退出房间
        chatRoom.exitRoom(roomId, (EnterRoomBean) null);
    }

    @Override
    public void onUserMuted(String content) {
        chatRoom.getSeatStatus(content, roomId, "4");
    }

    @Override
    public void sendMessage(String content, String userId) {
        // Does the same as showMenu(String, String): both forward to topMic with the room field
        // first.
        chatRoom.topMic(roomId, content, userId);
    }

    @Override
    public void showUserInfo(String micId) {
        //踢人
        chatRoom.kickOut(roomId, micId);
    }

    /**
     * A no-op for this class, whereas the anchor version calls setAdmin here.
     */
    @Override
    public void showButtons(String userId) {
    }

    @Override
    public void sendMessage() {
    }

    @Override
    public void resetState(String content, String position) {
        //下麦
        chatRoom.downMic(roomId, content, position);
    }

    @Override
    public void setRoomPassword(String element) {
        chatRoom.sendRoomMessage(roomId, element);
    }

    @Override
    public void onUserKicked(String roomId) {
        // The confirm button calls checkRoomExists. The roomId argument is not used, and the cast
        // fails if context is not an AppCompatActivity.
        TipsDialog.newInstance().setContent("确定回到自己房间吗？")
                .setOnConfirmCallback(() -> {
                    //加入自己的房间
                    chatRoom.checkRoomExists();
                }).showDialog(((AppCompatActivity) context).getSupportFragmentManager());
    }

    @Override
    public void onUserBanned(String nickName) {
        //抱上麦
        chatRoom.setMic(roomId, nickName);
    }

    @Override
    public void onUserSilenced(String tag) {
        //关注
        chatRoom.followUser(roomId, tag);
    }

    @Override
    public void showMenu(String content, String userId) {
        chatRoom.topMic(roomId, content, userId);
    }

    @Override
    public void onNoticeReceived(String roomId) {
        chatRoom.setAttention(roomId);
    }

    @Override
    public void showMenu() {
    }

    @Override
    public void onRoomNotice(String content) {
        chatRoom.getSeatStatus(content, roomId, "1");
    }

    @Override
    public void showButtons(String userId, String roomId) {
        // The parameter roomId hides the field: the argument is passed second and the stored room
        // id third.
        chatRoom.sendEmoticon(userId, roomId, this.roomId);
    }

    @Override
    public void dismissDialog(String userId) {
        //查资料
        chatRoom.getUserPopInfo(userId, roomId);
    }

    @Override
    public void sendMessage(String roomId) {
        // Same pattern as above: the argument goes first and the stored room id second.
        chatRoom.getLaheInfo(roomId, this.roomId);
    }

    @Override
    public void resetState(String position) {
        chatRoom.shutUp(roomId, position, "1");
    }

    @Override
    public void clearMessages() {
        //礼物动画
        chatRoom.getGiftEffects();
    }

    @Override
    public void showMenu(String nickname) {
        chatRoom.getSeatStatus(nickname, roomId, "2");
    }

    @Override
    public void showButtons(String name, String accountId, String action, String iconUrl) {
        chatRoom.getInfo2(name, accountId, action, iconUrl, roomId);
    }

    @Override
    public void resetState() {
        chatRoom.requestNotice(roomId);
    }

    /**
     * The roomId parameter becomes the dialog's target user, not a room, and the stored userId
     * becomes the owner. setStrategy(this) lets the dialog call back into this class.
     */
    @Override
    public void showButtons(String roomId, String messageAttrId, MgrButtonEntity entity) {
        //点击房管
        ManagerDialog.newInstance()
                .setTargetUserId(roomId)
                .setOwnerId(userId)
                .setEntity(entity)
                .setMicPosition(messageAttrId)
                .setStrategy(this)
                .showDialog(((AppCompatActivity) context).getSupportFragmentManager());
    }

    @Override
    public void reportRoom(String roomId) {
        // The roomId argument is ignored; the report screen opens from context alone.
        LiveRoomActivity.openReport(context);
    }
}

/*
 * Forwards IUserStrategy callbacks to the shared PChatRoom presenter for the room given at
 * construction, much as the admin version does, but with some differences. It calls setAdmin and
 * opens the admins and notice screens. When the affected user is the stored userId, it sends "0"
 * in place of the position or account argument. Before it navigates to another screen, it sets two
 * static flags on LiveRoomActivity. Dialogs need the context to be an AppCompatActivity.
 */
package com.zalsalix.cokelive.view.activity.live.holder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.MgrButtonEntity;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.presenter.PChatRoom;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.ManagerDialog;
import com.zalsalix.cokelive.view.dialog.NoticeDialog;

public class AnchorStrategy implements IUserStrategy {

    private Context context;
    private PChatRoom chatRoom;
    private String roomId;
    /**
     * Compared with incoming ids to detect actions on the stored user, and passed to the manager
     * dialog as its owner.
     */
    private String userId;

    public AnchorStrategy(Context context, PChatRoom chatRoom, String roomId, String userId) {
        this.context = context;
        this.chatRoom = chatRoom;
        this.roomId = roomId;
        this.userId = userId;
    }

    @Override
    public void showError(String content) {
        chatRoom.shutUp(roomId, content, "2");
    }

    @Override
    public void showTips(String content) {
        chatRoom.getSeatStatus(content, roomId, "3");
    }

    @Override
    public void showButtons(String userId) {
        //设置房管
        chatRoom.setAdmin(userId, roomId);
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
        chatRoom.topMic(roomId, content, userId);
    }

    @Override
    public void showUserInfo(String micId) {
        //踢人
        chatRoom.kickOut(roomId, micId);
    }

    @Override
    public void resetState(String content, String position) {
        // When the target is the stored user, position is forced to "0". For example, a call with
        // userId and "3" sends downMic(room, userId, "0").
        if (isCurrentUser(content)) {
            position = "0";
        }
        //下麦
        chatRoom.downMic(roomId, content, position);
    }

    @Override
    public void setRoomPassword(String element) {
        chatRoom.sendRoomMessage(roomId, element);
    }

    @Override
    public void onUserKicked(String roomId) {
        // Both static flags are set before openLiveRoomInfo opens the next screen. sendMessage()
        // does the same before it calls openAdmins.
        LiveRoomActivity.awaitingOverlayPermission = true;
        LiveRoomActivity.isFloatingActive = false;
        ActivityHelper.getInstance().openLiveRoomInfo(context, roomId);

    }

    @Override
    public void onUserBanned(String nickName) {
        // Always sends "0"; the nickName argument is ignored.
        chatRoom.setMic(roomId, "0");
    }


    @Override
    public void showMenu(String nickname, String accountId) {
        // Same substitution as resetState: if the nickname matches userId, account "0" is sent to
        // topMic.
        if (isCurrentUser(nickname)) {
            accountId = "0";
        }
        chatRoom.topMic(roomId, nickname, accountId);
    }

    @Override
    public void onUserSilenced(String tag) {
        //关注
        chatRoom.followUser(roomId, tag);
    }


    @Override
    public void onNoticeReceived(String roomId) {
        chatRoom.setAttention(roomId);
    }

    @Override
    public void showMenu() {
        //发布公告
        NoticeDialog.newInstance()
                .setContent(roomId)
                .showDialog(((AppCompatActivity) context).getSupportFragmentManager());
    }


    @Override
    public void onRoomNotice(String content) {
        chatRoom.getSeatStatus(content, roomId, "1");
    }

    @Override
    public void unlockRoom() {
        chatRoom.cancelMusic(roomId);
    }

    @Override
    public void showButtons(String userId, String roomId) {
        // Sends "0" where the roomId argument would go; that argument is ignored here.
        chatRoom.sendEmoticon(userId, "0", this.roomId);
    }

    @Override
    public void dismissDialog(String userId) {
        chatRoom.getUserPopInfo(userId, roomId);
    }

    @Override
    public void sendMessage(String targetId) {
        chatRoom.getLaheInfo(targetId, roomId);
    }

    @Override
    public void sendMessage() {
        //设置房管
        LiveRoomActivity.awaitingOverlayPermission = true;
        LiveRoomActivity.isFloatingActive = false;
        ActivityHelper.getInstance().openAdmins(context, roomId);
    }

    @Override
    public void resetState(String position) {
        chatRoom.shutUp(roomId, position, "1");
    }

    @Override
    public void clearMessages() {
        //礼物
        chatRoom.getGiftEffects();
    }

    @Override
    public void showMenu(String nickname) {
        chatRoom.getSeatStatus(nickname, roomId, "2");
    }

    @Override
    public void showButtons(String name, String accountId, String action,
                            String iconUrl) {
        chatRoom.getInfo2(name, accountId, action, iconUrl, roomId);
    }

    @Override
    public void resetState() {
        chatRoom.requestNotice(roomId);
    }

    @Override
    public void showButtons(String roomId, String messageAttrId, MgrButtonEntity entity) {
        ManagerDialog.newInstance()
                .setTargetUserId(roomId)
                .setOwnerId(userId)
                .setEntity(entity)
                .setMicPosition(messageAttrId)
                .setStrategy(this)
                .showDialog(((AppCompatActivity) context).getSupportFragmentManager());
    }

    private boolean isCurrentUser(@Nullable String nickName) {
        // TextUtils.equals handles null: two nulls count as equal, so a null argument matches when
        // userId is also null.
        return TextUtils.equals(nickName, userId);
    }

    @Override
    public void reportRoom(String roomId) {
        LiveRoomActivity.openReport(context);
    }
}

/*
 * Forwards a smaller set of IUserStrategy callbacks to the shared PChatRoom presenter for the room
 * given at construction. Most management callbacks in this class are empty no-ops. topMic and
 * downMic are sent only when the id or position argument is non-empty. The userId constructor
 * argument is not kept. Dialogs need the context to be an AppCompatActivity.
 */
package com.zalsalix.cokelive.view.activity.live.holder;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.MgrButtonEntity;
import com.zalsalix.cokelive.presenter.PChatRoom;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

public class GeneralStrategy implements IUserStrategy {

    private Context context;
    private PChatRoom chatRoom;
    private String roomId;

    /**
     * Accepts userId like the other strategies do but discards it, so nothing in this class can
     * compare an id against the current user.
     */
    public GeneralStrategy(Context context, PChatRoom chatRoom, String roomId, String userId) {
        this.context = context;
        this.chatRoom = chatRoom;
        this.roomId = roomId;
    }

    /**
     * An empty body like this one makes the callback do nothing for this class.
     */
    @Override
    public void showError(String content) {

    }

    @Override
    public void showTips(String content) {

    }

    @Override
    public void unlockRoom() {

    }

    @Override
    public void showButtons(String userId) {

    }

    @Override
    public void dismissDialog() {
        //退出房间
        chatRoom.exitRoom(roomId, (EnterRoomBean) null);
    }

    @Override
    public void onUserMuted(String content) {

    }

    @Override
    public void sendMessage(String content, String userId) {

    }

    @Override
    public void showMenu(String content, String userId) {
        // A null or empty userId skips the call entirely; the admin and anchor versions have no
        // such check.
        if (TextUtils.isEmpty(userId)) return;
        chatRoom.topMic(roomId, content, userId);
    }

    @Override
    public void sendMessage() {

    }

    @Override
    public void showUserInfo(String micId) {

    }

    @Override
    public void resetState(String content, String position) {
        // The same guard on position: if it is null or empty, no downMic request is sent.
        if (TextUtils.isEmpty(position)) return;
        chatRoom.downMic(roomId, content, position);
    }

    @Override
    public void setRoomPassword(String element) {

    }

    @Override
    public void onUserKicked(String roomId) {
        // The confirm button calls checkRoomExists. The roomId argument is unused.
        TipsDialog.newInstance().setContent("确定回到自己房间吗？")
                .setOnConfirmCallback(() -> {
                    //加入自己的房间
                    chatRoom.checkRoomExists();
                }).showDialog(((AppCompatActivity) context).getSupportFragmentManager());

    }

    @Override
    public void onUserBanned(String nickName) {
        // Passes nickName through as the second value, as the admin version does.
        chatRoom.setMic(roomId, nickName);
    }

    @Override
    public void onUserSilenced(String tag) {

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

    }

    @Override
    public void showButtons(String userId, String roomId) {
        chatRoom.sendEmoticon(userId, roomId, this.roomId);
    }

    @Override
    public void dismissDialog(String userId) {
        chatRoom.getUserPopInfo(userId, roomId);
    }

    @Override
    public void sendMessage(String roomId) {
        chatRoom.getLaheInfo(roomId, this.roomId);
    }

    @Override
    public void resetState(String position) {

    }

    @Override
    public void clearMessages() {
        chatRoom.getGiftEffects();
    }

    @Override
    public void showMenu(String nickname) {

    }

    @Override
    public void showButtons(String name, String accountId, String action, String iconUrl) {
        chatRoom.getInfo2(name, accountId, action, iconUrl, roomId);
    }

    @Override
    public void resetState() {

    }

    /**
     * No manager dialog opens for this class.
     */
    @Override
    public void showButtons(String roomId, String messageAttrId, MgrButtonEntity entity) {
    }

    @Override
    public void reportRoom(String roomId) {
        // roomId is ignored; only context is needed.
        LiveRoomActivity.openReport(context);
    }
}

/*
 * Declares what a user-role strategy for the live room holder must provide: menus and buttons,
 * dialog dismissal, tips and errors, messages, state resets, room password, reports and notices,
 * and handling of a user being banned, kicked, silenced or muted. Most operations are overloads
 * that add trailing String arguments, and the interface fixes only their signatures.
 */
package com.zalsalix.cokelive.view.activity.live.holder;

import com.zalsalix.cokelive.entity.MgrButtonEntity;

public interface IUserStrategy {
    void showMenu();

    void showMenu(String number);

    void showMenu(String number, String nobody);

    void unlockRoom();

    void showButtons(String number);

    void showButtons(String number, String owner);

    /**
     * The only overload that takes a MgrButtonEntity as well as strings.
     */
    void showButtons(String number, String owner, MgrButtonEntity buttonEntity);

    void showButtons(String number, String adId, String owner, String from);

    void dismissDialog();

    void dismissDialog(String number);

    void showTips(String tips);

    void showError(String tips);

    void showUserInfo(String phone);

    void sendMessage();

    void sendMessage(String ADID);

    void sendMessage(String ADID, String number);

    void resetState();

    void resetState(String number);

    void resetState(String number, String du);

    void clearMessages();

    void setRoomPassword(String ee);

    void reportRoom(String roomId);

    void onNoticeReceived(String en);

    void onRoomNotice(String ee);

    void onUserBanned(String number);

    void onUserKicked(String number);

    void onUserSilenced(String number);

    void onUserMuted(String nukermber);
}

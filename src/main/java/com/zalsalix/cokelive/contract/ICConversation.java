/*
 * Pairs a view with callbacks for a room entry, an unread count, a raw ResponseBean, online users,
 * system messages and a refresh signal with a presenter that loads messages, online users and the
 * unread count.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.ChatOnlineBean;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SysMsgBean;
import com.zalsalix.cokelive.entity.square.UnreadNumBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;

public interface ICConversation {

  interface View extends BaseView {
    void showConversationEnterRoom(EnterRoomBean enterRoomBean);

    void showUnreadNum(UnreadNumBean unreadNumBean);

    void showResponse(ResponseBean responseBean);

    void showOnlineUsers(ChatOnlineBean[] onlineUserBeans);

    void showSysMessages(SysMsgBean[] sysMsgBeans);

    void refreshDone();
  }

  interface Presenter extends IPresenter<View> {
    /**
     * The only presenter call with a number; the int pno is passed as is, with no range fixed
     * here.
     */
    void loadSysMessages(int pno);

    void loadOnlineUsers();

    void loadUnreadNum();
  }
}

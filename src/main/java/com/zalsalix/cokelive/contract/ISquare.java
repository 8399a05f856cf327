/*
 * Square feed contract. The presenter loads lists by account and type, acts on items, follows
 * users, loads profiles and enters rooms. The view shows lists, refreshed lists, errors and
 * messages, along with the beans each action returns.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.net.entity.ResponseBean;

public interface ISquare {

    interface View extends BaseView {

        void showSquareList(SquareListEntity[] data);

        void showSquareRefresh(SquareListEntity[] data);

        void showSquareError(String text);

        void showSquareMessage(String text);

        void showResponse(ResponseBean bean);

        void showUserHomePage(UserHomePageBean bean);

        void showAttentionResult(SetAttentionBean bean);

        void showEnterRoom(EnterRoomBean bean);

        void showEmpty();
    }

    interface Presenter extends IPresenter<View> {
    void submitSquareAction(String id, String msg);

    void submitSquareItem(String id);

    void loadUserHomePage(String other_id);

    /**
     * Same name as in ICUserHomePage, but the second argument here is equipment, not a viewer user
     * id.
     */
    void enterRoom(String userId, String equipment);

    void loadUserInfo(String userId);

    /**
     * The type is an int while the account id is a string, and nothing here limits which type
     * values are accepted.
     */
    void loadSquareListByType(String account_id, int type);

    void setAttention(String attention_id);
  }
}

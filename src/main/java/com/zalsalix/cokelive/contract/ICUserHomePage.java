/*
 * User home page contract. The presenter loads a profile and its follow state, edits user fields
 * and enters a user's room. The view receives the matching beans, a raw ResponseBean, an empty
 * state or a user error.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;

public interface ICUserHomePage {

    interface View extends BaseView {

        void showUserHomePage(UserHomePageBean bean);

        void showResponse(ResponseBean bean);

        void showAttentionResult(SetAttentionBean bean);

        void showEnterRoom(EnterRoomBean bean);

        void showEmpty();

        void showUserError(String msg);
    }

    interface Presenter extends IPresenter<View> {
    void enterRoom(String userId, String viewer_userid);

    /**
     * The field to change and its new value are both plain strings, so this one method covers
     * whatever field name the caller passes.
     */
    void modifyUserInfo(String field, String value);

    void loadUserHomePage(String userId);

    void loadAttentionState(String userId);

    void checkFollowState(String userId);
  }
}

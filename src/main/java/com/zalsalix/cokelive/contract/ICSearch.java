/*
 * Search contract: the view shows a search result, an enter-room bean or an empty state, and the
 * presenter searches rooms or content.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SearchBean;

public interface ICSearch {

    interface View extends BaseView {

        void showSearchResult(SearchBean bean);

        void showEnterRoom(EnterRoomBean bean);

        void showEmptySearch();
    }

    interface Presenter extends IPresenter<View> {
    void searchRoom(String keyword,String equipment);

    /**
     * Takes equipment before keyword, the reverse of searchRoom's order.
     */
    void searchContent(String equipment, String keyword);
  }
}

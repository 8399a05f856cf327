/*
 * Ranking contract: the presenter loads a room's ranking, optionally filtered, and follows a user;
 * the view receives the ranking bean and the follow result.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.RankingBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.view.fragment.ranking.RankingListFragment;

public interface ICRanking {

    interface View extends BaseView {

        void showAttentionResult(SetAttentionBean bean);

        void showRanking(RankingBean bean);
    }

    interface Presenter extends IPresenter<View> {
    /**
     * RankingType is nested in RankingListFragment, so this contract imports a fragment class.
     */
    void loadRanking(String roomId, RankingListFragment.RankingType type);

    void loadFilteredRanking(String roomId, String filter, RankingListFragment.RankingType type);

    void setAttention(String userId);
  }
}

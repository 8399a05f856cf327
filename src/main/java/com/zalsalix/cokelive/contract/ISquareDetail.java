/*
 * Square detail contract. The presenter reports, deletes, likes and comments on an item, loads its
 * comments page by page, checks follow state and loads profiles. The view gets the item and its
 * comments, plus a text or a bean for each outcome.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.net.entity.ResponseBean;

public interface ISquareDetail {

    interface View extends BaseView {

        void showSquare(SquareListEntity data);

        void showComments(CommentEntity[] data);

        void showDetailError(String text);

        void showDetailMessage(String text);

        void showDeleteResult(String text);

        void showResponse(ResponseBean bean);

        void showCommentResult(String text);

        void showAttentionResult(SetAttentionBean bean);

        void showUserHomePage(UserHomePageBean bean);
    }

    interface Presenter extends IPresenter<View> {
    void reportSquare(String userId, String videoId, String mobile, String reason);

    /**
     * Deletes by movieId, while likeSquare, commentSquare and loadComments all take a videoId.
     */
    void deleteSquare(String movieId);

    void checkAttention(String userId);

    void loadSquareList(String searchKey);

    void loadUserHomePage(String userId);

    void likeSquare(String videoId);

    void commentSquare(String videoId, String content);

    /**
     * Comments are paged by an int page number, unlike the int offsets used for paging in IMsg and
     * IMyComment.
     */
    void loadComments(String videoId, int page);

    void loadAttentionState(String userId);
  }
}

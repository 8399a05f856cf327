/*
 * Comment contract: the presenter loads comments from an int offset or posts one from four
 * strings, and the view shows comment beans or an error message.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.square.MyCommentBean;

public interface IMyComment {

    interface View extends BaseView {

        void showMyComments(MyCommentBean[] data);

        void showCommentError(String msg);
    }

    interface Presenter extends IPresenter<View> {
    void loadMyComments(int offset);

    void postComment(String addTime, String articleId, String commentId, String content);
  }
}

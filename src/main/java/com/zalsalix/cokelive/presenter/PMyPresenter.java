/*
 * Loads the user's own comments page by page and posts new comments through the model. Both calls
 * follow the shared pattern of switchSchedulers, then handleResult, then an RxSubscriber bound to
 * the view. Each subscriber is registered through addSubscription. The view is touched only while
 * attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.IMyComment;
import com.zalsalix.cokelive.entity.square.MyCommentBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PMyPresenter extends BasePresenter<IMyComment.View> implements IMyComment.Presenter{

    public PMyPresenter(IMyComment.View view) {
        super(view);
    }

    /**
     * offset goes straight to getMyComments, and the MyCommentBean info array from the reply is
     * handed to showMyComments.
     */
    @Override
    public void loadMyComments(int offset) {
        addSubscription(model.getMyComments(offset)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<MyCommentBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<MyCommentBean> response) {
                        if (isViewAttached()) {
                            view.showMyComments(response.getData().getInfoArray());
                        }
                    }
                }));
    }

    /**
     * The four strings reach commentAdd in the same order they arrive, and only the reply's
     * message text goes back to the view.
     */
    @Override
    public void postComment(String addTime, String articleId, String commentId, String content) {

        addSubscription(model.commentAdd(addTime, articleId, commentId, content)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (isViewAttached()) {
                            view.showCommentError(response.getData().getMsg());
                        }
                    }
                }));
    }
}

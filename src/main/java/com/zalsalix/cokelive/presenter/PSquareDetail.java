/*
 * Presenter for a square detail screen. Each public method starts one request on the inherited
 * model, passes it through RxTransformer.switchSchedulers and then handleResult, and registers the
 * subscriber with addSubscription. Each subscriber's _onNext calls the view only while
 * isViewAttached is true, so a reply that arrives otherwise is dropped. The class has no fields of
 * its own, so its methods can be called in any order. Several requests can be in flight at once,
 * and their replies reach the view in the order they arrive, not the order they were started.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ISquareDetail;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PSquareDetail extends BasePresenter<ISquareDetail.View> implements ISquareDetail.Presenter {

    public PSquareDetail(ISquareDetail.View view) {
        super(view);
    }

    @Override
    public void reportSquare(String userId, String videoId, String mobile, String reason) {
        // All four arguments go to model.commentAdd unchanged, so an empty or null reason is sent
        // as it is. Only the message text of the reply reaches showCommentResult.
        addSubscription(model.commentAdd(userId, videoId, mobile, reason)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        // When isViewAttached is false the reply is dropped and the view is not
                        // called.
                        if (isViewAttached()) {
                            view.showCommentResult(data.getData().getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteSquare(String movieId) {
        // movieId goes to model.deleteSquare. The message in the reply is always routed to
        // showDetailError, whatever it says, so that view method receives every delete outcome.
        addSubscription(model.deleteSquare(movieId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        if (isViewAttached()) {
                            view.showDetailError(data.getData().getMsg());
                        }
                    }
                }));
    }

    @Override
    public void checkAttention(String userId) {
        // This subscriber gets false as its second argument, unlike most calls in this class. The
        // whole ResponseBean goes to showResponse rather than just its message, so the view
        // receives every field of the reply.
        addSubscription(model.checkBeforeSend(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view,false) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        if (isViewAttached()) {
                            view.showResponse(data);
                        }
                    }
                }));
    }

    @Override
    public void loadSquareList(String searchKey) {
        // searchKey is forwarded unchanged to model.getSquareInfo. Only the info part of the
        // reply's data reaches showSquare.
        addSubscription(model.getSquareInfo(searchKey)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SquareListEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SquareListEntity> data) {
                        if (isViewAttached())
                            view.showSquare(data.getData().getInfo());
                    }
                }));
    }

    @Override
    public void loadUserHomePage(String userId) {
        // The subscriber here also gets false as its second argument. The UserHomePageBean info
        // from the reply goes to showUserHomePage.
        addSubscription(model.getUserHome(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<UserHomePageBean>>(view, false) {
                    @Override
                    protected void _onNext(ResponseBean<UserHomePageBean> data) {
                        if (isViewAttached())
                            view.showUserHomePage(data.getData().getInfo());
                    }

                }));
    }


    @Override
    public void likeSquare(String videoId) {
        // videoId is sent to model.deleteComment, and the reply's message is handed to
        // showDeleteResult.
        addSubscription(model.deleteComment(videoId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        if (isViewAttached())
                            view.showDeleteResult(data.getData().getMsg());
                    }
                }));
    }

    @Override
    public void commentSquare(String videoId, String content) {
        // Both videoId and content go to model.zanSquare, and the reply's message is shown through
        // showDetailMessage.
        addSubscription(model.zanSquare(videoId, content)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean data) {
                        if (isViewAttached())
                            view.showDetailMessage(data.getData().getMsg());
                    }
                }));
    }

    @Override
    public void loadComments(String videoId, int page) {
        // page is forwarded unchanged and this class keeps no page counter, so the caller must
        // track which page to ask for next. The reply's info array replaces nothing here; it is
        // passed straight to showComments.
        addSubscription(model.getRecomment(videoId, page)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<CommentEntity>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<CommentEntity> data) {
                        if (isViewAttached())
                            view.showComments(data.getData().getInfoArray());
                    }
                }));
    }


    @Override
    public void loadAttentionState(String userId) {
        // Each call issues model.setAttention for userId, so calling it twice sends two requests.
        // The SetAttentionBean info from the reply goes to showAttentionResult.
        addSubscription(model.setAttention(userId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SetAttentionBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SetAttentionBean> data) {
                        if (isViewAttached())
                            view.showAttentionResult(data.getData().getInfo());
                    }
                }));
    }

}

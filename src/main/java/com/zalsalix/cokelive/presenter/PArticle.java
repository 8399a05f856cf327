/*
 * Presenter that fetches one article by its keycode and passes the article's info object to the
 * view. The request uses the same chain as the other presenters: model call, scheduler and result
 * transformers, and an RxSubscriber on the view registered through addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICArticle;
import com.zalsalix.cokelive.entity.ArticleBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PArticle extends BasePresenter<ICArticle.View> implements ICArticle.Presenter {

    public PArticle(ICArticle.View view) {
        super(view);
    }

    @Override
    public void loadArticle(String keycode) {
        addSubscription(
                model.getArticleInfo(keycode)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<ArticleBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<ArticleBean> responseBean) {
                                // When the view is detached, the article is dropped and
                                // showArticle is skipped.
                                if (!isViewAttached()) {
                                    return;
                                }

                                view.showArticle(responseBean.getData().getInfo());
                            }
                        })
        );
    }

}

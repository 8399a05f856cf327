/*
 * Handles publishing a post. One call loads an upload token from model.getQiniuToken, and another
 * sends a PublishRequestBean to model.addSquare. Both chains apply switchSchedulers and then
 * handleResult and register their subscriber with addSubscription. View callbacks run only while
 * the view is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.IPublish;
import com.zalsalix.cokelive.entity.QiniuTokenBean;
import com.zalsalix.cokelive.entity.square.PublishRequestBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PPublish extends BasePresenter<IPublish.View> implements IPublish.Presenter {
    public PPublish(IPublish.View view) {
        super(view);
    }

    /**
     * The token string is read from the QiniuTokenBean info in the reply data and passed to the
     * view.
     */
    @Override
    public void loadUploadToken() {
        addSubscription(model.getQiniuToken()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<QiniuTokenBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<QiniuTokenBean> response) {
                        if (isViewAttached()) {
                            view.showPublishError(response.getData().getInfo().getToken());
                        }
                    }
                }));
    }

    /**
     * The bean goes to addSquare as it is, and the reply's message text goes to
     * showPublishSuccess.
     */
    @Override
    public void publish(PublishRequestBean bean) {
        addSubscription(model.addSquare(bean)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (isViewAttached()) {
                            view.showPublishSuccess(response.getData().getMsg());
                        }
                    }
                }));
    }
}

/*
 * Presenter for the home screen. It loads headlines alone, or banners and headlines together on
 * one merged stream, and returns the live category list straight from the model. Flowable.merge
 * subscribes to both requests at once, so their results come in whatever order they complete. Each
 * item is then routed to the view by the runtime type of its info.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICHome;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.entity.HomeBannerBean;
import com.zalsalix.cokelive.entity.HomeHeadLineBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

import io.reactivex.Flowable;

import java.util.List;

public class PHome extends BasePresenter<ICHome.View> implements ICHome.Presenter {

    public PHome(ICHome.View view) {
        super(view);
    }

    @Override
    public void loadHeadLines() {
        // The three string arguments are fixed and match the ones loadHomeData uses.
        addSubscription(model.getHeadline("1", "1", "100")
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<HomeHeadLineBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<HomeHeadLineBean> homeHeadLineBeanResponseBean) {
                        if (isViewAttached()) {
                            view.showHeadLines(homeHeadLineBeanResponseBean.getData().getInfo());
                        }
                    }
                }));
    }

    @Override
    public void loadHomeData() {
        // Banner and headline results arrive on one stream and are told apart by type
        addSubscription(Flowable.merge(model.getSlide(), model.getHeadline("1", "1", "100"))
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<?>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<?> listObjectResponseBean) {
                        // Info is read before the attachment check; info of any type other than
                        // HomeBannerBean or HomeHeadLineBean is dropped without a view call.
                        Object object = listObjectResponseBean.getData().getInfo();
                        if (isViewAttached()) {
                            if (object instanceof HomeBannerBean) {
                                view.showBanners((HomeBannerBean) object);
                            } else if (object instanceof HomeHeadLineBean) {
                                view.showHeadLines((HomeHeadLineBean) object);
                            }
                        }
                    }
                })

        );
    }

    @Override
    public List<LiveClazzEntity> loadLiveClazzes() {
        // Bypasses the Rx pipeline entirely; whatever the model returns is handed back directly to
        // the caller.
        return model.getLiveClazzList();
    }
}

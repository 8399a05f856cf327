/*
 * Turns four view requests about shops into calls on the inherited model and sends each reply to
 * one view callback. Every method builds the same chain: a model observable, then the
 * RxTransformer switchSchedulers and handleResult transformers in that order, then an anonymous
 * RxSubscriber bound to the view. subscribeWith returns that subscriber, which goes to
 * addSubscription, so the base presenter is handed every request this class starts. The view is
 * touched only while isViewAttached reports true.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICMakeUp;
import com.zalsalix.cokelive.entity.mine.ShopBean;
import com.zalsalix.cokelive.entity.mine.ShopMyBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PMakeUp extends BasePresenter<ICMakeUp.View> implements ICMakeUp.Presenter {

    public PMakeUp(ICMakeUp.View view) {
        super(view);
    }

    /**
     * Fetches the shop list for the given info string and hands the array from the response data
     * to showShops.
     */
    @Override
    public void loadShops(String info) {
        addSubscription(model.getShopIndex(info)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<ShopBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<ShopBean> response) {
                        // The reply can arrive after the view has gone, so the callback is dropped
                        // unless the view is still attached.
                        if (isViewAttached()) {
                            view.showShops(response.getData().getInfoArray());
                        }
                    }
                }));
    }

    /**
     * Same chain as loadShops but against getShopMy, with the resulting array going to
     * showMyShops.
     */
    @Override
    public void loadMyShops(String info) {
        addSubscription(model.getShopMy(info)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<ShopMyBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<ShopMyBean> response) {
                        if (isViewAttached()) {
                            view.showMyShops(response.getData().getInfoArray());
                        }
                    }
                }));
    }

    /**
     * Sends info to switchShop and shows only the reply's message text as a toast; no shop data is
     * read from the response.
     */
    @Override
    public void updateShop(String info) {
        addSubscription(model.switchShop(info)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (isViewAttached()) {
                            view.showToast(response.getData().getMsg());
                        }
                    }
                }));
    }

    @Override
    public void deleteShop(String info) {
        addSubscription(model.buyShop(info)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (isViewAttached()) {
                            view.showFailure(response.getData().getMsg());
                        }
                    }
                }));
    }
}

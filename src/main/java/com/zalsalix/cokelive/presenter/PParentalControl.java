/*
 * Sets and cancels a parental password through two model calls, setPatriarch and cancelPatriarch.
 * Each call passes through switchSchedulers and then handleResult. In both cases only the reply's
 * message text reaches the view, and only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICParentalControl;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PParentalControl extends BasePresenter<ICParentalControl.View>
		implements ICParentalControl.Presenter {
	public PParentalControl(ICParentalControl.View view) {
		super(view);
	}

	@Override
	public void setParentalPin(String opw) {
		addSubscription(model.setPatriarch(opw)
				.compose(RxTransformer.switchSchedulers())
				.compose(RxTransformer.handleResult())
				.subscribeWith(new RxSubscriber<ResponseBean>(view) {
					@Override
					protected void _onNext(ResponseBean response) {
						if (isViewAttached()) {
							view.showPasswordError(response.getData().getMsg());
						}
					}
				}));
	}

	/**
	 * npw is passed to cancelPatriarch, and the reply message goes to showPasswordResult.
	 */
	@Override
	public void resetParentalPin(String npw) {
		addSubscription(model.cancelPatriarch(npw)
				.compose(RxTransformer.switchSchedulers())
				.compose(RxTransformer.handleResult())
				.subscribeWith(new RxSubscriber<ResponseBean>(view) {
					@Override
					protected void _onNext(ResponseBean response) {
						if (isViewAttached()) {
							view.showPasswordResult(response.getData().getMsg());
						}
					}
				}));
	}
}

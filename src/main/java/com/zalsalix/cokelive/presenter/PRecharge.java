/*
 * Drives the recharge screen: loadRecharge fetches the balance data, and the two submit methods
 * request an Alipay or WeChat payment order from the server. Each call runs its model request
 * through the two RxTransformer stages and registers the subscription with the base presenter. It
 * passes the response's info to the matching ICRecharge view callback only while the view is
 * attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICRecharge;
import com.zalsalix.cokelive.entity.AlipayRechargeResultBean;
import com.zalsalix.cokelive.entity.RechargeBean;
import com.zalsalix.cokelive.entity.WechatRechatResultBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * 充值模块P层
 */
public class PRecharge extends BasePresenter<ICRecharge.View> implements ICRecharge.Presenter {

    public PRecharge(ICRecharge.View view) {
        super(view);
    }

    @Override
    public void submitAlipayRecharge(String rechargeId, String realMoney) {

        // getAliPay takes the amount first, so the arguments go in the reverse of this method's
        // order. For example, rechargeId "5" with realMoney "30" becomes getAliPay("30", "5").
        addSubscription(model.getAliPay(realMoney, rechargeId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<AlipayRechargeResultBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<AlipayRechargeResultBean> alipayRechargeResultBeanResponseBean) {
                        if (isViewAttached())
                            view.showAlipayResult(alipayRechargeResultBeanResponseBean.getData().getInfo());
                    }
                }));
    }

    @Override
    public void submitWechatRecharge(String rechargeId, String realMoney) {

        // Uses the same reversed order as the Alipay call: the amount comes before the recharge
        // id.
        addSubscription(model.getWxOrder(realMoney, rechargeId)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<WechatRechatResultBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<WechatRechatResultBean> wechatRechatResultBeanResponseBean) {
                        if (isViewAttached())
                            view.showWechatResult(wechatRechatResultBeanResponseBean.getData().getInfo());
                    }
                }));
    }

    @Override
    public void loadRecharge() {

        // Takes no arguments, and the result goes to showRecharge.
        addSubscription(model.getBalance()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<RechargeBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<RechargeBean> rechargeBeanResponseBean) {
                        if (isViewAttached())
                            view.showRecharge(rechargeBeanResponseBean.getData().getInfo());
                    }
                }));
    }

}

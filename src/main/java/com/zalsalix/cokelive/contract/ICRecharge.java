/*
 * Recharge contract. The presenter loads recharge options, or submits an Alipay or WeChat recharge
 * by recharge id and real money amount. The view receives a result bean for each payment channel,
 * plus the recharge bean.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.AlipayRechargeResultBean;
import com.zalsalix.cokelive.entity.RechargeBean;
import com.zalsalix.cokelive.entity.WechatRechatResultBean;

public interface ICRecharge {

    interface View extends BaseView {

        void showWechatResult(WechatRechatResultBean bean);

        void showAlipayResult(AlipayRechargeResultBean bean);

        void showRecharge(RechargeBean bean);
    }

    interface Presenter extends IPresenter<View> {
    void submitAlipayRecharge(String rechargeId, String realMoney);

    void submitWechatRecharge(String rechargeId, String realMoney);

    void loadRecharge();
  }
}

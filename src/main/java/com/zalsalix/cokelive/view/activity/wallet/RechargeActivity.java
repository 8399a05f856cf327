/*
 * Runs the recharge screen. The presenter loads the diamond balance, the amount options and which
 * payment channels are open. The user picks an option and a channel, and submitting asks the
 * presenter for an order, whose result returns through showAlipayResult or showWechatResult and is
 * handed to PayUtils. selectedAmount and payWithAlipay are the only selection state and are reset
 * on every reload. A true value on the event bus's observeNewUser stream triggers a reload, which
 * refreshes the balance.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICRecharge;
import com.zalsalix.cokelive.entity.AlipayRechargeResultBean;
import com.zalsalix.cokelive.entity.RechargeBean;
import com.zalsalix.cokelive.entity.WechatRechatResultBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PRecharge;
import com.zalsalix.cokelive.util.PayUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.RechargeAmountAdapter;

import java.util.ArrayList;

/**
 * 充值：选择金额和支付方式（支付宝/微信）后下单并拉起支付
 */
public class RechargeActivity extends BaseMvpActivity<PRecharge> implements ICRecharge.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvDiamondBalance;
    RecyclerView rvAmount;
    TextView tvAlipay;
    TextView tvWechat;
    TextView btnRecharge;
    TextView tvAgreement;

    private RechargeAmountAdapter adapter;
    /**
     * Null until an option is tapped, and again after each reload; while null, submitting is
     * refused.
     */
    private RechargeBean.AmountBean selectedAmount;
    /**
     * The channel used on submit; selectPayType keeps it in step with the highlighted button.
     */
    private boolean payWithAlipay = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected PRecharge createPresenter() {
        return new PRecharge(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("充值");
        adapter = new RechargeAmountAdapter(R.layout.item_recharge_amount, new ArrayList<>());
        // Lays out three amount options per row.
        rvAmount.setLayoutManager(new GridLayoutManager(this, 3));
        rvAmount.setAdapter(adapter);
        // Stores both the option object and its position so the adapter highlights the same item
        // that will be submitted.
        adapter.setOnItemClickListener((a, view, position) -> {
            selectedAmount = adapter.getItem(position);
            adapter.setSelectedPosition(position);
        });
        // 支付成功后刷新余额
        LiveEventBusHelper.getInstance().observeNewUser().observe(this, aBoolean -> {
            // Null or false events are ignored; only true triggers a reload.
            if (aBoolean != null && aBoolean) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        presenter.loadRecharge();
    }

    @Override
    public void showRecharge(RechargeBean bean) {
        tvDiamondBalance.setText(bean.getDiamond());
        // Clearing the selection on every reload stops an option from the previous list being
        // submitted after the list changes.
        selectedAmount = null;
        adapter.clearSelectedPosition();
        adapter.setList(bean.getAmount());
        tvAlipay.setVisibility(bean.isOpenAlipay() ? View.VISIBLE : View.GONE);
        tvWechat.setVisibility(bean.isOpenWechat() ? View.VISIBLE : View.GONE);
        // Alipay is chosen when it is open or when WeChat is closed. For example, both open gives
        // Alipay, only WeChat gives WeChat, and neither gives Alipay with both buttons hidden.
        selectPayType(bean.isOpenAlipay() || !bean.isOpenWechat());
    }

    private void selectPayType(boolean alipay) {
        payWithAlipay = alipay;
        // Colours and backgrounds are switched as a pair on both buttons, so exactly one channel
        // always looks selected.
        tvAlipay.setTextColor(Utils.getColor2(alipay ? R.color.colorTextPurple : R.color.colorTextGray));
        tvAlipay.setBackgroundResource(alipay ? R.drawable.shape_purple_5_k : R.drawable.shape_gray_5_k);
        tvWechat.setTextColor(Utils.getColor2(alipay ? R.color.colorTextGray : R.color.colorTextPurple));
        tvWechat.setBackgroundResource(alipay ? R.drawable.shape_gray_5_k : R.drawable.shape_purple_5_k);
    }

    @Override
    public void showAlipayResult(AlipayRechargeResultBean bean) {
        // Hands the order string from the presenter's result to the Alipay flow.
        PayUtils.payWithAlipay(this, bean.getOrderInfo(), true);
    }

    @Override
    public void showWechatResult(WechatRechatResultBean bean) {
        // Passes the prepay fields from the result to the WeChat pay call unchanged.
        PayUtils.payWithWeChat(this, bean.getAppId(), bean.getPartnerId(), bean.getPrepayId(),
                bean.getNonceStr(), bean.getTimeStamp(), bean.getSign());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                exitActivity();
                break;
            case R.id.tv_alipay:
                selectPayType(true);
                break;
            case R.id.tv_wechat:
                selectPayType(false);
                break;
            case R.id.btn_recharge:
                // Only the amount needs checking, because payWithAlipay always holds a channel.
                if (selectedAmount == null) {
                    showMessage("请选择充值金额");
                    return;
                }
                if (payWithAlipay) {
                    presenter.submitAlipayRecharge(selectedAmount.getId(), selectedAmount.getMoney());
                } else {
                    presenter.submitWechatRecharge(selectedAmount.getId(), selectedAmount.getMoney());
                }
                break;
            case R.id.tv_agreement:
                ActivityHelper.getInstance().openArticle(context, ActivityHelper.ArticleType.RECHARGE_AGREEMENT);
                break;
        }
    }
}

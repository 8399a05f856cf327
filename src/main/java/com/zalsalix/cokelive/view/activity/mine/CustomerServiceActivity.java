/*
 * Contact screen titled "联系客服" (contact customer service). It asks the PCustomerService presenter
 * for service details and shows a QR image plus an account number the user can copy.
 * showCustomerService loads the image, falling back to an error drawable, and stores the account.
 * The copy button's click in onViewClicked puts that account on the clipboard, and the back icon
 * finishes the screen. CustomerServiceActivity_ViewBinding fills the view fields.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICCustomerService;
import com.zalsalix.cokelive.entity.CustomerServiceBean;
import com.zalsalix.cokelive.presenter.PCustomerService;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

/**
 * @class describe 联系客服界面
 */
public class CustomerServiceActivity extends BaseMvpActivity<PCustomerService> implements ICCustomerService.View {
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    ImageView ivQrCode;
    TextView tvWechatNo;
    TextView tvCopyWechat;
    /**
     * Null until showCustomerService runs, so a copy tap before the data arrives passes null to
     * Utils.copyToClipboard.
     */
    private String wechatAccount;

    @Override
    protected void initData() {
        presenter.loadCustomerService();
    }

    public void onViewClicked(View view) {
        // The back icon and the copy text share this handler; any other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_copy_wechat:
                Utils.copyToClipboard(wechatAccount);
                break;
        }
    }

    @Override
    public void showCustomerService(CustomerServiceBean bean) {
        ImgLoader.loadPlaceholderImage(bean.getQrCode(), ivQrCode, R.drawable.error);
        wechatAccount = bean.getWechatAccount();
        // Shown as "微信号码：" followed by the account; a null account is formatted as the text
        // "null".
        tvWechatNo.setText(String.format("微信号码：%s", wechatAccount));
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("联系客服");
    }

    @Override
    protected PCustomerService createPresenter() {
        return new PCustomerService(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }
}

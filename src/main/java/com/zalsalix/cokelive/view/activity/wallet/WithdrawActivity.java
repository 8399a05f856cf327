/*
 * Withdrawal screen. initData reads the balance, fee, net amount and rules from the launching
 * Intent and displays them. The withdraw button validates the typed amount and account, then
 * passes both raw strings to the presenter. The parsed balance is kept in a field so the click
 * handler can compare against it. When the presenter reports back through showWithdrawResult, the
 * amount box is cleared and a tips dialog is shown; dismissing that dialog closes the screen.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICWithdraw;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.presenter.PWithdraw;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

/**
 * 提现：输入提现魅力值和收款账号后提交
 */
public class WithdrawActivity extends BaseMvpActivity<PWithdraw> implements ICWithdraw.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvTopBarRight;
    TextView tvBalance;
    TextView tvFinalFee;
    EditText etAmount;
    EditText etAccount;
    TextView tvRules;
    TextView btnWithdraw;

    /**
     * Upper limit for one withdrawal, read once in initData. If the extra is missing it stays 0,
     * and then every positive amount is rejected as insufficient.
     */
    private double balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected PWithdraw createPresenter() {
        return new PWithdraw(this);
    }

    @Override
    protected void initData() {
        tvTopBarTitle.setText("提现");
        balance = getIntent().getDoubleExtra("BALANCE", 0);
        double fee = getIntent().getDoubleExtra("FEE", 0);
        double finalFee = getIntent().getDoubleExtra("FINAL_FEE", 0);
        tvBalance.setText("可提现魅力值：" + formatNumber(balance));
        // Fee and final fee are only displayed here; validation uses the balance alone.
        tvFinalFee.setText("可提现金额：￥" + formatNumber(finalFee) + "（手续费：" + formatNumber(fee) + "）");
        tvRules.setText(getIntent().getStringExtra("RULES"));
    }

    /**
     * Drops the fraction only when it is zero, so 12.0 prints as "12" and 12.5 prints as "12.5".
     */
    private static String formatNumber(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    public void showWithdrawResult(String text) {
        // The amount is cleared before the dialog appears, and the screen itself closes once the
        // dialog is dismissed.
        etAmount.setText("");
        TipsDialog.newInstance()
                .setContent(text)
                .setOnDismissCallback(this::finish)
                .showDialog(getSupportFragmentManager());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_top_bar_right:
                ActivityHelper.getInstance().openWithdrawRecord(context);
                break;
            case R.id.btn_withdraw:
                String amount = etAmount.getText().toString().trim();
                String account = etAccount.getText().toString().trim();
                double value;
                // Empty or unparseable text becomes 0, so it produces the "enter an amount"
                // message instead of throwing.
                try {
                    value = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                // Checks stop at the first failure. With a balance of 100, "150" gets the
                // insufficient message even when the account is empty, while "50" with an empty
                // account gets the account message.
                if (value <= 0) {
                    showMessage("请输入提现魅力值");
                } else if (value > balance) {
                    showMessage("可提现魅力值不足");
                } else if (TextUtils.isEmpty(account)) {
                    showMessage("请输入收款账号");
                } else {
                    // setCash 的参数依次为提现数额和收款账号
                    presenter.submitWithdraw(amount, account);
                }
                break;
        }
    }
}

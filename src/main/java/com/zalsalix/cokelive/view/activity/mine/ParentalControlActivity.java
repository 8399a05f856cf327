/*
 * Turns the teen mode on or off, guarded by a four-digit PIN. initData reads the current state
 * from SPHelper once and sets the UI to match. Enabling needs the PIN twice; disabling needs it
 * once. The confirm button validates the input and calls the presenter. The presenter reports back
 * through showPasswordError or showPasswordResult. Both callbacks go through changeMode, which
 * stores the new state, broadcasts it on the event bus, shows the message and closes the screen.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICParentalControl;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PParentalControl;

/**
 * 青少年模式：未开启时设置4位密码开启，已开启时输入密码关闭
 */
public class ParentalControlActivity extends BaseMvpActivity<PParentalControl> implements ICParentalControl.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvStatus;
    EditText etPassword;
    EditText etConfirmPassword;
    TextView btnConfirm;
    TextView tvRules;

    /**
     * Captured once in initData and not refreshed. It picks both the UI labels and which presenter
     * call the confirm button makes.
     */
    private boolean isParentalControl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parental_control;
    }

    @Override
    protected PParentalControl createPresenter() {
        return new PParentalControl(this);
    }

    @Override
    protected void initData() {
        tvTopBarTitle.setText("青少年模式");
        isParentalControl = SPHelper.isParentalControl();
        tvStatus.setText(isParentalControl ? "青少年模式已开启" : "青少年模式未开启");
        // The confirmation field only matters when setting a new PIN. It is hidden when the mode
        // is already on, and the disable path never reads it.
        etConfirmPassword.setVisibility(isParentalControl ? View.GONE : View.VISIBLE);
        etPassword.setHint(isParentalControl ? "请输入密码" : "请设置4位数字密码");
        btnConfirm.setText(isParentalControl ? "关闭青少年模式" : "开启青少年模式");
    }

    /**
     * 开启成功的提示
     */
    @Override
    public void showPasswordError(String text) {
        // Passing true stores the mode as on and broadcasts true.
        changeMode(true, text);
    }

    /**
     * 关闭成功的提示
     */
    @Override
    public void showPasswordResult(String text) {
        changeMode(false, text);
    }

    /**
     * Persists the new value before posting it, so the stored flag and the event carry the same
     * state. The screen then closes in every case.
     */
    private void changeMode(boolean open, String text) {
        SPHelper.setParentalControl(open);
        LiveEventBusHelper.getInstance().observeParentalControl().post(open);
        showMessage(text);
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_rules:
                ActivityHelper.getInstance().openArticle(context, ActivityHelper.ArticleType.MINOR_PROTECTION_PLAN);
                break;
            case R.id.btn_confirm:
                String password = etPassword.getText().toString().trim();
                // The input is trimmed before matching, so " 1234 " passes. "123" and "12a4" fail
                // and stop here, before any presenter call.
                if (!password.matches("\\d{4}")) {
                    showMessage("请输入4位数字密码");
                    return;
                }
                // When the mode is on, a single valid PIN is sent. When it is off, the two fields
                // must match exactly after trimming before setParentalPin is called.
                if (isParentalControl) {
                    presenter.resetParentalPin(password);
                } else if (!password.equals(etConfirmPassword.getText().toString().trim())) {
                    showMessage("两次输入的密码不一致");
                } else {
                    presenter.setParentalPin(password);
                }
                break;
        }
    }
}

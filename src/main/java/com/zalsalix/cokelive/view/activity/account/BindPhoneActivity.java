/*
 * A valid phone number sends a binding code, and the first success opens a code dialog with that
 * phone locked. The dialog's sign-in calls bindPhone with the stored platform and openId. A
 * successful bind arrives in showLogin, which stores the session, logs into chat, opens the next
 * screen and finishes this one and any LoginActivity. Resending a code comes back through
 * onSendCodeSuccess, which restarts the open dialog's countdown instead of building another
 * dialog.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.AppManager;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.common.Constants;
import com.zalsalix.cokelive.contract.ICBindPhone;
import com.zalsalix.cokelive.em.EMHelper;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PBindPhone;
import com.zalsalix.cokelive.util.KeyboardUtils;
import com.zalsalix.cokelive.util.RegexUtil;
import com.zalsalix.cokelive.view.dialog.LoginCodeDialog;

/**
 * Binds a phone to a WeChat or QQ account that has none: the phone gets a binding code, and the
 * code logs the account in as LoginActivity does.
 */
public class BindPhoneActivity extends BaseMvpActivity<PBindPhone> implements ICBindPhone.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    EditText etPhone;
    Button btnConfirm;

    /**
     * The platform, "wx" or "qq".
     */
    private String type;
    /**
     * Both are null when the extras are missing, and are then passed to bindPhone as null.
     */
    private String openId;
    /**
     * The last number that passed the check on confirm; the dialog shows it locked.
     */
    private String phoneNumber;
    private LoginCodeDialog loginCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected PBindPhone createPresenter() {
        return new PBindPhone(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("绑定手机号");
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
            openId = extras.getString("openId");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.btn_confirm:
                KeyboardUtils.hideSoftInput(view);
                // Read again on each confirm, so a dialog built later shows the latest checked
                // number.
                phoneNumber = etPhone.getText().toString();
                if (!RegexUtil.isMobileNumber(phoneNumber)) {
                    // Shows the hint as the error text and sends nothing.
                    etPhone.setError(etPhone.getHint());
                    etPhone.requestFocus();
                    return;
                }
                presenter.sendBindingCode(phoneNumber);
                break;
        }
    }

    @Override
    public void onSendCodeSuccess(String message) {
        showMessage(message);
        // An open dialog means this was a resend, so only its countdown restarts.
        if (loginCodeDialog != null && !loginCodeDialog.isHidden()) {
            loginCodeDialog.startCountdown();
        } else {
            loginCodeDialog = LoginCodeDialog.newInstance()
                    .setPhoneLocked(true)
                    .setPhone(phoneNumber)
                    .setCallback(new LoginCodeDialog.OnClickCallback() {
                        @Override
                        public void onSignIn(String phone, String code) {
                            // phone is the locked number, so it matches the number the code was
                            // sent to.
                            presenter.bindPhone(type, openId, phone, code);
                        }

                        @Override
                        public void onSendCode(String phone, boolean first) {
                            presenter.sendBindingCode(phone);
                        }
                    }).setOnDismissCallback(() -> loginCodeDialog = null);
            loginCodeDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void showLogin(LoginBean bean) {
        Constants.enabled = true;
        SPHelper.saveUserInfo(bean.getUser_nicename(), bean.getAvatar(), bean.getSex(),
                bean.getAge(), bean.getCharismaLevel());
        // The token and uid are stored before the chat login and before the next screen opens.
        SPHelper.setToken(bean.getToken());
        SPHelper.setUid(String.valueOf(bean.getId()));
        SPHelper.setParentalControl(bean.isParentalControlModel());
        SPHelper.setTransfer(bean.isTransfer());
        // The chat login id is the user id, and the second argument is that id with the "colalive"
        // prefix.
        EMHelper.getInstance().login2(String.valueOf(bean.getId()), "colalive" + bean.getId());
        // A user who still needs profile data goes to the create-info screen, otherwise to the
        // main screen; both receive the bean.
        if (bean.isNeedSetInfo()) {
            ActivityHelper.getInstance().openCreateUserInfo(context, bean);
        } else {
            ActivityHelper.getInstance().openMain(context, bean);
        }
        // Dismissed explicitly because this screen finishes below.
        if (loginCodeDialog != null) {
            loginCodeDialog.dismiss();
        }
        // The login screen that opened this one is done as well.
        AppManager.getInstance().finishActivitiesOfClass(LoginActivity.class);
        finish();
    }
}

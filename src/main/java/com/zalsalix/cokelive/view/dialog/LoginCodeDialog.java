/*
 * Centered, non-cancelable dialog for entering an SMS code. initView fills and optionally locks
 * the phone field, then starts a countdown that disables the get-code text. A later tap on that
 * text checks the number and asks the callback to send a code. Sign-in passes the phone and code
 * to the callback, and the dialog does not close itself on sign-in. The countdown lives in one
 * RxUtils container that is cleared before each restart and when the view is destroyed, so at most
 * one timer updates the text and none outlives the views.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.contract.ICLoginCode;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.net.rx.RxUtils;
import com.zalsalix.cokelive.util.RegexUtil;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

/**
 * SMS code entry: shows the phone the code went to, counts 60 s down before a new code may be
 * asked for, and hands the phone and code to the callback.
 */
public class LoginCodeDialog extends BaseDialogFragment implements ICLoginCode.View {
    private static final String TAG = LoginCodeDialog.class.getSimpleName();
    /**
     * Number of ticks, and the first value shown.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    ImageView ivClose;
    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    Button btnSignIn;

    private String phone;
    /**
     * When true, the number field is shown but cannot be edited.
     */
    private boolean phoneLocked;
    private OnClickCallback callback;
    /**
     * Holds the countdown subscription; clear() disposes it.
     */
    private final RxUtils rxUtils = new RxUtils();

    public static LoginCodeDialog newInstance() {
        return new LoginCodeDialog();
    }

    public LoginCodeDialog setPhoneLocked(boolean phoneLocked) {
        this.phoneLocked = phoneLocked;
        return this;
    }

    public LoginCodeDialog setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public LoginCodeDialog setCallback(OnClickCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Stores the callback in dismissCallback, a field not declared here, and returns this for
     * chaining.
     */
    public LoginCodeDialog setOnDismissCallback(OnDismissCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    protected void initView() {
        etPhone.setText(phone);
        // phoneLocked is read only here, so setPhoneLocked must come before showDialog.
        etPhone.setEnabled(!phoneLocked);
        // The dialog opens right after a code was sent.
        startCountdown();
    }

    /**
     * Blocks asking for a new code for 60 s, showing the seconds left.
     */
    public void startCountdown() {
        // Returns quietly when called before the views are bound or after unbind has cleared them.
        if (tvGetCode == null) {
            return;
        }
        // Disposes any running countdown first, so a restart does not leave two timers writing the
        // same text.
        rxUtils.clear();
        tvGetCode.setEnabled(false);
        // intervalRange emits 0 to 59, the first at once and then one each second, so the text
        // reads 60, 59, down to 1. Completion comes about 59 seconds after the start and
        // re-enables the text.
        rxUtils.addRxSubscribe(
                Flowable.intervalRange(0, COUNTDOWN_SECONDS, 0, 1, TimeUnit.SECONDS)
                        .compose(RxTransformer.switchSchedulers())
                        .doOnNext(aLong -> tvGetCode.setText(String.format("%s秒后重试", COUNTDOWN_SECONDS - aLong)))
                        .doOnComplete(() -> {
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("重新获取");
                        })
                        .subscribe()
        );
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_get_code:
                // Not trimmed, so the whole field text is checked.
                String mobile = etPhone.getText().toString();
                if (!RegexUtil.isMobileNumber(mobile)) {
                    // Shows the field's hint as the error text and sends nothing.
                    etPhone.setError(etPhone.getHint());
                    return;
                }
                if (callback != null) {
                    // Passes false for first. This tap does not restart the countdown itself; the
                    // wait shows again only if startCountdown is called.
                    callback.onSendCode(mobile, false);
                }
                break;
            case R.id.btn_sign_in:
                String code = etCode.getText().toString().trim();
                // The code is trimmed, so blank input counts as empty.
                if (TextUtils.isEmpty(code)) {
                    etCode.setError(etCode.getHint());
                    return;
                }
                if (callback != null) {
                    // The phone is taken as typed at this moment and is not checked again here.
                    callback.onSignIn(etPhone.getText().toString(), code);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Disposed before the views go away, so doOnNext and doOnComplete never touch a destroyed
        // TextView.
        rxUtils.clear();
        super.onDestroyView();
    }

    @Override
    public void showMessage(String msg) {
        // Shown as a toast.
        ToastUtil.show(msg);
    }

    @Override
    protected boolean isCancelableDialog() {
        // Reports the dialog as not cancelable; the close icon, which calls dismiss, is the way
        // out offered here.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_code;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected int getWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.86);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.SCALE;
    }

    public interface OnClickCallback {
        void onSignIn(String phone, String code);

        /**
         * This dialog's get-code tap always passes false for first.
         */
        void onSendCode(String phone, boolean first);
    }
}

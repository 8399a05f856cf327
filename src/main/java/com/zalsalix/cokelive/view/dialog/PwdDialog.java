/*
 * Asks for a room password in a centered dialog and hands a valid entry to the caller. Title and
 * tip text come from chained setters before showing and are copied onto the views in initView.
 * Confirm accepts exactly four digits; anything else shows the tip as a message and keeps the
 * dialog open. A valid password goes to the confirm listener, and the dialog then closes unless
 * the caller asked to keep it open.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.widget.SplitEditText;

/**
 * Centered prompt for a 4-digit room password. Callers use two sets of names for the same
 * members (setTips/setHint, setOnConfirmListener/setOnInputListener,
 * setOnDismissCallback/setOnDismissListener, showDialog/show).
 */
public class PwdDialog extends BaseDialogFragment {

    private static final String TAG = PwdDialog.class.getSimpleName();
    /**
     * The length confirm demands: "1234" passes, while "123" and "12345" are refused.
     */
    private static final int PASSWORD_LENGTH = 4;

    TextView tvTitle;
    TextView tvTips;
    SplitEditText etPwd;
    TextView tvCancel;
    TextView tvConfirm;

    /**
     * Defaults used when setTitle or setTips is not called; both fields are read only in initView.
     */
    private String title = "输入房间密码";
    private String tips = "请输入 4 位数字密码";
    private OnConfirmListener confirmListener;
    /**
     * false keeps the dialog open after confirm, so the caller can close it once the password is
     * accepted.
     */
    private boolean dismissOnConfirm = true;

    public static PwdDialog newInstance() {
        return new PwdDialog();
    }

    @Override
    protected void initView() {
        // Values set after initView has run do not reach these views, so the setters belong before
        // showing.
        tvTitle.setText(title);
        tvTips.setText(tips);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pwd;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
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
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.SCALE;
    }

    public PwdDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PwdDialog setTips(String tips) {
        this.tips = tips;
        return this;
    }

    /**
     * Another name for setTips; the text both labels the prompt and serves as the error message.
     */
    public PwdDialog setHint(String hint) {
        return setTips(hint);
    }

    public PwdDialog setOnConfirmListener(OnConfirmListener listener) {
        // The single-argument form keeps the default of closing after a valid confirm.
        return setOnConfirmListener(listener, true);
    }

    public PwdDialog setOnConfirmListener(OnConfirmListener listener, boolean dismissOnConfirm) {
        this.confirmListener = listener;
        this.dismissOnConfirm = dismissOnConfirm;
        return this;
    }

    public PwdDialog setOnInputListener(OnConfirmListener listener, boolean dismissOnConfirm) {
        return setOnConfirmListener(listener, dismissOnConfirm);
    }

    /**
     * Stored in dismissCallback, a field this class does not declare, so the base dialog decides
     * when it fires.
     */
    public PwdDialog setOnDismissCallback(OnDismissCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    public PwdDialog setOnDismissListener(OnDismissCallback callback) {
        return setOnDismissCallback(callback);
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /**
     * This one-argument overload does not clash with DialogFragment.show(FragmentManager, String);
     * it always uses TAG.
     */
    public void show(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // A null Editable is treated as an empty entry, which then fails the length check.
                String password = etPwd.getText() == null ? "" : etPwd.getText().toString();
                // Both rules must hold: "12a4" has length 4 but is not all digits, and "" has no
                // non-digits but length 0, so both are refused.
                if (password.length() != PASSWORD_LENGTH || !TextUtils.isDigitsOnly(password)) {
                    // The tip doubles as the error message, and the method returns without
                    // dismissing so the user can retry.
                    showMessage(tips);
                    return;
                }
                // With no listener, a valid password is accepted and, by default, the dialog
                // simply closes.
                if (confirmListener != null) {
                    confirmListener.onConfirm(password);
                }
                // Runs after the listener, so when it is false the caller decides when to close.
                if (dismissOnConfirm) {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Receives only a validated four-character digit string.
     */
    public interface OnConfirmListener {
        void onConfirm(String password);
    }
}

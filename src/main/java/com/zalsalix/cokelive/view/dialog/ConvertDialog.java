/*
 * Centered dialog with one input field and cancel and confirm buttons. Confirm trims the text; an
 * empty value gets a message and the dialog stays open. Otherwise the string goes to
 * OnConvertListener and the dialog closes. Cancel closes without calling the listener.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.util.ScreenUtils;

/**
 * 兑换：输入要兑换成钻石的魅力值，确认后交给监听
 */
public class ConvertDialog extends BaseDialogFragment {

    private static final String TAG = ConvertDialog.class.getSimpleName();

    EditText etAccount;
    TextView tvCancel;
    TextView tvConfirm;

    private OnConvertListener listener;

    public static ConvertDialog newInstance() {
        return new ConvertDialog();
    }

    public ConvertDialog setListener(OnConvertListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_convert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected int getWidth() {
        // 86 percent of the screen width, truncated: a 1080 px wide screen gives 928 px.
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Trimmed so that input made only of spaces counts as empty.
                String account = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showMessage("请输入兑换数量");
                    return;
                }
                if (listener != null) {
                    // The value is passed on as text; parsing and range checks are up to the
                    // listener.
                    listener.onConvert(account);
                }
                // Closes whether or not a listener is set.
                dismiss();
                break;
        }
    }

    public interface OnConvertListener {
        void onConvert(String account);
    }
}

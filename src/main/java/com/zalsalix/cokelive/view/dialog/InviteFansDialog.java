/*
 * Shows a bottom sheet with invite tips and a daily remaining-count label. On confirm it either
 * notifies the listener or, when no invites remain, shows a message, and then it dismisses. The
 * setters store values before showDialog, and initView writes them into the views.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;

public class InviteFansDialog extends BaseDialogFragment {
    TextView tvTitle;
    TextView tvTips;
    TextView tvRemainingTimes;
    Button btnConfirm;

    private String tips;
    /**
     * Stays 0 unless setRemainingTimes is called; while it is 0, onViewClicked never reaches the
     * listener.
     */
    private int remainingTimes = 0;

    private OnConfirmListener listener;

    @Override
    protected void initView() {
        // Null or empty tips keep the layout's own text.
        if (!TextUtils.isEmpty(tips)) {
            tvTips.setText(tips);
        }

        // The count is formatted into the label as given, so 3 yields the text with 3 in place of
        // %s, and a negative value prints as is.
        tvRemainingTimes.setText(String.format("今日剩余%s次", remainingTimes));
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_fans;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    public static InviteFansDialog newInstance() {
        return new InviteFansDialog();
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    public InviteFansDialog setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public InviteFansDialog setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
        return this;
    }

    public InviteFansDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "InviteFansDialog");
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void onViewClicked() {
        // Only a positive count calls the listener: 2 notifies it, while 0 or a negative count
        // shows the shortage message instead.
        if (remainingTimes > 0) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else {
            showMessage("邀请次数不足");
        }

        // Dismisses in both branches, including when the count is exhausted.
        dismiss();
    }
}

/*
 * Block/unblock bottom sheet. The caller sets the current state and listener, then calls
 * showDialog, and initView labels the action from that state. A tap on the action sends the
 * opposite state to the listener; both the action and cancel then dismiss the sheet.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;

/**
 * 拉黑/取消拉黑：按当前状态显示操作，点击后把要设置的新状态交给监听
 */
public class BlackDialog extends BaseDialogFragment {

    private static final String TAG = BlackDialog.class.getSimpleName();

    TextView tvBlack;
    TextView tvCancel;

    /**
     * Current state supplied by the caller. The default false means the sheet offers to block.
     */
    private boolean inBlacklist;
    private OnBlackListener listener;

    public static BlackDialog newInstance() {
        return new BlackDialog();
    }

    public BlackDialog setInBlacklist(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
        return this;
    }

    public BlackDialog setListener(OnBlackListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    protected void initView() {
        tvBlack.setText(inBlacklist ? "取消拉黑" : "拉黑");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_black;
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
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    /**
     * With inBlacklist true, the label reads 取消拉黑 and the listener receives false. Cancel, or a
     * missing listener, only dismisses.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_black && listener != null) {
            listener.onBlack(!inBlacklist);
        }
        dismiss();
    }

    public interface OnBlackListener {
        void onBlack(boolean black);
    }
}

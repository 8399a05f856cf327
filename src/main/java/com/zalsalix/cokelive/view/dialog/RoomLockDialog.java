/*
 * Bottom sheet for a locked room, full width with height following content, offering unlock,
 * change password and cancel. The first two call the optional OnClickListener. Every routed click,
 * cancel included, then closes the sheet.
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
 * Bottom sheet for a locked room: remove the password or change it.
 */
public class RoomLockDialog extends BaseDialogFragment {

    private static final String TAG = RoomLockDialog.class.getSimpleName();

    TextView tvUnlock;
    TextView tvModifyPwd;
    TextView tvCancel;

    /**
     * Optional; when it is null the two actions only close the sheet.
     */
    private OnClickListener listener;

    public static RoomLockDialog newInstance() {
        return new RoomLockDialog();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_lock;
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
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    /**
     * Returns this so it can be chained before showDialog.
     */
    public RoomLockDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public void onViewClicked(View view) {
        // The listener call comes before dismiss, so the caller acts while the sheet is still
        // attached; tv_cancel has no case and goes straight to dismiss.
        switch (view.getId()) {
            case R.id.tv_unlock:
                if (listener != null) {
                    listener.unlock();
                }
                break;
            case R.id.tv_modify_pwd:
                if (listener != null) {
                    listener.onModifyPwd();
                }
                break;
        }
        // Every routed click ends here, so the sheet always closes, with or without a listener.
        dismiss();
    }

    /**
     * Implemented by the caller; each method runs once per tap of its entry.
     */
    public interface OnClickListener {
        void unlock();

        void onModifyPwd();
    }
}

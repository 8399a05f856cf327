/*
 * Bottom sheet with male, female and cancel entries. onClick, reached through
 * SexDialog_ViewBinding, passes the chosen code and label to the listener given by
 * setClickListener. It then always dismisses the sheet.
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
 * 选择性别：返回性别代码（"1" 男，"2" 女）和显示文字
 */
public class SexDialog extends BaseDialogFragment {

    private static final String TAG = SexDialog.class.getSimpleName();

    TextView tvBoy;
    TextView tvGirl;
    TextView tvCancel;

    /**
     * Optional. Without a listener, a choice only closes the sheet.
     */
    private OnClickListener listener;

    public static SexDialog newInstance() {
        return new SexDialog();
    }

    /**
     * Returns this so it can be chained between newInstance and showDialog.
     */
    public SexDialog setClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sex;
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

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_boy:
                // Example: tapping tv_boy hands ("1", "男") to the listener; tv_girl hands ("2",
                // "女").
                if (listener != null) listener.onClick("1", "男");
                break;
            case R.id.tv_girl:
                if (listener != null) listener.onClick("2", "女");
                break;
        }
        // This runs for every bound view, so cancel, which matches no case, closes the sheet
        // without calling the listener.
        dismiss();
    }

    public interface OnClickListener {
        void onClick(String sex, String sexText);
    }
}

/*
 * Lucky-value conversion sheet. The caller sets the lucky value and listener before showDialog,
 * and initView shows the value and highlights the current choice. Tapping either choice only
 * updates selectedId and the backgrounds; the sheet stays open. Convert reports selectedId and
 * then dismisses, and close simply dismisses.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;

/**
 * Bottom sheet that turns lucky value into a corkscrew: the user picks the normal (bottle "1") or
 * the special (bottle "2") corkscrew and the listener gets that bottle id.
 */
public class BottlesConversionDialog extends BaseDialogFragment {

    private static final String TAG = BottlesConversionDialog.class.getSimpleName();

    ImageView ivClose;
    TextView tvLuckyValue;
    LinearLayout llNormal;
    LinearLayout llSpecial;
    TextView tvConvert;

    private int luckyValue;
    /**
     * Defaults to "1", so the normal choice is highlighted and convert sends "1" even if the user
     * never taps a choice.
     */
    private String selectedId = "1";
    private OnConvertListener convertListener;

    public static BottlesConversionDialog newInstance() {
        return new BottlesConversionDialog();
    }

    @Override
    protected void initView() {
        // If setLuckyValue was never called, this shows 0.
        tvLuckyValue.setText(String.format("当前幸运值：%s", luckyValue));
        showSelection();
    }

    /**
     * Exactly one row is purple. With "1" the normal row is purple and the special row gray; any
     * other id highlights the special row.
     */
    private void showSelection() {
        boolean normal = "1".equals(selectedId);
        llNormal.setBackgroundResource(normal ? R.drawable.shape_purple_10_k : R.drawable.shape_gray_10_k);
        llSpecial.setBackgroundResource(normal ? R.drawable.shape_gray_10_k : R.drawable.shape_purple_10_k);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottles_conversion;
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

    public BottlesConversionDialog setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
        return this;
    }

    public BottlesConversionDialog setOnConvertListener(OnConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_normal:
                selectedId = "1";
                showSelection();
                break;
            case R.id.ll_special:
                selectedId = "2";
                showSelection();
                break;
            case R.id.tv_convert:
                // The listener is optional; the sheet is dismissed whether or not one was set.
                if (convertListener != null) {
                    convertListener.onConvert(selectedId);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface OnConvertListener {
        void onConvert(String id);
    }
}

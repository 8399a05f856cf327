/*
 * Shows a centered text-input dialog with a title, hint, input type and cancel and confirm
 * buttons, configured through chained setters before showDialog. The setters only store values;
 * initView copies the set ones into the views. Cancel and confirm clicks go to onClick, which
 * wraps them in an InputDialogClickClosure for SingleClickAspect.aroundClick, and the closure
 * calls handleClick. handleClick reports the choice to the listener, passing the typed text on
 * confirm, and dismisses in both cases.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.util.ScreenUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InputDialog extends BaseDialogFragment {
    /**
     * Looked up reflectively on the first click and then reused by every later click, across all
     * instances.
     */
    private static Annotation clickAnnotation;
    /**
     * Created once by the static initializer; each click builds its own join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    private static final String TAG = InputDialog.class.getSimpleName();
    /**
     * Filled by InputDialog_ViewBinding. initView dereferences tvTitle and etInput, so they must
     * be bound before it runs.
     */
    TextView tvTitle;
    EditText etInput;
    TextView tvCancel;
    TextView tvConfirm;
    View vAid;

    private String title;

    private String hint;

    /**
     * -1 marks "not set", which keeps the input type from the layout in initView.
     */
    private int inputType = -1;

    /**
     * Optional. Without it, both buttons only dismiss, and the typed text is never read.
     */
    private OnClickListener listener;

    static {
        initJoinPoints();
    }

    // Static join point of onClick, used by the single-click aspect
    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("InputDialog.java", InputDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.dialog.InputDialog",
                "android.view.View", "view", "", "void"), 119);
    }


    @Override
    protected void initView() {
        // A null or empty title or hint leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(hint)) {
            etInput.setHint(hint);
        }

        // With no input type set, the input type from the layout is kept.
        if (inputType != -1) {
            etInput.setInputType(inputType);
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // Takes 86% of the value from ScreenUtils.getScreenWidth, truncated toward zero: 1080
        // gives 928.8, which the cast turns into 928.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.86);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    public static InputDialog newInstance() {
        return new InputDialog();
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.SCALE;
    }

    /**
     * Each setter only stores its value and returns this for chaining; the views pick the value up
     * when initView runs.
     */
    public InputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public InputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public InputDialog setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public InputDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }


    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @JSingleClick
    public void onClick(View view) {
        try {
            // The state order (dialog, view, join point) matches the indexes that
            // InputDialogClickClosure reads.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new InputDialogClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = InputDialog.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(JSingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Actual click handling, invoked by the aspect through the closure
    static final void handleClick(InputDialog dialog, View view, JoinPoint point) {
        // Cancel calls listener.cancel, and confirm calls onConfirm with etInput's current text,
        // which may be empty. Either button dismisses even when there is no listener. Other ids
        // are ignored.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (dialog.listener != null) {
                    dialog.listener.cancel();
                }
                dialog.dismiss();
                break;
            case R.id.tv_confirm:
                if (dialog.listener != null) {
                    String editString = dialog.etInput.getText().toString();
                    dialog.listener.onConfirm(editString);
                }
                dialog.dismiss();
                break;
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; the unchecked cast to T lets checked exceptions
     * pass without a throws clause on onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * handleClick calls exactly one of these per button press, before the dialog dismisses.
     */
    public interface OnClickListener {
        public void cancel();

        public void onConfirm(String result);
    }
}

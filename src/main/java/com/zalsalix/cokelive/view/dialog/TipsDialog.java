/*
 * Shows a centered tips or confirmation dialog whose title, content, button texts, button
 * visibility and callbacks are set through chained setters before showDialog. initView copies that
 * setup into the bound views and can replace the plain content with spanned text whose two
 * agreement titles open web pages. Taps on cancel, confirm or close go from the ViewBinding
 * listeners to onClick, through SingleClickAspect.aroundClick, and then to handleClick via
 * TipsDialogClickClosure. handleClick runs the matching optional callback and dismisses the
 * dialog.
 */
package com.zalsalix.cokelive.view.dialog;

import android.content.DialogInterface;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.SpanUtils;
import com.zalsalix.cokelive.util.Utils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

public class TipsDialog extends BaseDialogFragment {

    private static final String TAG = TipsDialog.class.getSimpleName();

    /**
     * Defaults used when the matching setter is never called; content starts empty and both
     * buttons start visible.
     */
    private String title = "温馨提示";
    private String content = "";
    private String cancelText = "取消";
    private String confirmText = "确认";
    private boolean showClose = false;
    private boolean showConfirm = true;
    private boolean showCancel = true;
    private boolean cancelable = true;
    private int contentGravity = Gravity.CENTER;
    /**
     * When non-null, this replaces content in initView and turns on the agreement links.
     */
    private Spanned spannedContent;
    private OnConfirmCallback confirmCallback;
    private OnCancelCallback cancelCallback;

    public static TipsDialog newInstance() {
        return new TipsDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected int getWidth() {
        // Takes 86% of the screen width, truncated: a 1080 px wide screen gives 928.8, cast to
        // 928.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.86);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isCancelableDialog() {
        // Follows setCancelableDialog and stays true unless the caller turns it off.
        return cancelable;
    }

    @Override
    protected void initView() {
        // Reads every setting once, so setters called after this runs are not reflected in the
        // views.
        tvTitle.setText(title);
        tvContent.setText(content);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        // The plain content is set first and then overwritten here, so spanned content wins
        // whenever both are given.
        if (spannedContent != null) {
            tvContent.setText(spannedContent);
            String label = getResources().getString(R.string.protocol_content);
            SpanUtils.setClickableSpans(tvContent, label, Utils.getColor2(R.color.colorBlue), position -> {
                // Position 0 opens the user agreement and 1 the privacy agreement, the same order
                // as the two strings passed after the callback; any other position does nothing.
                switch (position) {
                    case 0:
                        ActivityHelper.getInstance().openWeb(getContext(), SPHelper.getUserAgreement());
                        break;
                    case 1:
                        ActivityHelper.getInstance().openWeb(getContext(), SPHelper.getPrivacyAgreement());
                        break;
                }
            }, "《用户协议》", "《隐私协议》");
        }
        tvContent.setGravity(contentGravity);
        ivClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // vAid follows only showCancel: setShowCancel(false) hides both tvCancel and vAid, while
        // hiding confirm leaves vAid visible.
        vAid.setVisibility(!showCancel ? View.GONE : View.VISIBLE);
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.SCALE;
    }

    public TipsDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TipsDialog setOnDismissCallback(OnDismissCallback callback) {
        // Stores the callback in the inherited dismissCallback field, not in a field of this
        // class.
        this.dismissCallback = callback;
        return this;
    }

    public TipsDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public TipsDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TipsDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipsDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public TipsDialog setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }

    public TipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipsDialog setCancelableDialog(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TipsDialog setOnCancelCallback(OnCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    public TipsDialog setOnConfirmCallback(OnConfirmCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    public TipsDialog setSpannedContent(Spanned spannedContent) {
        this.spannedContent = spannedContent;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public interface OnConfirmCallback {
        void callback();
    }

    public interface OnCancelCallback {
        void callback();
    }

    /**
     * Package-private so TipsDialog_ViewBinding can assign them; they are null before binding and
     * after unbind.
     */
    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    View vAid;
    TextView tvConfirm;
    ImageView ivClose;

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    // Routes the click through the single-click aspect, which runs handleClick when it proceeds.
    @JSingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The order must match TipsDialogClickClosure.run, which casts slot 0 to the dialog, 1
            // to the view and 2 to the join point.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new TipsDialogClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // Reflection runs only on the first click; the result is then cached in
            // singleClickAnnotation.
            if (annotation == null) {
                annotation = TipsDialog.class.getDeclaredMethod("onClick", View.class).getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(TipsDialog dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Callbacks are optional and run before dismiss; the close icon skips both
                // callbacks and only dismisses.
                if (dialog.cancelCallback != null) {
                    dialog.cancelCallback.callback();
                }
                dialog.dismiss();
                break;
            case R.id.tv_confirm:
                if (dialog.confirmCallback != null) {
                    dialog.confirmCallback.callback();
                }
                dialog.dismiss();
                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
        }
    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    private static Annotation singleClickAnnotation;

    private static void initJoinPoints() {
        Factory factory = new Factory("TipsDialog.java", TipsDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.dialog.TipsDialog", "android.view.View", "view", "", "void"), 214);
    }

    /**
     * Generic inference makes T RuntimeException at the call site, so checked exceptions pass
     * through without being declared or wrapped; the RuntimeException return type lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

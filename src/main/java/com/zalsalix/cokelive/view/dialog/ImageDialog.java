/*
 * Shows a bottom-anchored, full-width dialog with save and cancel actions under a fixed tag.
 * Clicks bound to onViewClicked are not handled there: onViewClicked packs the dialog, the view
 * and a join point into an ImageDialogClickClosure and passes it to SingleClickAspect.aroundClick,
 * and the closure's run calls handleClick. handleClick dismisses on cancel and forwards save to
 * the listener set through setOnClickListener. The static join point and the cached annotation are
 * shared by all instances.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImageDialog extends BaseDialogFragment {
    /**
     * Built once by the static initializer, so it is set before any click can reach onViewClicked.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Filled on the first click by a reflective lookup of onViewClicked's JSingleClick annotation,
     * then reused by every later click.
     */
    private static Annotation clickAnnotation;
    private static final String TAG = ImageDialog.class.getSimpleName();
    /**
     * Filled by ImageDialog_ViewBinding and nulled by its unbind.
     */
    TextView tvSave;


    /**
     * May stay null; in that case save clicks do nothing, while cancel still dismisses.
     */
    private OnClickListener clickListener;

    static {
        initJoinPoints();
    }

    // Static join point of onViewClicked, used by the single-click aspect
    private static void initJoinPoints() {
        Factory factory;
        clickStaticPart = (factory = new Factory("ImageDialog.java", ImageDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.zalsalix.cokelive.view.dialog.ImageDialog",
                "android.view.View", "view", "", "void"), 80);
    }

    @Override
    protected void initView() {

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
        return R.layout.dialog_image;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    public static ImageDialog newInstance() {
        return new ImageDialog();
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    /**
     * Returns this so the listener can be chained after newInstance and before showDialog.
     */
    public ImageDialog setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // The args order (dialog, view, join point) must match the indexes that the closure's
            // run reads.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new ImageDialogClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = ImageDialog.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Actual click handling, invoked by the aspect through the closure
    static final void handleClick(ImageDialog dialog, View view, JoinPoint point) {
        // Ids other than tv_cancel and tv_save fall through with no action. Save does not dismiss
        // the dialog.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_save:
                if (dialog.clickListener != null) {
                    dialog.clickListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping: the cast to T is unchecked,
     * so the original object propagates. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}

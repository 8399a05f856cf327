/*
 * Shows a full-width bottom sheet of actions for one item, configured through chained setters
 * before showDialog. initView reads attenState and deleteMode to pick the follow-row label and, in
 * delete mode, to swap the follow, chat and report rows for the delete row. A tap on a row goes
 * from the ViewBinding listener to onViewClicked, through SingleClickAspect.aroundClick, and on to
 * handleClick via SquareMoreDialogClickClosure. handleClick then dismisses, shows a toast, toggles
 * attenState or passes the tap to the registered OnClickListener.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.util.ToastUtil;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SquareMoreDialog extends BaseDialogFragment {

    private static final String TAG = SquareMoreDialog.class.getSimpleName();

    /**
     * Holds "0" or, after a toggle, "1"; initView and handleClick treat "0" as one state and any
     * other value, null included, as the other.
     */
    private String attenState = "0";
    private boolean deleteMode = false;

    /**
     * The delete, chat and follow branches of handleClick call this without a null check, so
     * setListener must be called before those rows can be tapped.
     */
    private OnClickListener listener;

    /**
     * Package-private so SquareMoreDialog_ViewBinding can assign these views; they are null before
     * binding and after unbind.
     */
    TextView tvAtten;
    LinearLayout llAtten;
    LinearLayout llChat;
    LinearLayout llDelete;
    LinearLayout llJubao;

    public static SquareMoreDialog newInstance() {
        return new SquareMoreDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_square_more;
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
    protected void initStatusBar() {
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
    protected void initView() {
        // Reads the fields once, so setAttenState or setDeleteMode calls made after this runs do
        // not change what is shown.
        if (attenState != null && attenState.equals("0")) {
            tvAtten.setText("关注");
        } else {
            tvAtten.setText("取消关注");
        }
        // When deleteMode is false nothing is touched here, and the delete row keeps whatever
        // visibility the layout gives it.
        if (deleteMode) {
            llAtten.setVisibility(View.GONE);
            llChat.setVisibility(View.GONE);
            llJubao.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    public SquareMoreDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public SquareMoreDialog setAttenState(String state) {
        this.attenState = state;
        return this;
    }

    public SquareMoreDialog setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public interface OnClickListener {
        void onClick(View v);
    }

    // Routes the click through the single-click aspect, which runs handleClick when it proceeds.
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // Packs the dialog, the view and the join point into the state array, which the
            // closure unpacks in the same order.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SquareMoreDialogClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The first call looks up the annotation by reflection; later calls reuse the value
            // cached in the static field.
            if (annotation == null) {
                annotation = SquareMoreDialog.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow passes checked and unchecked throwables on unchanged instead of wrapping
            // them.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(SquareMoreDialog dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.ll_jubao:
                // Only shows a toast; the dialog stays open.
                ToastUtil.show("感谢您的反馈，示例团队会尽快处理。");
                break;
            case R.id.ll_delete:
                dialog.listener.onClick(view);
                dialog.dismiss();
                break;
            case R.id.ll_chat:
                dialog.listener.onClick(view);
                break;
            case R.id.ll_atten:
                // Toggles the state: "0" becomes "1" with the second label, while "1", null or any
                // other value becomes "0" with the first label. The label and state change before
                // the listener is called, and the dialog stays open.
                if ("0".equals(dialog.attenState)) {
                    dialog.tvAtten.setText("取消关注");
                    dialog.attenState = "1";
                } else {
                    dialog.tvAtten.setText("关注");
                    dialog.attenState = "0";
                }
                dialog.listener.onClick(view);
                break;
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    private static Annotation singleClickAnnotation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SquareMoreDialog.java", SquareMoreDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.zalsalix.cokelive.view.dialog.SquareMoreDialog", "android.view.View", "view", "", "void"), 113);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles child-view clicks in the black list rows behind a JSingleClick(300) around-advice. click
 * builds a join point and an AjcClosure1 holding its arguments, then lets
 * SingleClickAspect.aroundClick decide whether to proceed. When it proceeds, onRemoveClicked runs
 * and, for the remove button, asks for confirmation. Only on confirm does it record the row index
 * in the activity and ask the presenter to remove that user. The activity later deletes that row
 * in showBlackListMessage.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.BlackListBean;
import com.zalsalix.cokelive.view.adapter.BlackListAdapter;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BlackListActivity$1 implements BlackListAdapter.OnItemChildClickListener {
    /**
     * Created once in the static block and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint;

    /**
     * Read reflectively on the first click and cached for later clicks.
     */
    private static Annotation clickAnnotation;
    final BlackListActivity activity;

    static {
        initJoinPoints();
    }

    BlackListActivity$1(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BlackListActivity.java", BlackListActivity$1.class);
        // The type list must stay in step with click(View, int), or the join point describes a
        // different method.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "click", "com.zalsalix.cokelive.view.activity.mine.BlackListActivity$1", "android.view.View:int", "view:position", "", "void"), 100);
    }

    @JSingleClick(300)
    @Override
    public void click(View view, int position) {
        try {
            // With exactly two arguments the view and boxed position are passed directly, not as
            // an array.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view, Conversions.intObject(position));
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] closureState = new Object[]{this, view, Conversions.intObject(position), clickJoinPoint};
            ProceedingJoinPoint proceedingJoinPoint = (new BlackListActivity$1$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                Class[] parameterTypes = new Class[]{View.class, Integer.TYPE};
                // A renamed or re-typed click makes this lookup throw NoSuchMethodException, which
                // is rethrown unchanged.
                annotation = BlackListActivity$1.class.getDeclaredMethod("click", parameterTypes).getAnnotation(JSingleClick.class);
                clickAnnotation = annotation;
            }

            // Whether the removal dialog appears at all depends on the aspect proceeding here.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only clicks whose view id is tv_remove act. Any other child view in the row is ignored.
     */
    static final void onRemoveClicked(BlackListActivity$1 listener, View view, int position, JoinPoint point) {
        if (view.getId() == R.id.tv_remove) {
            BlackListBean listBean = (BlackListBean) listener.activity.adapter.getItem(position);
            // A null item means there is no user to remove, so no dialog is shown.
            if (listBean == null) {
                return;
            }
            TipsDialog.newInstance()
                    .setTitle("移出黑名单")
                    .setContent("是否要将 Ta 移出黑名单？")
                    .setOnConfirmCallback(() -> {
                        // The index is stored before the request so that showBlackListMessage
                        // knows which row to delete when the server replies. It is the position
                        // captured at click time.
                        listener.activity.removePosition = position;
                        listener.activity.presenter.removeFromBlackList(listBean.getUserId());
                    })
                    .showDialog(listener.activity.getSupportFragmentManager());
        }
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Used by click to pass on any throwable without declaring it.
        throw (T) throwable;
    }
}

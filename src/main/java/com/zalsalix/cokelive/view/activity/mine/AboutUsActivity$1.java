/*
 * Handles item clicks on the about-us article list behind a JSingleClick(300) around-advice.
 * onItemClick does not open anything itself. It packs its arguments into a join point and an
 * AjcClosure1 and passes both, with the method's annotation, to SingleClickAspect.aroundClick.
 * Only when the aspect proceeds does the closure call openArticle, which reads the clicked item
 * from the activity's adapter and opens that article. The static join point is built once when the
 * class loads, and the annotation is read on the first click.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.entity.AboutUsBean;
import com.zalsalix.cokelive.model.ActivityHelper;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AboutUsActivity$1 implements OnItemClickListener {
    /**
     * Built once in the static block and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart joinPoint;

    /**
     * Stays null until the first click reads it reflectively; later clicks reuse it.
     */
    private static Annotation clickAnnotation;
    final AboutUsActivity activity;

    static {
        initJoinPoints();
    }

    AboutUsActivity$1(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AboutUsActivity.java", AboutUsActivity$1.class);
        // The parameter type and name strings must match onItemClick's real signature, or the join
        // point will describe a method that does not exist.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.zalsalix.cokelive.view.activity.mine.AboutUsActivity$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 78);
    }

    @JSingleClick(300)
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            // The position is boxed because join point arguments are Objects.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] closureState = new Object[]{this, adapter, view, Conversions.intObject(position), clickJoinPoint};
            ProceedingJoinPoint proceedingJoinPoint = (new AboutUsActivity$1$AjcClosure1(closureState)).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                Class[] parameterTypes = new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE};
                // If onItemClick is renamed or its parameters change, getDeclaredMethod throws
                // NoSuchMethodException, which reaches the caller through sneakyThrow.
                annotation = AboutUsActivity$1.class.getDeclaredMethod("onItemClick", parameterTypes).getAnnotation(JSingleClick.class);
                clickAnnotation = annotation;
            }

            // Whether openArticle runs at all is decided here: it runs only if the aspect proceeds
            // the join point.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Lets checked throwables from the aspect escape a method whose listener signature
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The adapter, view and point arguments are accepted only to match the closure's call. The
     * item comes from the activity's own adapter.
     */
    static final void openArticle(AboutUsActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        AboutUsBean.ListBean listBean = (AboutUsBean.ListBean) listener.activity.adapter.getItem(position);
        // A null item ends the click with no effect.
        if (listBean == null) {
            return;
        }
        ActivityHelper.getInstance().openArticleById(listener.activity.context, listBean.getId(), listBean.getTitle());
    }

    // Rethrows the throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

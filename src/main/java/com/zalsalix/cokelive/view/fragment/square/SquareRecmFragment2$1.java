/*
 * Item click listener for the square list that routes each onItemClick through
 * SingleClickAspect.aroundClick instead of running the click body directly. The static initializer
 * builds a JoinPoint.StaticPart describing onItemClick once. Each click then builds a JoinPoint
 * and wraps the listener, the arguments and that join point in a
 * SquareRecmFragment2$1$AjcClosure1, whose run calls onItemClickBody. The body opens the tapped
 * post's detail and records the position on the outer fragment.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.view.View;

import androidx.annotation.NonNull;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.model.ActivityHelper;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SquareRecmFragment2$1 implements OnItemClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static Annotation singleClickAnnotation;
    /**
     * The outer fragment; the body reads its squareAdapter and context and writes its position
     * field.
     */
    final SquareRecmFragment2 this$0;

    static {
        initStaticParts();
    }

    SquareRecmFragment2$1(SquareRecmFragment2 this$0) {
        this.this$0 = this$0;
    }

    // Builds the join point description of onItemClick for the single click aspect
    private static void initStaticParts() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("SquareRecmFragment2.java", SquareRecmFragment2$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                "com.zalsalix.cokelive.view.fragment.square.SquareRecmFragment2$1",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 189);
    }

    @Override
    @JSingleClick
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            // The position is boxed because join point arguments are held as Object values.
            JoinPoint point = Factory.makeJP(joinPointStaticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The order of this array must match the casts in AjcClosure1.run: listener, adapter,
            // view, boxed position, join point.
            Object[] args = {this, adapter, view, Conversions.intObject(position), point};
            ProceedingJoinPoint proceedingPoint = new SquareRecmFragment2$1$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            // The JSingleClick annotation is read by reflection on the first click and cached in
            // the static field, so later clicks skip the lookup.
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = SquareRecmFragment2$1.class
                        .getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or the body threw, checked exceptions included, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    static final void onItemClickBody(SquareRecmFragment2$1 listener, BaseQuickAdapter adapter, View view, int position,
            JoinPoint point) {
        // Looks up the post id through the fragment's squareAdapter at the tapped position, not
        // through the adapter argument.
        ActivityHelper.getInstance().openSquareDetail(listener.this$0.getContext(), listener.this$0.squareAdapter.getData().get(position).getId());
        // The position is recorded after openSquareDetail is called.
        listener.this$0.position = position;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable propagates unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles taps on ManagerDialog2's charm-reset list. onItemClick sends the click through
 * SingleClickAspect.aroundClick along with a cached JSingleClick annotation, and the closure calls
 * handleItemClick. After a TipsDialog confirm, tag 1 calls strategy.resetState() and tag 2 calls
 * strategy.onUserSilenced(targetUserId). ManagerDialog2 is then dismissed. The static join-point
 * part is built once when the class loads.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.entity.ManagerBean;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ManagerDialog2$1 implements OnItemClickListener {
            private static JoinPoint.StaticPart onItemClickJoinPoint;
            private static Annotation onItemClickAnnotation;

            static {
                initJoinPoint();
            }

            /**
             * The owning dialog, read for its adapter, strategy and targetUserId.
             */
            final ManagerDialog2 dialog;

    ManagerDialog2$1(ManagerDialog2 dialog) {
        this.dialog = dialog;
    }

    static final void handleItemClick(ManagerDialog2$1 $this, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        ManagerBean item = (ManagerBean) $this.dialog.adapter.getItem(position);
        // A null item returns before the dismiss at the end, so the dialog stays open.
        if (item == null) { // 防止意外不能赋予值而导致崩溃
            return;
        }
        switch (item.getTag()) {
            case 1:
                TipsDialog.newInstance().setContent("是否重置所有魅力值？").setOnConfirmCallback(() -> {

                    // Takes no arguments, which matches the prompt that resets everyone's charm
                    // value.
                    $this.dialog.strategy.resetState();

                }).showDialog($this.dialog.getFragmentManager());
                break;
            case 2:

                TipsDialog.newInstance().setContent("是否重置 Ta 的魅力值？").setOnConfirmCallback(() -> {
                    // targetUserId is read when confirm is pressed, after ManagerDialog2 has
                    // already been dismissed.
                    $this.dialog.strategy.onUserSilenced($this.dialog.targetUserId);
                }).showDialog($this.dialog.getFragmentManager());

                break;
        }
        // This runs for any tag, so the list dialog closes while the TipsDialog stays up.
        $this.dialog.dismiss();
    }

            private static void initJoinPoint() {
                Factory factory = new Factory("ManagerDialog2.java", ManagerDialog2$1.class);
                // Describes onItemClick's signature for the aspect runtime; it is created once and
                // shared by all clicks.
                onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.zalsalix.cokelive.view.dialog.ManagerDialog2$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 138);
            }

            @Override
            @JSingleClick
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                try {
                    JoinPoint joinPointMakeJP = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
                    SingleClickAspect aspectOf = SingleClickAspect.getInstance();
                    // The closure's state array must use the order its run method unpacks.
                    ProceedingJoinPoint linkClosureAndJoinPoint = new ManagerDialog2$1$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), joinPointMakeJP}).linkClosureAndJoinPoint(69648);
                    Annotation annotation = onItemClickAnnotation;
                    // Reflection runs only on the first click; later clicks reuse the cached
                    // annotation.
                    if (annotation == null) {
                        annotation = ManagerDialog2$1.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, Integer.TYPE).getAnnotation(JSingleClick.class);
                        onItemClickAnnotation = annotation;
                    }
                    aspectOf.aroundClick(linkClosureAndJoinPoint, (JSingleClick) annotation);
                } catch (Throwable throwable) {
                    // Checked throwables are passed on unchanged, not wrapped.
                    throw rethrow(throwable);
                }
            }

            // Rethrows any throwable without declaring it
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The unchecked cast to T lets a checked exception escape without being declared.
                // The return type only lets callers write throw rethrow(...).
                throw (T) thrown;
            }
        }

/*
 * Handles a child click in a row of the dialog's user list. onClick does not act directly: it
 * wraps its arguments in HoldOnSeatDialog$1$AjcClosure1 and hands that closure, with the method's
 * JSingleClick annotation, to SingleClickAspect, which decides whether the closure runs. When it
 * runs, handleItemClick looks up the clicked user in the dialog's userAdapter and, for the seat
 * button, asks the dialog's listener to invite that user.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.view.adapter.HoldOnSeatUserAdapter;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

    class HoldOnSeatDialog$1 implements HoldOnSeatUserAdapter.OnItemChildClickListener {
        // Join point metadata used by SingleClickAspect for onClick
        private static JoinPoint.StaticPart onClickJoinPoint;
        /**
         * Cached JSingleClick annotation of onClick; it is filled by reflection on the first click
         * and reused after that.
         */
        private static Annotation onClickAnnotation;
        final HoldOnSeatDialog dialog;

        static {
            // Runs once at class load, so onClickJoinPoint is set before any onClick call.
            initJoinPoints();
        }

        HoldOnSeatDialog$1(HoldOnSeatDialog holdOnSeatDialog) {
            this.dialog = holdOnSeatDialog;
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("HoldOnSeatDialog.java", HoldOnSeatDialog$1.class);
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.dialog.HoldOnSeatDialog$1",
                            "android.view.View:int", "view:position", "", "void"), 216);
        }

        // Routes the click through SingleClickAspect, which then invokes handleItemClick
        @Override
        @JSingleClick(300)
        public void onClick(View view, int i) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, view, Conversions.intObject(i));
                SingleClickAspect aspectOf = SingleClickAspect.getInstance();
                // The order is this, view, boxed position, join point; the closure's run casts the
                // slots in exactly that order.
                Object[] objArr = new Object[]{this, view, Conversions.intObject(i), joinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new HoldOnSeatDialog$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648);
                Annotation annotation = HoldOnSeatDialog$1.onClickAnnotation;
                if (annotation == null) {
                    // The reflection lookup happens only while the cache is null, and this is how
                    // the value 300 in the annotation reaches the aspect.
                    annotation = HoldOnSeatDialog$1.class.getDeclaredMethod("onClick", new Class[]{View.class, Integer.TYPE}).getAnnotation(JSingleClick.class);
                    HoldOnSeatDialog$1.onClickAnnotation = annotation;
                }
                aspectOf.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
            } catch (Throwable throwable) {
                // Throwables from the aspect, the closure or the reflection lookup are rethrown
                // unchanged; sneakyThrow never returns, and its return type only lets the call
                // stand in a throw statement.
                throw sneakyThrow(throwable);
            }
        }

        static final void handleItemClick(HoldOnSeatDialog$1 holdOnSeatDialog$1, View view, int i, JoinPoint joinPoint) {
            // Position i indexes the adapter's current data; a null item ends the click with no
            // effect.
            UserInfoBean userInfoBean = (UserInfoBean) holdOnSeatDialog$1.dialog.userAdapter.getItem(i);
            if (userInfoBean != null) {
                switch (view.getId()) {
                    // Only this id acts; with no listener set the click is dropped, and any other
                    // id falls to default.
                    case R.id.tv_hold_on_seat:
                        if (holdOnSeatDialog$1.dialog.listener != null) {
                            holdOnSeatDialog$1.dialog.listener.onInviteToSeat(userInfoBean.getId());
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

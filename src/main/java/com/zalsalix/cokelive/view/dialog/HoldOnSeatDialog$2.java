/*
 * Handles child clicks inside the dialog's seat list, whose rows are occupied seats other than the
 * current user's. onClick packs its arguments into HoldOnSeatDialog$2$AjcClosure1 and passes that
 * closure, with its JSingleClick annotation, to SingleClickAspect, which decides whether it runs.
 * handleItemClick then resolves the clicked Seat from the dialog's seatAdapter. Through the
 * dialog's listener, it either toggles the microphone of that seat's user or takes that user off
 * the seat.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.Seat;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.view.adapter.SeatAdapter2;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

    class HoldOnSeatDialog$2 implements SeatAdapter2.OnItemChildClickListener {
        // Join point metadata used by SingleClickAspect for onClick
        private static JoinPoint.StaticPart onClickJoinPoint;
        /**
         * Cached JSingleClick annotation of onClick, read by reflection on the first click and
         * reused after that.
         */
        private static Annotation onClickAnnotation;
        final HoldOnSeatDialog dialog;

        static {
            // Runs once at class load, so onClickJoinPoint exists before the first click.
            initJoinPoints();
        }

        HoldOnSeatDialog$2(HoldOnSeatDialog holdOnSeatDialog) {
            this.dialog = holdOnSeatDialog;
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("HoldOnSeatDialog.java", HoldOnSeatDialog$2.class);
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.dialog.HoldOnSeatDialog$2",
                            "android.view.View:int", "view:position", "", "void"), 255);
        }

        // Routes the click through SingleClickAspect, which then invokes handleItemClick
        @Override
        @JSingleClick
        public void onClick(View view, int i) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, (Object) this, (Object) this, view, Conversions.intObject(i));
                SingleClickAspect aspectOf = SingleClickAspect.getInstance();
                // The closure reads slot 0 as this, 1 as the view, 2 as the boxed position and 3
                // as the join point, so this order must stay.
                Object[] objArr = new Object[]{this, view, Conversions.intObject(i), joinPoint};
                ProceedingJoinPoint proceedingJoinPoint = new HoldOnSeatDialog$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648);
                Annotation annotation = HoldOnSeatDialog$2.onClickAnnotation;
                if (annotation == null) {
                    // Unlike the one in HoldOnSeatDialog$1, this annotation carries no value, so
                    // the aspect sees its default.
                    annotation = HoldOnSeatDialog$2.class.getDeclaredMethod("onClick", new Class[]{View.class, Integer.TYPE}).getAnnotation(JSingleClick.class);
                    HoldOnSeatDialog$2.onClickAnnotation = annotation;
                }
                aspectOf.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
            } catch (Throwable throwable) {
                // Throwables from the aspect, the closure or the reflection lookup leave
                // unchanged; sneakyThrow never returns.
                throw sneakyThrow(throwable);
            }
        }

        static final void handleItemClick(HoldOnSeatDialog$2 holdOnSeatDialog$2, View view, int i, JoinPoint joinPoint) {
            // Both the seat and its user must be non-null; an empty row or a row whose user is
            // missing makes the click do nothing.
            Seat seat = (Seat) holdOnSeatDialog$2.dialog.seatAdapter.getItem(i);
            if (seat != null) {
                UserInfoBean userInfo = seat.getUserInfo();
                if (userInfo != null) {
                    switch (view.getId()) {
                        case R.id.iv_mic:
                            // Mic clicks reach the listener only while the seat's isMicOff is
                            // false; for example, a seat with isMicOff true ignores the click even
                            // with a listener set.
                            if (holdOnSeatDialog$2.dialog.listener != null && !seat.isMicOff()) {
                                holdOnSeatDialog$2.dialog.listener.onMicToggle(userInfo.getId());
                                return;
                            }
                            return;
                        case R.id.tv_up_or_down:
                            // In a seat row, the up-or-down control asks for that user to leave
                            // the seat, passing the user's id.
                            if (holdOnSeatDialog$2.dialog.listener != null) {
                                holdOnSeatDialog$2.dialog.listener.onDownSeat(userInfo.getId());
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

/*
 * Drops repeated taps: aroundClick finds the first View argument of the intercepted method and
 * lets the call proceed only when SingleClickUtil says the click is not too soon. A static
 * initializer creates the single instance, and getInstance throws NoAspectBoundException with the
 * captured error if creation failed.
 */
package com.brasano.aspectj.aspectj;

import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.util.DebugLog;
import com.brasano.aspectj.util.SingleClickUtil;
import com.brasano.aspectj.util.Utils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;

/**
 * 防快速点击切面类
 */
@Aspect
public class SingleClickAspect {

    public static SingleClickAspect instance;

    //最近一次初始化异常
    private static Throwable initException;

    static {
        try {
            createInstance();
        } catch (Throwable throwable) {
            initException = throwable;
        }
    }

    private static void createInstance() {
        instance = new SingleClickAspect();
    }

    public static SingleClickAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.brasano.aspectj.aspectj.SingleClickAspect", initException);
        } else {
            return instance;
        }
    }

    public void aroundClick(ProceedingJoinPoint joinPoint, JSingleClick singleClick) throws Throwable {
        View targetView = null;
        // Only the first View argument is checked; any later View arguments are ignored.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                targetView = (View) arg;
                break;
            }
        }
        // Methods with no View argument, such as a no-argument handler, are never throttled.
        if (targetView == null) {
            joinPoint.proceed();
            return;
        }
        if (!SingleClickUtil.isFastClick(targetView, singleClick.value())) {
            joinPoint.proceed();
        } else {
            // A too-fast click is swallowed: the intercepted method body does not run at all.
            DebugLog.debug(Utils.getMethodName(joinPoint) + ":发生快速点击，View id:" + targetView.getId());
        }
    }
}

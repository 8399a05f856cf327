/*
 * Runs an intercepted method only after the permissions named in its JPermission annotation are
 * granted. requestPermission picks a fragment manager from the call's target, asks PermissionUtils
 * for the permissions, and resumes the original call from the granted callback. On denial it logs
 * and notifies the Aop singleton if one exists. The single instance is built in a static
 * initializer, and any failure is kept for getInstance to report.
 */
package com.brasano.aspectj.aspectj;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brasano.aspectj.Aop;
import com.brasano.aspectj.annotation.JPermission;
import com.brasano.aspectj.util.DebugLog;
import com.brasano.aspectj.util.PermissionUtils;
import com.brasano.aspectj.util.Utils;

import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;

/**
 * 权限切面类
 */
@Aspect
public class PermissionAspect {

    public static PermissionAspect instance;

    //最近一次初始化异常
    private static Throwable initException;

    static {
        // Creation errors are stored rather than thrown so class loading still succeeds;
        // getInstance later reports them through NoAspectBoundException.
        try {
            createInstance();
        } catch (Throwable throwable) {
            initException = throwable;
        }
    }

    private static void createInstance() {
        instance = new PermissionAspect();
    }

    public static PermissionAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.brasano.aspectj.aspectj.PermissionAspect", initException);
        } else {
            return instance;
        }
    }

    public void requestPermission(final ProceedingJoinPoint point, JPermission permission) {

        // Stays null when the target is neither a Fragment nor a FragmentActivity, such as a plain
        // object or a static method, and start then receives null.
        FragmentManager fragmentManager = null;
        if (point.getTarget() instanceof Fragment) {
            fragmentManager = ((Fragment) point.getTarget()).getChildFragmentManager();
        } else if (point.getTarget() instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) point.getTarget()).getSupportFragmentManager();
        }
        PermissionUtils.request(permission.value())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        try {
                            // proceed runs later, inside the callback, so the original method's
                            // return value and exceptions never reach its caller; exceptions are
                            // only printed.
                            point.proceed();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(List<String> granted, List<String> deniedForever) {
                        DebugLog.error("权限申请被拒绝:" + Utils.formatList(deniedForever));
                        if (Aop.getInstance() != null) {
                            Aop.getInstance().onPermissionDenied(deniedForever);
                        }
                    }
                }).start(fragmentManager);
    }
}

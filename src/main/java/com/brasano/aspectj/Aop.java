/*
 * Keeps the Application given at start-up in a static singleton so aspect code can show a toast
 * when permissions are denied for good. init must run before getInstance, which returns null until
 * then.
 */
package com.brasano.aspectj;

import android.app.Application;
import android.widget.Toast;

import java.util.List;

/**
 * 切面的全局设置：init 之后，权限被永久拒绝时提示用户去设置中开启
 */
public class Aop {

    private static Aop instance;

    private final Application application;

    private Aop(Application application) {
        this.application = application;
    }

    /**
     * 由 Application 在启动时调用
     */
    public static void init(Application application) {
        instance = new Aop(application);
    }

    /**
     * @return init 之前为 null
     */
    public static Aop getInstance() {
        return instance;
    }

    /**
     * 权限被拒绝且不再询问
     *
     * @param deniedForever 被永久拒绝的权限
     */
    public void onPermissionDenied(List<String> deniedForever) {
        // A null or empty list means nothing was denied forever, so no toast is shown.
        if (deniedForever == null || deniedForever.isEmpty()) return;
        Toast.makeText(application, "权限被拒绝，请在系统设置中开启", Toast.LENGTH_SHORT).show();
    }
}

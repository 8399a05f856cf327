/*
 * Keeps one lazily made instance and hands out dynamic proxies for event interfaces, delegating
 * each interface call to the external LiveEventBus library. The nested holder class builds the
 * instance on the first getInstance call, with thread safety from class initialization.
 */
package com.zalsalix.cokelive.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

/**
 * 为事件接口生成代理：接口的每个方法对应一个事件通道，
 * 通道名为 接口全名 + "_" + 方法名，通道数据类型取方法返回类型的泛型参数。
 */

public class LiveEventBus {
    private static class LiveDataBusHelperInner {
        private static LiveEventBus instance = new LiveEventBus();
    }

    private LiveEventBus() {
    }

    public static LiveEventBus getInstance() {
        return LiveDataBusHelperInner.instance;
    }

    public <T> T createEventProxy(final Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Object methods such as toString and hashCode run on the handler itself,
                        // not on a channel.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        } else {
                            // For method foo on interface com.x.Events whose return type is
                            // parameterized by String, this fetches channel com.x.Events_foo for
                            // String.class; call arguments are ignored.
                            return com.jeremyliao.liveeventbus.LiveEventBus
                                    .get(clazz.getCanonicalName() + "_" + method.getName(),
                                            (Class) ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
                        }
                    }
                });
    }
}

/*
 * Small string helpers for aspect logging: a join point's short signature, and a list joined by
 * commas.
 */
package com.brasano.aspectj.util;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.List;

/**
 * 切面日志用的小工具
 */
public class Utils {

    private Utils() {
    }

    /**
     * 切点方法名，如 "LoginActivity.onViewClicked(..)"
     */
    public static String getMethodName(ProceedingJoinPoint joinPoint) {
        return joinPoint.getSignature().toShortString();
    }

    /**
     * 列表转成 "a, b, c"
     */
    public static String formatList(List<String> list) {
        // Null gives an empty string. The separator goes before every item except the first, so
        // [a, b, c] becomes "a, b, c" and an empty list gives "".
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(item);
        }
        return builder.toString();
    }
}

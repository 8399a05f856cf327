package com.brasano.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 执行方法前申请权限，全部授予后才执行
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface JPermission {
    /**
     * 需要的权限，如 Manifest.permission.CAMERA
     */
    String[] value();
}

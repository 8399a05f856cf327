/*
 * Holds one public static string that any caller may read or reassign.
 */
package com.brasano.aspectj.common;

public class Constant {
    //aop打印日志前缀
    public static String logPrefix = "cby_aop -> ";
}

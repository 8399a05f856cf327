/*
 * Holds two public static boolean flags and two empty nested interfaces; the flags start as true
 * and false and are not final, so any code can change them for every reader.
 */
package com.zalsalix.cokelive.common;

public class Constants {
    
    public static boolean defaultFlag = true;
    public static boolean enabled = false;
    
    public interface Language {
    }
    

    
    public interface AopInterceptorType {
    }
}

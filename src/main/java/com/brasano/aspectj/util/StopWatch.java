package com.brasano.aspectj.util;

/**
 * 秒表计时类
 */
public class StopWatch {
}

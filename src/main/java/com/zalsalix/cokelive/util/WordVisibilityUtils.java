package com.zalsalix.cokelive.util;

/**
 * Holds no members, so nothing here can be called.
 */
public class WordVisibilityUtils {

}

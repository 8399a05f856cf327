/*
 * Checks that a string is exactly 11 digits starting with 1, compiling the pattern on every call.
 */
package com.zalsalix.cokelive.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
    
    public static boolean isMobileNumber(String phoneStr) {
        String regex = "^1\\d{10}$";
        Matcher m = Pattern.compile(regex).matcher(phoneStr);
        return m.matches();
    }
}

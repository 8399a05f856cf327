/*
 * Static string helpers for concatenation, null-aware emptiness and equality checks, and
 * case-insensitive equality of Strings.
 */
package com.zalsalix.cokelive.util;

/**
 * <pre>
 *     desc  : StringUtils相关工具类
 * </pre>
 */
public class StringUtils {
    private StringUtils() {
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String join(String... strings) {
        StringBuffer temp = new StringBuffer();
        // No separator is inserted, and a null element is appended as the text null.
        for (String s : strings) {
            temp.append(s);
        }
        return temp.toString();
    }

    /**
     * 判空方法
     *
     * @param obj 目标对象
     * @return the string is null or 0-length
     */
    public static boolean isEmpty(CharSequence obj) {
        return obj == null || obj.length() == 0;
    }

    /**
     * 字符判等方法
     *
     * @param a 对象1
     * @param b 对象2
     * @return 两个对象equal返回true，否则false
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        // The same reference, including both null, counts as equal; one null or unequal lengths
        // give false.
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                // Other CharSequence pairs are compared char by char, so "abc" equals a
                // StringBuilder holding abc.
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 完全相等忽略大小写
     *
     * @param a 对象1
     * @param b 对象2
     * @return 两个对象equal返回true，否则false
     */
    public static boolean isEqualIgnoreCase(String a, String b) {
        // After the length check, regionMatches with ignoreCase compares the whole strings, so
        // "Abc" equals "aBC".
        return a == b || a != null && b != null && a.length() == b.length() && a.regionMatches(true, 0, b, 0, b.length());
    }
}

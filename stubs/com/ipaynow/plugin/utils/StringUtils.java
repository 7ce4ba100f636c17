/* Stand-in for the iPayNow payment plug-in's string helpers, which are not available here. */
package com.ipaynow.plugin.utils;

public class StringUtils {
    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}

package com.brivivia.framework.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncodeUtil {
    /** UTF-8 URL encoding; null becomes "". */
    public static String encode(String value) {
        try {
            // Spaces become "+", not "%20": "a b&c" gives "a+b%26c".
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Android device has UTF-8.
            throw new IllegalStateException(e);
        }
    }
}

package com.brivivia.framework.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UrlEncodeUtil {
    /** UTF-8 URL encoding; null becomes "". */
    public static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}

/*
 * Stand-in for the iPayNow payment plug-in's native helper. Its library (plugin_phone) is absent
 * here, so only the declaration exists; PayConfig falls back to empty values when loading fails.
 */
package com.ipaynow.plugin.utils;

public class NativeUtils {
    public static native String getContent(String key);
}

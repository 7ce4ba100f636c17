/*
 * Forwards view-binding calls to the one Interface implementation registered through setInterface,
 * so the framework itself needs no binding library. Until one is set, both bind methods return
 * null and unbind does nothing.
 */
package com.brivivia.framework.helper;

import android.app.Activity;
import android.view.View;

public class ButterKnifeHelper {

    /**
     * Shared by every static method here; each setInterface call replaces the previous
     * implementation, and passing null turns binding off again.
     */
    private static Interface sInterface;

    public static Object bind(Activity target) {
        if (sInterface != null) {
            return sInterface.bind(target);
        }
        return null;
    }

    public static Object bind(Object target, View source) {
        if (sInterface != null) {
            return sInterface.bind(target, source);
        }
        return null;
    }

    public static void unbind(Object unbinder) {
        if (sInterface != null) {
            sInterface.unbind(unbinder);
        }
    }

    public static void setInterface(Interface butterKnifeInterface) {
        sInterface = butterKnifeInterface;
    }

    /**
     * Framework不直接引用ButterKnife，通过接口来调用ButterKnife的功能
     */
    public interface Interface {
        Object bind(Activity target);

        Object bind(Object target, View source);

        void unbind(Object unbinder);
    }
}

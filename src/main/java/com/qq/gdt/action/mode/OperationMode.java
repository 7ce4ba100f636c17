/*
 * Reports through StatReporter whether the host app's BuildConfig.DEBUG is true, false or
 * unreadable, using a lazily created singleton that caches the value it reads. Each call reports
 * 907 first. Unless the operation-mode flag in the current config is nonzero, it then reports 904
 * for true, 905 for false and 906 when the value could not be read.
 */
package com.qq.gdt.action.mode;

import android.content.Context;

import com.qq.gdt.action.ReportConfig;
import com.qq.gdt.action.SdkContext;
import com.qq.gdt.action.log.Logger;
import com.qq.gdt.action.stat.StatReporter;

import java.lang.reflect.Field;

public class OperationMode {


    /**
     * Volatile together with the double-checked lock in getInstance makes a fully constructed
     * single instance visible to every thread.
     */
    private static volatile OperationMode instance = null;

    public static OperationMode getInstance() {
        if (instance == null) {
            synchronized (OperationMode.class) {
                if (instance == null) {
                    instance = new OperationMode();
                }
            }
        }
        return instance;
    }

    /**
     * Null means the value has not been read yet, or the read failed; after a failure it stays
     * null, so the next call tries the reflection again.
     */
    private Boolean debugFlag = null;
    private OperationMode() {
    };

    /**
     * 反射判断当前是否是debug模式，并上报结果。
     */
    public void checkDebugMode(Context context) {
        // 上报开始检测
        StatReporter.report(907);

        // A nonzero flag skips detection entirely, after 907 has already been reported.
        if (ReportConfig.forKey(SdkContext.getInstance().getConfigKey()).getOperationModeFlag() != 0) {
            return;
        }
        long startMs = System.currentTimeMillis();
        if (debugFlag == null) {
            if (context != null) {
                try {
                    // The class name is built from the package name, e.g. package com.example.app
                    // gives com.example.app.BuildConfig; if no such class exists, debugFlag stays
                    // null and 906 is reported.
                    Class<?> clz = Class
                            .forName(context.getPackageName() + ".BuildConfig");
                    Field field = clz.getField("DEBUG");
                    field.setAccessible(true);
                    debugFlag = field.getBoolean(null);
                } catch (Throwable e) {
                    Logger.log("OperationMode init fail ",
                            e);
                }
            }
        }
        Logger.log(
                "OperationMode isDebug =  " + debugFlag + " cost time = "
                        + (System.currentTimeMillis() - startMs));
        if (debugFlag == null) {
            StatReporter.report(906);
        } else if (debugFlag) {
            StatReporter.report(904);
        } else {
            StatReporter.report(905);
        }
    }
}

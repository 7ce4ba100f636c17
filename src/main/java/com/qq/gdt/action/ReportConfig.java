package com.qq.gdt.action;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Report settings per user action set. Policies: 0 filters TICKET, 1 reports the white list only
 * (actions), 2 reports nothing, any other value reports all. A nonzero operation-mode flag skips the
 * debug-mode detection. New configs start at policy 0 and flag 0.
 */
public class ReportConfig {
    private static final Map<String, ReportConfig> configs = new ConcurrentHashMap<>();
    /**
     * Volatile so writes from one thread are seen by others without a lock. Each field is seen
     * alone, and two reads give no consistent pair.
     */
    private volatile int eventReportPolicy;
    private volatile int actionReportPolicy;
    private volatile int operationModeFlag;
    /**
     * Guarded by this and touched only in the synchronized methods.
     */
    private final Set<String> whiteList = new HashSet<>();

    public static ReportConfig forKey(String key) {
        // ConcurrentHashMap rejects null keys, so null maps to the empty key. Before init every
        // caller shares that config.
        String k = key == null ? "" : key;
        ReportConfig config = configs.get(k);
        if (config == null) {
            // putIfAbsent then get makes racing callers end with the same instance. A losing
            // thread's new config is discarded.
            configs.putIfAbsent(k, new ReportConfig());
            config = configs.get(k);
        }
        return config;
    }

    /** The config of the initialised user action set. */
    public static ReportConfig getInstance(Context context) {
        // The context argument is not used. Before init the key is null, so this returns the
        // null-key config.
        return forKey(SdkContext.getInstance().getConfigKey());
    }

    public int getEventReportPolicy() {
        return eventReportPolicy;
    }

    public void setEventReportPolicy(int policy) {
        eventReportPolicy = policy;
    }

    public int getActionReportPolicy() {
        return actionReportPolicy;
    }

    public void setActionReportPolicy(int policy) {
        actionReportPolicy = policy;
    }

    public int getOperationModeFlag() {
        return operationModeFlag;
    }

    public void setOperationModeFlag(int flag) {
        operationModeFlag = flag;
    }

    public synchronized boolean isInWhiteList(String actionType) {
        return whiteList.contains(actionType);
    }

    /**
     * Clears and refills under the lock, so isInWhiteList sees the old list or the new one, never
     * a mix.
     */
    public synchronized void setWhiteList(Set<String> actionTypes) {
        whiteList.clear();
        whiteList.addAll(actionTypes);
    }
}

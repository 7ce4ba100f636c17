/*
 * Process-wide holder of the values GDTAction.init stores. Its getters return null, and
 * isInitialized returns false, until init runs, and a later init overwrites them.
 */
package com.qq.gdt.action;

import android.content.Context;

import java.util.UUID;

/** What GDTAction.init was given, and the session of this process. */
public class SdkContext {
    private static final SdkContext instance = new SdkContext();
    /**
     * Created once with the singleton, so every action in the process carries the same session id.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private volatile Context context;
    private volatile String userActionSetId;
    private volatile String appSecretKey;
    private volatile boolean initialized;

    public static SdkContext getInstance() {
        return instance;
    }

    void init(Context context, String userActionSetId, String appSecretKey) {
        this.context = context;
        this.userActionSetId = userActionSetId;
        this.appSecretKey = appSecretKey;
        // Written last, so a thread that reads the volatile initialized as true also sees the
        // three values above.
        initialized = true;
    }

    public Context getContext() {
        return context;
    }

    /** The user action set id keys the report config. */
    public String getConfigKey() {
        return userActionSetId;
    }

    public String getAppSecretKey() {
        return appSecretKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isInitialized() {
        return initialized;
    }
}

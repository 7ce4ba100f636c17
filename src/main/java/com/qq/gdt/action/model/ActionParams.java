/*
 * Value passed from GDTAction.logAction towards the recorder, with its id and session fixed when
 * the object is built.
 */
package com.qq.gdt.action.model;

import com.qq.gdt.action.SdkContext;

import org.json.JSONObject;

import java.util.UUID;

/** One logged action: its type, the caller's params, a unique id and the session. */
public class ActionParams {
    private final String actionId = UUID.randomUUID().toString();
    /**
     * Read from the SdkContext singleton at construction, so it holds the process session even
     * before init has run.
     */
    private final String sessionId = SdkContext.getInstance().getSessionId();
    private final String actionType;
    private final JSONObject params;

    public ActionParams(String actionType, JSONObject params) {
        this.actionType = actionType;
        this.params = params;
    }

    public String getActionId() {
        return actionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getActionType() {
        return actionType;
    }
}

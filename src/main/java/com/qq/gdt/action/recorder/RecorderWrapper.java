/*
 * Entry point for recording events and actions that chooses where each record goes. While
 * SdkContext is not initialized, the record is built and stored through ReportSender.savePending;
 * otherwise the raw arguments go to Recorder. Any Exception is logged and swallowed rather than
 * passed to the caller.
 */
package com.qq.gdt.action.recorder;

import android.os.SystemClock;

import com.qq.gdt.action.SdkContext;
import com.qq.gdt.action.model.ActionParams;
import com.qq.gdt.action.recorder.record.ActionRecord;
import com.qq.gdt.action.recorder.record.EventRecord;
import com.qq.gdt.action.report.ReportSender;
import com.qq.gdt.action.util.Logger;

import org.json.JSONObject;

public class RecorderWrapper {

    private static volatile RecorderWrapper instance;

    /**
     * Lazy singleton with double-checked locking; the volatile field makes the fully built
     * instance visible to other threads.
     */
    public static RecorderWrapper getInstance() {
        if (instance == null) {
            synchronized (RecorderWrapper.class) {
                if (instance == null) {
                    instance = new RecorderWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Stamps the caller's JSON object in place with monotonic and wall-clock times before either
     * route, so Recorder also receives the stamped object. A null object is recorded without
     * stamps. A failure in the initialization check counts as not initialized.
     */
    public void recordEvent(int eventId, JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                try {
                    jsonObject.put("elapsedTimeKey", SystemClock.elapsedRealtime());
                    jsonObject.put("currentTimeKey", System.currentTimeMillis());
                } catch (Throwable e) {
                    Logger.error("event ext put JSONException", e);
                }
            }
            EventRecord record = new EventRecord(eventId, jsonObject);
            boolean sdkInit;
            try {
                sdkInit = SdkContext.getInstance().isInitialized();
            } catch (Throwable e) {
                Logger.error("event get sdk Init exception", e);
                sdkInit = false;
            }
            Logger.debug("event sdkInit= " + sdkInit);
            if (!sdkInit) {
                ReportSender.savePending(record);
            } else {
                Recorder.getInstance().recordEvent(eventId, jsonObject);
            }
        } catch (Exception e) {
            Logger.error("RecorderWrapper event e ", e);
        }
    }

    /**
     * A null params throws inside the outer try and is only logged.
     */
    public void recordAction(ActionParams params) {
        try {
            ActionRecord record = new ActionRecord(params.getActionId(), params.getSessionId(), params.getActionType());
            boolean sdkInit;
            try {
                sdkInit = SdkContext.getInstance().isInitialized();
            } catch (Throwable e) {
                Logger.error("action get sdk Init exception", e);
                sdkInit = false;
            }
            if (!sdkInit) {
                ReportSender.savePending(record);
            } else {
                Recorder.getInstance().recordAction(params);
            }
        } catch (Exception e) {
            Logger.error("RecorderWrapper action e ", e);
        }
    }
}

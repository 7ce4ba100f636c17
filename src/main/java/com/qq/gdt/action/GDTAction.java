/*
 * init stores the context and keys, starts the recorder thread, replays records parked before
 * init, then checks the debug mode. logAction gives each action a fresh id and the session, and
 * passes it on only when the report policy allows it.
 */
package com.qq.gdt.action;

import android.content.Context;

import com.qq.gdt.action.mode.OperationMode;
import com.qq.gdt.action.model.ActionParams;
import com.qq.gdt.action.recorder.Recorder;
import com.qq.gdt.action.recorder.RecorderWrapper;
import com.qq.gdt.action.recorder.ReportPolicy;
import com.qq.gdt.action.report.ReportSender;

import org.json.JSONObject;

/** The analytics facade: init once, then log actions; they are reported in batches. */
public class GDTAction {
    public static synchronized void init(Context context, String userActionSetId, String appSecretKey) {
        SdkContext.getInstance().init(context, userActionSetId, appSecretKey);
        Recorder.getInstance().start();
        // Must follow start: Recorder drops messages while it has no handler, and the parked list
        // is cleared either way.
        ReportSender.flushPending();
        OperationMode.getInstance().checkDebugMode(context);
    }

    public static void logAction(String actionType) {
        logAction(actionType, null);
    }

    public static void logAction(String actionType, JSONObject params) {
        ActionParams actionParams = new ActionParams(actionType, params);
        if (ReportPolicy.allowAction(actionParams)) {
            RecorderWrapper.getInstance().recordAction(actionParams);
        }
    }
}

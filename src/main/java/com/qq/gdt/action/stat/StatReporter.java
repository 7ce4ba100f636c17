package com.qq.gdt.action.stat;

import com.qq.gdt.action.recorder.RecorderWrapper;
import com.qq.gdt.action.recorder.ReportPolicy;

import org.json.JSONObject;

/** The SDK's own events, recorded like any other event when the event policy allows them. */
public class StatReporter {
    public static void report(int eventId) {
        JSONObject ext = new JSONObject();
        // The same ext object is passed to the policy check and then into the record.
        if (ReportPolicy.allowEvent(eventId, ext)) {
            RecorderWrapper.getInstance().recordEvent(eventId, ext);
        }
    }
}

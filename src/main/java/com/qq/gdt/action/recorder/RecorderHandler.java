/*
 * Buffers action and event records and reports them in batches, with all buffer and bookkeeping
 * work done inside handleMessage on the looper this handler is built with. Record messages add one
 * record to the matching RecordBuffer. Report messages take a batch, drop records already in
 * flight, mark the rest in flight and pass them to ReportSender. Each network callback posts a
 * release message that clears the in-flight mark, and a success with result code 0 also posts a
 * message that deletes the batch from the buffer. A poll message repeats every 30 s and calls
 * ReportTrigger.onPoll.
 */
package com.qq.gdt.action.recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qq.gdt.action.SdkContext;
import com.qq.gdt.action.buffer.Record;
import com.qq.gdt.action.buffer.RecordBuffer;
import com.qq.gdt.action.buffer.RecordBufferFactory;
import com.qq.gdt.action.net.ReportResult;
import com.qq.gdt.action.net.callback.ReportCallback;
import com.qq.gdt.action.recorder.record.ActionRecord;
import com.qq.gdt.action.recorder.record.EventRecord;
import com.qq.gdt.action.report.ReportSender;
import com.qq.gdt.action.util.Logger;
import com.qq.gdt.action.util.NetworkUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecorderHandler extends Handler {
    /**
     * Message codes read in handleMessage: record messages carry one Record in obj, while
     * report-failed and report-succeeded messages carry the whole reported list.
     */
    private static final int MSG_WHAT_POLLING = 1;
    private static final int MSG_WHAT_RECORD_ACTION = 2;
    private static final int MSG_WHAT_RECORD_EVENT = 3;
    private static final int MSG_WHAT_REPORT_ACTION = 4;
    private static final int MSG_WHAT_REPORT_EVENT = 5;
    private static final int MSG_WHAT_FAILED_REPORT_ACTION = 6;
    private static final int MSG_WHAT_FAILED_REPORT_EVENT = 7;
    private static final int MSG_WHAT_SUCCEED_REPORT_ACTION = 8;
    private static final int MSG_WHAT_SUCCEED_REPORT_EVENT = 9;

    /**
     * Records handed to ReportSender whose request has not yet been released; a report message
     * skips these so a pending record is not sent twice. Only handleMessage changes these sets, so
     * they are only touched on the looper thread.
     */
    private Set<ActionRecord> reportingActions = new HashSet<>();
    private Set<EventRecord> reportingEvents = new HashSet<>();
    /**
     * Hold records until a report with result code 0 removes them; each use checks them for null
     * because they come straight from RecordBufferFactory.
     */
    private final RecordBuffer actionRecords;
    private final RecordBuffer eventRecords;

    /**
     * The first poll is scheduled 30 s after construction and runs on the given looper.
     */
    public RecorderHandler(Looper looper) {
        super(looper);
        actionRecords = RecordBufferFactory.create("action_records", ActionRecord.class, false);
        eventRecords = RecordBufferFactory.create("events", EventRecord.class, false);
        // 启动轮询，30s后
        sendEmptyMessageDelayed(MSG_WHAT_POLLING, 30000L);
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_WHAT_POLLING:
                Logger.debug("RecorderHandler", "轮询，间隔30s");
                // Re-posting the poll message after each tick keeps the 30 s cycle going.
                ReportTrigger.onPoll();
                sendEmptyMessageDelayed(MSG_WHAT_POLLING, 30000L);
                break;
            case MSG_WHAT_RECORD_ACTION:
                if (actionRecords != null) {
                    Record record = (Record) msg.obj;
                    Logger.debug("RecorderHandler_Action", "记录Action : %s", record);
                    actionRecords.add(record);
                } else {
                    Logger.debug("actionRecordBuffer is null , cannot add");
                }
                break;
            case MSG_WHAT_RECORD_EVENT:
                if (eventRecords != null) {
                    Record record = (Record) msg.obj;
                    Logger.debug("RecorderHandler_Event", "记录Event : %s", record);
                    eventRecords.add(record);
                } else {
                    Logger.debug("eventBuffer is null , cannot add");
                }
                break;
            case MSG_WHAT_REPORT_ACTION:
                if (actionRecords != null) {
                    if (NetworkUtil.isNetworkAvailable(SdkContext.getInstance().getContext())) {
                        Logger.debug("RecorderHandler_Action", "上报Action，有网络");
                        // Example: the buffer returns A, B, C while A is still in flight; the list
                        // becomes B, C, the set becomes A, B, C, and only B and C are sent.
                        // Matching uses the records' equals and hashCode. If every record was
                        // already in flight the list ends up empty and reportActions sends
                        // nothing.
                        List<ActionRecord> list = (List<ActionRecord>) (List) actionRecords.query(30);
                        if (list != null) {
                            list.removeAll(reportingActions);
                            reportingActions.addAll(list);
                            reportActions(list);
                        }
                    } else {
                        Logger.debug("RecorderHandler_Action", "上报Action，无网络");
                    }
                } else {
                    Logger.debug("actionRecordBuffer is null , cannot report");
                }
                break;
            case MSG_WHAT_REPORT_EVENT:
                if (eventRecords != null) {
                    if (NetworkUtil.isNetworkAvailable(SdkContext.getInstance().getContext())) {
                        Logger.debug("RecorderHandler_Event", "上报Event，有网络");
                        // Same in-flight filtering as for actions, applied to event records.
                        List<EventRecord> list = (List<EventRecord>) (List) eventRecords.query(30);
                        if (list != null) {
                            list.removeAll(reportingEvents);
                            reportingEvents.addAll(list);
                            reportEvents(list);
                        }
                    } else {
                        Logger.debug("RecorderHandler_Event", "上报Event，无网络");
                    }
                } else {
                    Logger.debug("eventBuffer is null , cannot report");
                }
                break;
            // Clearing the in-flight mark leaves the records in the buffer, so the next report
            // message can pick them up again.
            case MSG_WHAT_FAILED_REPORT_ACTION:
                List<ActionRecord> failReportActions = (List<ActionRecord>) msg.obj;
                reportingActions.removeAll(failReportActions);
                break;
            case MSG_WHAT_FAILED_REPORT_EVENT:
                List<EventRecord> failReportEvents = (List<EventRecord>) msg.obj;
                reportingEvents.removeAll(failReportEvents);
                break;
            // Only here are reported records deleted from the buffer; any other outcome leaves
            // them stored for a later batch.
            case MSG_WHAT_SUCCEED_REPORT_ACTION:
                if (actionRecords != null) {
                    actionRecords.remove((List) msg.obj);
                } else {
                    Logger.debug("actionRecordBuffer is null , cannot remove");
                }
                break;
            case MSG_WHAT_SUCCEED_REPORT_EVENT:
                if (eventRecords != null) {
                    eventRecords.remove((List) msg.obj);
                } else {
                    Logger.debug("eventBuffer is null , cannot remove");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one JSON object per action with putOpt, which omits null values, and sends the array.
     * An action whose object throws JSONException is left out of the payload.
     */
    private void reportActions(final List<ActionRecord> actions) {
        if (actions != null && actions.size() > 0) {
            JSONArray reportDataArray = new JSONArray();
            for (ActionRecord action : actions) {
                JSONObject actionObject = new JSONObject();
                try {
                    actionObject.putOpt("eventId", 1011).putOpt("actionType", action.getActionType()).putOpt("uniqActionId", action.getActionId()).putOpt("session_id", action.getSessionId());
                    reportDataArray.put(actionObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // If send returns false the batch is released at once, so the records are not left
            // marked in flight.
            if (!ReportSender.send(reportDataArray, true, new ReportCallback() {
                @Override
                public void onSuccess(int statusCode, ReportResult resultBody) {
                    // The release is queued before the success message, so handleMessage clears
                    // the in-flight marks first and then deletes the batch. A nonzero result code
                    // only releases, which keeps the records in the buffer for a retry.
                    RecorderHandler.releaseActionsOf(RecorderHandler.this, actions);
                    if (resultBody.getCode() == 0) {
                        Message msg = RecorderHandler.this.obtainMessage(MSG_WHAT_SUCCEED_REPORT_ACTION);
                        msg.obj = actions;
                        RecorderHandler.this.sendMessage(msg);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    RecorderHandler.releaseActionsOf(RecorderHandler.this, actions);
                }
            })) {
                releaseActions(actions);
            }
        }
    }

    /**
     * Mirrors reportActions, but each event supplies its own JSON through toJson.
     */
    private void reportEvents(final List<EventRecord> events) {
        if (events != null && events.size() > 0) {
            JSONArray reportDataArray = new JSONArray();
            for (EventRecord event : events) {
                reportDataArray.put(event.toJson());
            }
            if (!ReportSender.send(reportDataArray, true, new ReportCallback() {
                @Override
                public void onSuccess(int statusCode, ReportResult resultBody) {
                    RecorderHandler.releaseEventsOf(RecorderHandler.this, events);
                    if (resultBody.getCode() == 0) {
                        Message msg = RecorderHandler.this.obtainMessage(MSG_WHAT_SUCCEED_REPORT_EVENT);
                        msg.obj = events;
                        RecorderHandler.this.sendMessage(msg);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    RecorderHandler.releaseEventsOf(RecorderHandler.this, events);
                }
            })) {
                releaseEvents(events);
            }
        }
    }

    /**
     * Posts a release message instead of editing reportingActions directly, so the set is only
     * changed on the looper thread even when a callback runs on another thread. A null or empty
     * list posts nothing.
     */
    private void releaseActions(List<ActionRecord> actions) {
        if (actions != null && actions.size() > 0) {
            Message msg = obtainMessage(MSG_WHAT_FAILED_REPORT_ACTION);
            msg.obj = actions;
            sendMessage(msg);
        }
    }

    private void releaseEvents(List<EventRecord> events) {
        if (events != null && events.size() > 0) {
            Message msg = obtainMessage(MSG_WHAT_FAILED_REPORT_EVENT);
            msg.obj = events;
            sendMessage(msg);
        }
    }

    /**
     * Static forwarders that the anonymous callbacks use to reach the private release methods of
     * their enclosing handler.
     */
    public static void releaseActionsOf(RecorderHandler instance, List<ActionRecord> actions) {
        instance.releaseActions(actions);
    }

    public static void releaseEventsOf(RecorderHandler instance, List<EventRecord> events) {
        instance.releaseEvents(events);
    }
}

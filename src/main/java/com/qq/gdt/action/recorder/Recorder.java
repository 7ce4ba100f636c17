package com.qq.gdt.action.recorder;

import android.os.HandlerThread;
import android.os.Message;

import com.qq.gdt.action.buffer.Record;
import com.qq.gdt.action.model.ActionParams;
import com.qq.gdt.action.recorder.record.ActionRecord;
import com.qq.gdt.action.recorder.record.EventRecord;

import org.json.JSONObject;

/**
 * Owns the RecorderHandler and its looper thread, started by GDTAction.init, and posts it the
 * record and report messages.
 */
public class Recorder {
    // The message codes RecorderHandler handles.
    private static final int RECORD_ACTION = 2;
    private static final int RECORD_EVENT = 3;
    private static final int REPORT_ACTION = 4;
    private static final int REPORT_EVENT = 5;

    private static final Recorder instance = new Recorder();
    /**
     * Guarded by this. It is set once by start and never cleared.
     */
    private RecorderHandler handler;

    public static Recorder getInstance() {
        return instance;
    }

    /** Starts the handler once; later calls keep it. */
    public synchronized void start() {
        if (handler == null) {
            // One looper thread handles every message in the order posted, so record and report
            // messages never run at the same time.
            HandlerThread thread = new HandlerThread("gdt_recorder");
            thread.start();
            handler = new RecorderHandler(thread.getLooper());
        }
    }

    public void recordEvent(int eventId, JSONObject ext) {
        record(new EventRecord(eventId, ext));
    }

    public void recordAction(ActionParams params) {
        record(new ActionRecord(params.getActionId(), params.getSessionId(), params.getActionType()));
    }

    public void record(Record record) {
        // Anything that is not an ActionRecord is posted as an event.
        post(record instanceof ActionRecord ? RECORD_ACTION : RECORD_EVENT, record);
    }

    /** Asks for one report of the buffered actions and one of the buffered events. */
    public void report() {
        // Both report messages are handled after every record message already queued.
        post(REPORT_ACTION, null);
        post(REPORT_EVENT, null);
    }

    /**
     * Before start the message is dropped, not queued.
     */
    private synchronized void post(int what, Object obj) {
        if (handler != null) {
            Message msg = handler.obtainMessage(what);
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }
}

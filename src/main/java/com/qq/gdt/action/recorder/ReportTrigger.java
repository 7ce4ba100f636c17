package com.qq.gdt.action.recorder;

/** Decides when buffered records are reported: on every poll. */
public class ReportTrigger {
    /**
     * Every poll queues one action report and one event report, whatever the buffers hold.
     */
    public static void onPoll() {
        Recorder.getInstance().report();
    }
}

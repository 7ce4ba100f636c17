package app.analytics;

import core.net.request.SdkRequest;

import app.list.paged.ApiResponse;

/**
 * Uploads the SDK's own statistics to its server, each on a new thread: crash reports (type 2),
 * event records (type 22) and clicks of the floating menu (type 3, keyed by event id).
 */
public class Analytics {
    public static final int CMD = 103;

    public static void report(int type, String key, String content) {
        send(type, key, content);
    }

    /**
     * Each call starts its own thread, so uploads have no order and the caller never sees a
     * failure.
     */
    public static void send(final int type, final String key, final String content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new ApiResponse().requestData(new SdkRequest(), SdkRequest.command(CMD, "type", type, "key", key, "content", content));
            }
        }).start();
    }

    /**
     * A click is sent as type 3, with the event id as the key and empty content.
     */
    public static void trackEvent(int eventId) {
        send(3, String.valueOf(eventId), "");
    }
}

/*
 * Reports an error by posting its stack trace and the thread's name to the exception address on a
 * new thread; a failure at any step is logged, never thrown.
 */
package app.config;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.http.HttpClient;

/** Sends an exception to the plug-in's sync-exception address on its own thread; never throws. */
public class ExceptionReporter {
    public static void report(final Thread thread, final Throwable error) {
        try {
            // The trace is rendered on the caller's thread, so the new thread only sends text.
            final StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpClient.post(PayConfig.ServerUrls.getSyncExceptionUrl(), "thread=" + thread.getName() + "&exception=" + trace);
                    } catch (Throwable e) {
                        Log.e("payplugin", "exception report failed", e);
                    }
                }
            }).start();
        } catch (Throwable e) {
            Log.e("payplugin", "exception report failed", e);
        }
    }
}

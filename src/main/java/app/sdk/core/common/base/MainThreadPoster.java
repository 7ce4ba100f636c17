/*
 * Posts runnables to one shared Handler bound to the main looper after the given delay in
 * milliseconds.
 */
package app.sdk.core.common.base;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class MainThreadPoster {
    /**
     * getMainLooper works from any thread, so the handler can be built on first use of the class.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}

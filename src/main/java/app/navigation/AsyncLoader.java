/*
 * Runs a Loader's load method on a shared thread pool through an AsyncTask and hands the result to
 * an optional Callback. AsyncTask delivers onPostExecute on the main thread, so onResult runs
 * there while load runs off it.
 */
package app.navigation;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 在后台线程加载数据并在主线程回调结果。
 */
public class AsyncLoader {
    /**
     * Shared by every execute call. Because the LinkedBlockingQueue is unbounded,
     * ThreadPoolExecutor never grows past its five core threads; extra tasks wait in the queue.
     */
    public static Executor executor = new ThreadPoolExecutor(5, 10, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * 后台加载任务。
     */
    public static abstract class Loader<T> {
        /**
         * 在后台线程中执行，返回结果数据。
         */
        public abstract T load();
    }

    /**
     * 结果回调——在主线程中触发。
     */
    public static abstract class Callback<T> {
        /**
         * 加载完成。
         */
        public abstract void onResult(T data);
    }

    /**
     * 在后台线程加载数据并在主线程回调结果。
     *
     * @param loader   后台加载逻辑
     * @param callback 结果回调（可为 null）
     * @param <T>      加载结果类型
     */
    public static <T> void execute(final Loader<T> loader, final Callback<T> callback) {
        new AsyncTask<Loader<T>, Integer, T>() {
            @Override
            public T doInBackground(Loader<T>[] loaders) {
                // With no loader passed, the callback receives null.
                if (loaders == null || loaders.length == 0) {
                    return null;
                }
                return loaders[0].load();
            }

            @Override
            public void onPostExecute(T data) {
                if (callback != null) {
                    callback.onResult(data);
                }
            }
        }.executeOnExecutor(executor, loader);
    }
}

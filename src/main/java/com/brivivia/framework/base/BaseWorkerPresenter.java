/*
 * Presenter base holding a view and two message queues: one on a HandlerThread named after the
 * concrete class, one on the main looper. Subclasses override handleBackgroundMessage for work and
 * handleUiMessage to touch the view, and pass messages between them with the obtain and send
 * helpers. After onDestroy both queues are emptied and the worker stops, so later background sends
 * are not handled.
 */
package com.brivivia.framework.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Background messages are handled on the presenter's own worker thread, UI messages on the main
 * thread; message codes pass through unchanged. onDestroy ends the worker.
 */
public abstract class BaseWorkerPresenter<V> extends BasePresenter {
    public V mView;
    private final HandlerThread workerThread;
    private final Handler backgroundHandler;
    private final Handler uiHandler;

    public BaseWorkerPresenter(V view) {
        mView = view;
        // The thread is started in the constructor, so each presenter holds a running thread until
        // onDestroy.
        workerThread = new HandlerThread(getClass().getSimpleName());
        workerThread.start();
        backgroundHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleBackgroundMessage(msg);
            }
        };
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleUiMessage(msg);
            }
        };
    }

    public void handleBackgroundMessage(Message msg) {
    }

    public void handleUiMessage(Message msg) {
    }

    public Message obtainBackgroundMessage() {
        return backgroundHandler.obtainMessage();
    }

    public void sendBackgroundMessage(Message msg) {
        backgroundHandler.sendMessage(msg);
    }

    public void sendEmptyBackgroundMessage(int what) {
        backgroundHandler.sendEmptyMessage(what);
    }

    public void sendEmptyBackgroundMessageDelayed(int what, long delayMillis) {
        backgroundHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public Message obtainUiMessage() {
        return uiHandler.obtainMessage();
    }

    public void sendUiMessage(Message msg) {
        uiHandler.sendMessage(msg);
    }

    public void sendEmptyUiMessage(int what) {
        uiHandler.sendEmptyMessage(what);
    }

    @Override
    public void onDestroy() {
        // A null token drops every message and callback each handler has queued; the main looper
        // itself keeps running.
        backgroundHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        workerThread.quit();
    }
}

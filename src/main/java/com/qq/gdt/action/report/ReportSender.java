package com.qq.gdt.action.report;

import android.content.Context;

import com.qq.gdt.action.SdkContext;
import com.qq.gdt.action.buffer.Record;
import com.qq.gdt.action.net.ReportResult;
import com.qq.gdt.action.net.callback.ReportCallback;
import com.qq.gdt.action.recorder.Recorder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts report batches to the report URL (the string setting gdt_report_url) and parks the
 * records made before GDTAction.init until it runs.
 */
public class ReportSender {
    /**
     * Guarded by its own monitor. Records stay here until flushPending hands them on.
     */
    private static final List<Record> pending = new ArrayList<>();
    /**
     * A single thread, so batches are sent one at a time in the order send was called.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final OkHttpClient client = new OkHttpClient();

    public static void savePending(Record record) {
        synchronized (pending) {
            pending.add(record);
        }
    }

    /** Hands the parked records to Recorder, in the order they were made. */
    public static void flushPending() {
        synchronized (pending) {
            // Posted while the lock is held. A concurrent savePending waits, and its record stays
            // parked until the next flush.
            for (Record record : pending) {
                Recorder.getInstance().record(record);
            }
            pending.clear();
        }
    }

    /**
     * Sends the batch on a sender thread (the flag is always true: asynchronous) and answers
     * through the callback; false when the request could not be started.
     */
    public static boolean send(final JSONArray data, boolean async, final ReportCallback callback) {
        // Null before init or when the setting is missing, and then nothing is queued.
        final String url = reportUrl();
        if (url == null) {
            return false;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .url(url + "?user_action_set_id=" + SdkContext.getInstance().getConfigKey())
                        .post(RequestBody.create(MediaType.parse("application/json"), data.toString()))
                        .build();
                // try-with-resources closes the response on every path, which frees its
                // connection.
                try (Response response = client.newCall(request).execute()) {
                    JSONObject body = new JSONObject(response.body().string());
                    // Any HTTP status reaches onSuccess once the body parses as JSON. A body with
                    // no code field gives code -1.
                    callback.onSuccess(response.code(), new ReportResult(body.optInt("code", -1)));
                } catch (Exception e) {
                    // An exception thrown by onSuccess also lands here, so one batch can get
                    // onSuccess and then onFailure.
                    callback.onFailure(e);
                }
            }
        });
        // True only means the request was queued. The outcome comes through the callback.
        return true;
    }

    private static String reportUrl() {
        Context context = SdkContext.getInstance().getContext();
        if (context == null) {
            return null;
        }
        // getIdentifier returns 0 when the app has no such string, which makes send return false.
        int id = context.getResources().getIdentifier("gdt_report_url", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}

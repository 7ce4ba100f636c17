/*
 * Runs simple HTTP calls with OkHttp, using the URL, method, timeouts and headers that a
 * RequestPackage supplies. request blocks the caller and hands the body bytes of a successful
 * response to a ResponsePackage. downloadInCurrThread and download both stream the body from
 * getBaseUrl in 8 KB chunks to an IDownloadListener: the first blocks the caller, the second reads
 * on OkHttp's callback thread. Every call builds a fresh OkHttpClient through createHttpClient, so
 * no client or connection state is shared between calls.
 */
package com.brivivia.framework.http;

import com.brivivia.framework.debug.AppException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 采用{@link RequestPackage}中的参数完成简单网络请求，支持同步请求和异步请求
 */
public class HttpClientExecutor {
    private static final String TAG = "HttpClientExecutor";

    private HttpClientExecutor() {

    }

    /**
     * 非常简单的网络请求，请求得到的数据直接返回，不会做任何处理，直接在当前线程里面执行，会阻塞当前线程
     */
    public static void request(RequestPackage hcRp,
                               ResponsePackage psRp) {
        OkHttpClient client = createHttpClient(hcRp);
        try {
            Request request = createHttpRequest(hcRp);
            Call call = client.newCall(request);
            Response response = call.execute();
            // A non-2xx status or a null psRp leaves psRp untouched, and any exception is only
            // printed, so the caller sees no difference between these outcomes.
            if (response.isSuccessful() && psRp != null) {
                psRp.setResponseData(response.body().bytes());
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在当前线程下载文件资源，该方法会阻塞当前的线程，如果不需要阻塞当前的线程，则需要使用{@link #download}
     */
    public static void downloadInCurrThread(RequestPackage hcRp,
                                            IDownloadListener downloadListener) throws AppException {
        OkHttpClient client = createHttpClient(hcRp);
        // Downloads use only getBaseUrl with the builder's default GET, so the request type,
        // custom headers and User-Agent from createHttpRequest are not applied.
        Request request = new Request.Builder()
                .url(hcRp.getBaseUrl())
                .build();
        InputStream is = null;
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                is = response.body().byteStream();
                // OkHttp reports -1 when the length is unknown; percent then stays 0 for every
                // chunk.
                long fileSize = response.body().contentLength();
                byte[] data = new byte[1024 * 8];
                int readed = 0;
                long haveReaded = 0;
                int percent = 0;
                while ((readed = is.read(data)) != -1) {
                    haveReaded += readed;
                    if (fileSize > 0) {
                        // Example: 4096 of 16384 bytes read gives 4096 / 16384 * 100 = 25.
                        percent = (int) ((float) haveReaded / (float) fileSize * 100);
                    }
                    if (downloadListener != null) {
                        // The same buffer is refilled on the next read, so the listener must
                        // consume or copy bytes 0 to readed before returning.
                        downloadListener.onProgressChanged(data, 0, readed, percent);
                    }
                }
            } else {
                if (response != null) {
                    response.close();
                }
                if (downloadListener != null) {
                    // A failed status is reported as onError, and the finally block below still
                    // calls onFinished afterwards.
                    downloadListener.onError(new Exception("请求失败"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (downloadListener != null) {
                downloadListener.onError(e);
            }
        } finally {
            // Runs whether the stream ended normally or an IOException was reported, so on failure
            // a listener sees onError followed by onFinished.
            if (downloadListener != null) {
                downloadListener.onFinished();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 异步下载文件，不会阻塞当前的线程
     */
    public static void download(RequestPackage hcRp,
                                final IDownloadListener downloadListener) throws AppException {
        OkHttpClient client = createHttpClient(hcRp);
        Request request = new Request.Builder()
                .url(hcRp.getBaseUrl())
                .build();
        // The client and request are built on the caller's thread; the transfer and all listener
        // callbacks run on OkHttp's dispatcher thread.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures reach only onError; onFinished is called only from
                // onResponse.
                if (downloadListener != null) {
                    downloadListener.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        // Throwing routes the failed status into the catch below, giving the
                        // listener onError and then onFinished, as in the blocking variant.
                        throw new IOException("请求失败");
                    }
                    is = response.body().byteStream();
                    long fileSize = response.body().contentLength();
                    byte[] data = new byte[1024 * 8];
                    int readed = 0;
                    long haveReaded = 0;
                    int percent = 0;
                    while ((readed = is.read(data)) != -1) {
                        haveReaded += readed;
                        if (fileSize > 0) {
                            percent = (int) ((float) haveReaded / (float) fileSize * 100);
                        }
                        if (downloadListener != null) {
                            downloadListener.onProgressChanged(data, 0, readed, percent);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (downloadListener != null) {
                        downloadListener.onError(e);
                    }
                } finally {
                    if (downloadListener != null) {
                        downloadListener.onFinished();
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Both values are taken as seconds, and getDataTimeOut sets the read and the write timeout
     * alike; in OkHttp a value of 0 means no timeout.
     */
    private static OkHttpClient createHttpClient(RequestPackage hcRp) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(hcRp.getConnTimeOut(), TimeUnit.SECONDS)
                .readTimeout(hcRp.getDataTimeOut(), TimeUnit.SECONDS)
                .writeTimeout(hcRp.getDataTimeOut(), TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * 采用请求参数生成一个HttpRequest，如果有些无法通过{@link RequestPackage}
     * 的数据来设置的参数，请在此处增加设置
     */
    private static Request createHttpRequest(RequestPackage hcRp) {
        Request.Builder builder = new Request.Builder();
        String requestUrl = hcRp.getRequestUrl();
        // Any type other than TYPE_GET, including TYPE_POST or an unknown value, is sent as POST
        // with getPostRequestBody.
        if (hcRp.getRequestType() == RequestPackage.TYPE_GET) {
            builder = builder.url(requestUrl).get();
        } else {
            builder = builder.url(requestUrl);
            builder = builder.post(hcRp.getPostRequestBody());
        }
        // header replaces existing values, but the loop below uses addHeader, so a map entry for
        // Connection or User-Agent adds a second value rather than overriding these.
        builder = builder.header("Connection", "Keep-Alive");
        builder = builder.header("User-Agent", getUserAgent());

        HashMap<String, String> headers = hcRp.getRequestHeaders();
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }
        return builder.build();
    }

    /**
     * Fixed value that createHttpRequest sends as the User-Agent header.
     */
    public static String getUserAgent() {
        return "Android";
    }

    /**
     * onProgressChanged is called once per chunk read, with the progress percent derived from the
     * content length.
     */
    public interface IDownloadListener {
        void onProgressChanged(byte[] data, int offset, int length, int progress);

        void onError(Exception e);

        void onFinished();
    }

}

package app.http;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Blocking POST of the plug-in's text messages. */
public class HttpClient {
    /** The text post returns for any failure; the handlers retry on it. */
    public static final String FAILURE = "中小开发者HTTPS服务通讯失败";
    /**
     * The client is shared, with 30 s connect and read timeouts, so a post can block well past 30
     * s. On the main thread Android throws, and the catch turns that into FAILURE.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    /** The reply body, or FAILURE when the address, the connection or the status fails. */
    public static String post(String url, String data) {
        try {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), data == null ? "" : data)).build();
            try (Response response = client.newCall(request).execute()) {
                // A non-2xx status also returns FAILURE, so callers cannot tell it from a failed
                // connection.
                return response.isSuccessful() ? response.body().string() : FAILURE;
            }
        } catch (Exception e) {
            return FAILURE;
        }
    }
}

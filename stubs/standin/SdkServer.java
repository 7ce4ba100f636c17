/*
 * Stand-in for the SDK's backend server and the analytics report endpoint, which are not available
 * here: a small HTTP server on this machine (127.0.0.1, the port the settings name). It keeps its
 * state in memory, seeded from stubs/standin/seed.json, and computes every answer from the request
 * and that state.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SdkServer {
    /** The port of the sdk_base_url and gdt_report_url settings. */
    public static final int PORT = 28765;
    private static SdkServer instance;

    private final HttpServer http;
    private JSONObject seed;
    /** Every action and event row the report endpoint took, in order. */
    public final List<JSONObject> reports = new ArrayList<>();

    private SdkServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/gdt/report", this::report);
        http.start();
    }

    /** Starts the server on first use, and seeds its state anew on every call. */
    public static synchronized SdkServer start() throws IOException {
        if (instance == null) {
            instance = new SdkServer();
        }
        instance.reset();
        return instance;
    }

    public synchronized void reset() throws IOException {
        try {
            seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/seed.json")), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        reports.clear();
    }

    /** Lets a user action set report, as registering it with the analytics service would. */
    public synchronized void addActionSet(String userActionSetId) {
        seed.optJSONArray("gdtActionSets").put(userActionSetId);
    }

    /** Takes a JSON array of rows for a known user action set: code 0; anything else another code. */
    private synchronized void report(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            String set = query(exchange).get("user_action_set_id");
            JSONArray rows = new JSONArray(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (!contains(seed.optJSONArray("gdtActionSets"), set)) {
                answer.put("code", 51).put("message", "unknown user action set");
            } else {
                for (int i = 0; i < rows.length(); i++) {
                    rows.getJSONObject(i);
                }
                for (int i = 0; i < rows.length(); i++) {
                    reports.add(rows.getJSONObject(i));
                }
                answer.put("code", 0);
            }
        } catch (Exception e) {
            answer = new JSONObject(Map.of("code", 40, "message", "bad report"));
        }
        send(exchange, answer.toString());
    }

    static boolean contains(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(key, URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

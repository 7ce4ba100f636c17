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
    /** Every statistics upload (command 103), in order. */
    public final List<JSONObject> uploads = new ArrayList<>();
    /** How many times each command was asked for. */
    public final Map<Integer, Integer> requests = new LinkedHashMap<>();

    private SdkServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/gdt/report", this::report);
        http.createContext("/sdk/api", this::api);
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
        uploads.clear();
        requests.clear();
    }

    /**
     * The SDK's API: GET with the common parameters, params (a JSON array of commands, each with
     * its cmd) and sign = MD5(appKey + appid + channelid + params). The answer is a JSON array with
     * one {cmd, code, message, data} per command (code 1 is success); a request that fails the
     * sign check gets one JSON object instead.
     */
    private synchronized void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String params = query.getOrDefault("params", "");
        String appKey = seed.optJSONObject("apps").optString(query.get("appid"), null);
        if (appKey == null || !md5(appKey + query.get("appid") + query.get("channelid") + params).equals(query.get("sign"))) {
            send(exchange, "{\"code\":403,\"message\":\"签名错误\"}");
            return;
        }
        JSONArray answers = new JSONArray();
        try {
            JSONArray commands = new JSONArray(params);
            for (int i = 0; i < commands.length(); i++) {
                JSONObject command = commands.getJSONObject(i);
                int cmd = command.optInt("cmd");
                requests.merge(cmd, 1, Integer::sum);
                JSONObject answer = new JSONObject().put("cmd", cmd).put("code", 1).put("message", "ok");
                answer(cmd, command, query, answer);
                answers.put(answer);
            }
        } catch (Exception e) {
            send(exchange, "{\"code\":400,\"message\":\"请求错误\"}");
            return;
        }
        send(exchange, answers.toString());
    }

    private void answer(int cmd, JSONObject command, Map<String, String> query, JSONObject answer) throws Exception {
        switch (cmd) {
            case 101: // init config
                answer.put("data", seed.getJSONObject("initConfig"));
                break;
            case 102: { // a channel's ad-attribution config
                JSONObject config = seed.getJSONObject("channelConfigs").optJSONObject(command.optString("adchannelid"));
                if (config == null) {
                    fail(answer, 404, "渠道没有配置");
                } else {
                    answer.put("data", config);
                }
                break;
            }
            case 103: // statistics upload
                uploads.add(command);
                break;
            default:
                fail(answer, 404, "未知命令");
        }
    }

    static void fail(JSONObject answer, int code, String message) throws Exception {
        answer.put("code", code).put("message", message);
    }

    static String md5(String text) throws IOException {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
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

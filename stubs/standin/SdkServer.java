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
    /** Users by phone: their JSON as the SDK reads it, plus password (MD5) and claimed gifts. */
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** The last code texted to each phone, until a registration uses it. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();
    /** Every action and event row the report endpoint took, in order. */
    public final List<JSONObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Every statistics upload (command 103), in order. */
    public final List<JSONObject> uploads = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** How many times each command was asked for. */
    public final Map<Integer, Integer> requests = new java.util.concurrent.ConcurrentHashMap<>();

    private SdkServer() throws IOException {
        // A server started from another class loader (another Robolectric sandbox) gives the port up.
        Object earlier = System.getProperties().get("standin.SdkServer");
        if (earlier instanceof HttpServer) {
            ((HttpServer) earlier).stop(0);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        System.getProperties().put("standin.SdkServer", http);
        http.createContext("/gdt/report", this::report);
        http.createContext("/sdk/api", this::api);
        http.start();
    }

    /** Starts the server on first use, and seeds its state anew on every call. */
    public static synchronized SdkServer start() throws IOException {
        if (instance == null || System.getProperties().get("standin.SdkServer") != instance.http) {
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
        users.clear();
        smsCodes.clear();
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
        // A command's own channelid takes the common one's place in the query.
        String channel = query.containsKey("channelid") ? query.get("channelid") : params.replaceAll(".*\"channelid\":\"?([^\",}]*).*", "$1");
        if (appKey == null || !md5(appKey + query.get("appid") + channel + params).equals(query.get("sign"))) {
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
            case 201: { // text a register code to a phone
                String phone = command.optString("phone");
                if (!phone.matches("1\\d{10}")) {
                    fail(answer, 10, "手机号格式不正确");
                } else {
                    smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                }
                break;
            }
            case 202: { // register a phone with its code
                String phone = command.optString("phone");
                if (users.containsKey(phone)) {
                    fail(answer, 11, "该手机号已注册");
                } else if (!command.optString("code").equals(smsCodes.get(phone))) {
                    fail(answer, 12, "验证码错误");
                } else {
                    smsCodes.remove(phone);
                    JSONObject user = new JSONObject().put("userId", String.valueOf(10001 + users.size()))
                            .put("userName", phone).put("accountName", phone).put("nickname", phone).put("phone", phone)
                            .put("token", java.util.UUID.randomUUID().toString()).put("sessionId", java.util.UUID.randomUUID().toString())
                            .put("newUserFlag", 1).put("coin", 0).put("balance", 0)
                            .put("password", md5(command.optString("password"))).put("gifts", new JSONObject());
                    users.put(phone, user);
                    answer.put("data", userData(user));
                }
                break;
            }
            case 203: { // log in with account and password
                JSONObject user = users.get(command.optString("account"));
                if (user == null || !user.getString("password").equals(md5(command.optString("password")))) {
                    fail(answer, 13, "账号或密码错误");
                } else {
                    answer.put("data", userData(user.put("newUserFlag", 0)));
                }
                break;
            }
            case 301: { // a page of gifts of a class, with the user's codes
                JSONObject user = user(query);
                JSONArray gifts = new JSONArray();
                JSONArray all = seed.getJSONArray("gifts");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject gift = all.getJSONObject(i);
                    if (command.optInt("classid") == 0 || command.optInt("classid") == gift.optInt("classId")) {
                        gifts.put(giftOf(gift, user));
                    }
                }
                answer.put("data", page(gifts, command));
                break;
            }
            case 302: { // claim a gift: it gets a code and status 2
                JSONObject user = user(query);
                JSONObject gift = find(seed.getJSONArray("gifts"), "id", command.optString("giftid"));
                if (user == null) {
                    fail(answer, 20, "请先登录");
                } else if (gift == null) {
                    fail(answer, 21, "礼包不存在");
                } else {
                    JSONObject claimed = user.getJSONObject("gifts");
                    if (!claimed.has(gift.getString("id"))) {
                        claimed.put(gift.getString("id"), "SQ" + Long.toString(Math.abs(random.nextLong()), 36).toUpperCase());
                    }
                    answer.put("data", giftOf(gift, user));
                }
                break;
            }
            case 311: { // a page of coupons of a type
                JSONArray coupons = new JSONArray();
                JSONArray all = seed.getJSONArray("coupons");
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).optInt("type") == command.optInt("type")) {
                        coupons.put(all.getJSONObject(i));
                    }
                }
                answer.put("data", page(coupons, command));
                break;
            }
            case 312: { // a coupon was shared
                JSONObject coupon = find(seed.getJSONArray("coupons"), "url", command.optString("url"));
                if (user(query) == null) {
                    fail(answer, 20, "请先登录");
                } else if (coupon == null) {
                    fail(answer, 22, "代金券不存在");
                } else {
                    answer.put("data", coupon);
                }
                break;
            }
            case 401: { // place an order: its id, the route that pays it and what the route needs
                String route = seed.getJSONObject("payRoutes").optString(command.optString("paytype"), null);
                if (user(query) == null) {
                    fail(answer, 20, "请先登录");
                } else if (route == null) {
                    fail(answer, 31, "暂不支持此支付方式");
                } else {
                    String orderId = "SO" + (100000 + random.nextInt(900000));
                    String tradeNo = command.optString("tradeno");
                    answer.put("data", new JSONObject().put("orderId", orderId).put("route", route).put("tradeNo", tradeNo)
                            .put("payInfo", "out_trade_no=" + orderId + "&total_fee=" + command.optInt("paymoney") + "&subject=" + tradeNo)
                            .put("payUrl", "suqupay://pay?order=" + orderId));
                }
                break;
            }
            case 402: { // pay with platform coins: lowers the user's coins, or fails when they are short
                JSONObject user = user(query);
                double coins = command.optDouble("coinmoney");
                if (user == null) {
                    fail(answer, 20, "请先登录");
                } else if (user.getDouble("coin") < coins) {
                    fail(answer, 30, "平台币余额不足");
                } else {
                    user.put("coin", user.getDouble("coin") - coins);
                    answer.put("data", new JSONObject().put("orderId", "SC" + (100000 + random.nextInt(900000)))
                            .put("coinBalance", user.getDouble("balance")).put("coinAmount", user.getDouble("coin")));
                }
                break;
            }
            case 501: { // red points of the floating menu, of the types asked for
                JSONArray points = new JSONArray();
                JSONArray all = seed.getJSONArray("redPoints");
                List<String> types = java.util.Arrays.asList(command.optString("types").split(","));
                for (int i = 0; i < all.length(); i++) {
                    if (types.contains(all.getJSONObject(i).optString("type"))) {
                        points.put(all.getJSONObject(i));
                    }
                }
                answer.put("data", points);
                break;
            }
            default:
                fail(answer, 404, "未知命令");
        }
    }

    /** The user the request names, if its token is that user's; null otherwise. */
    private JSONObject user(Map<String, String> query) {
        for (JSONObject user : users.values()) {
            if (user.optString("userId").equals(query.get("userid")) && user.optString("token").equals(decrypt(query.get("token")))) {
                return user;
            }
        }
        return null;
    }

    /** The token as the SDK sent it: RSA blocks of 256 bytes, in Base64. Null when it does not decrypt. */
    private String decrypt(String token) {
        try {
            byte[] data = java.util.Base64.getMimeDecoder().decode(token);
            java.security.PrivateKey key = java.security.KeyFactory.getInstance("RSA").generatePrivate(
                    new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(seed.getString("rsaPrivateKey"))));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 256) {
                plain.write(cipher.doFinal(data, i, 256));
            }
            return plain.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The user as the SDK reads it: without the password and the claimed gifts. */
    private static JSONObject userData(JSONObject user) throws Exception {
        JSONObject data = new JSONObject(user.toString());
        data.remove("password");
        data.remove("gifts");
        return data;
    }

    private static JSONObject giftOf(JSONObject gift, JSONObject user) throws Exception {
        JSONObject item = new JSONObject(gift.toString());
        String code = user == null ? null : user.getJSONObject("gifts").optString(gift.getString("id"), null);
        return item.put("status", code == null ? 1 : 2).put("code", code == null ? "" : code);
    }

    /** The items from the cursor (an index; "0" is the start), size of them, and the next cursor. */
    private static JSONObject page(JSONArray items, JSONObject command) throws Exception {
        int from = Integer.parseInt(command.optString("cursor", "0"));
        int to = Math.min(items.length(), from + command.optInt("size", 10));
        JSONArray list = new JSONArray();
        for (int i = from; i < to; i++) {
            list.put(items.get(i));
        }
        return new JSONObject().put("list", list).put("cursor", String.valueOf(to)).put("hasMore", to < items.length() ? 1 : 0);
    }

    private static JSONObject find(JSONArray items, String key, String value) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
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

    /** The code last texted to the phone, as the player reads it on the phone; null if none. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Adds platform coins to a user's wallet, as a payment into it would. */
    public synchronized void credit(String phone, double coins) throws Exception {
        JSONObject user = users.get(phone);
        user.put("coin", user.getDouble("coin") + coins);
    }

    /** Sends the orders of a pay type along another route: alipay, ipaynow or jump. */
    public synchronized void setPayRoute(int payType, String route) throws Exception {
        seed.getJSONObject("payRoutes").put(String.valueOf(payType), route);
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

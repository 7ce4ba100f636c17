package app.util.codec;

import com.brivivia.framework.utils.UrlEncodeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plug-in's key=value&key=value messages. encode writes the pairs sorted by key with their
 * values URL-encoded; decode reads the pairs as they stand (values stay encoded).
 */
public class MessageCodec {
    private static final MessageCodec instance = new MessageCodec();

    public static MessageCodec getInstance() {
        return instance;
    }

    public HashMap<String, String> parse(String message) {
        return decode(message);
    }

    /**
     * Sorting makes the output independent of HashMap order: "b=x y&a=1" becomes "a=1&b=x+y".
     */
    public static String encode(String message) {
        HashMap<String, String> pairs = decode(message);
        List<String> keys = new ArrayList<>(pairs.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(UrlEncodeUtil.encode(pairs.get(key)));
        }
        return sb.toString();
    }

    public static HashMap<String, String> decode(String message) {
        HashMap<String, String> pairs = new HashMap<>();
        for (String pair : message.split("&")) {
            // Only the first '=' splits, so "k=a=b" keeps the value "a=b". A pair with no '=' or
            // an empty key is dropped, and a repeated key keeps its last value.
            int eq = pair.indexOf('=');
            if (eq > 0) {
                pairs.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return pairs;
    }

    /** The text a reply's signature is made over: every pair but signature, sorted by key. */
    public static String buildSignContent(HashMap<String, String> pairs) {
        List<String> keys = new ArrayList<>(pairs.keySet());
        // Values go in as stored and are not re-encoded.
        keys.remove("signature");
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(pairs.get(key));
        }
        return sb.toString();
    }
}

/*
 * Fetches one page synchronously on the calling thread, since load() runs the request before
 * returning. The item class picks the server command from a fixed map. onDataMessage then turns
 * the reply's "list" array into items by calling that class's static fromJson through reflection.
 * Callers check isSuccess() and then read getResult().
 */
package app.request.paging;

import core.net.request.SdkRequest;

import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.PageResult;
import app.list.paged.ApiResponse;

/**
 * 同步请求: one page of a list from the server. The item class chooses the list (gifts, coupons)
 * and reads each item with its static fromJson; extra parameters narrow the list.
 */
public class PageFetcher<T> extends ApiResponse {
    /**
     * Only classes in this map can be listed. Any other class gets an error message and no
     * request.
     */
    private static final Map<Class<?>, Integer> COMMANDS = new HashMap<>();

    static {
        COMMANDS.put(GiftInfo.class, 301);
        COMMANDS.put(CouponInfo.class, 311);
    }

    private final Object[] extraParams;
    private Class<T> itemClass;
    private PageResult<T> result;

    public PageFetcher(Object... extraParams) {
        this.extraParams = extraParams;
    }

    /** Page numbers count from 1; the server's pages count from startPage. */
    public PageFetcher<T> load(int startPage, int page, String cursor, int pageSize, Class<T> itemClass) {
        this.itemClass = itemClass;
        // A different item class yields null here.
        Integer cmd = COMMANDS.get(itemClass);
        if (cmd == null) {
            setMessage("不支持的列表");
            return this;
        }
        // Six fixed entries come first, then the extra pairs. One extra pair ("type", 2) gives
        // eight entries.
        Object[] params = new Object[extraParams.length + 6];
        // The page is mapped to the server's numbering: startPage 0 with page 1 sends page 0, and
        // startPage 1 with page 3 sends page 3.
        System.arraycopy(new Object[]{"page", startPage + page - 1, "cursor", cursor, "size", pageSize}, 0, params, 0, 6);
        System.arraycopy(extraParams, 0, params, 6, extraParams.length);
        requestData(new SdkRequest(), SdkRequest.command(cmd, params));
        return this;
    }

    @Override
    public boolean onDataMessage(int cmdCode, String dataStr, String message) {
        try {
            JSONObject data = new JSONObject(dataStr);
            JSONArray items = data.getJSONArray("list");
            List<T> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                // Each item class needs a public static fromJson(JSONObject). A missing method or
                // a failing call lands in the catch below.
                list.add(itemClass.cast(itemClass.getMethod("fromJson", JSONObject.class).invoke(null, items.getJSONObject(i))));
            }
            // A missing cursor becomes "" and a missing hasMore becomes 0 (optString and optInt
            // defaults).
            result = new PageResult<>(list, data.optString("cursor"), data.optInt("hasMore"));
        } catch (Exception e) {
            // On any parse error result stays unset, and false is returned without calling super.
            setMessage("列表解析失败");
            return false;
        }
        return super.onDataMessage(cmdCode, dataStr, message);
    }

    public PageResult<T> getResult() {
        return result;
    }
}

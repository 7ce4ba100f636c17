/*
 * Sends a request once the network is up and the device identifiers are ready, then walks the JSON
 * array of per-command results that comes back. requestData clears the shared success, message and
 * raw-data state and blocks on the DeviceIdHelper monitor until the helper reports ready. It then
 * attaches the parameter list to the request and hands both to HttpClientExecutor, with this
 * object as the response sink. BaseResponse.setResponseData later passes the text to parseBody,
 * which sends each entry to overridable hooks. A hook that returns false ends the loop.
 */
package app.list.paged;

import app.navigation.DeviceIdHelper;

import com.brivivia.framework.debug.LogUtil;
import com.brivivia.framework.http.HttpClientExecutor;
import com.brivivia.framework.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// Sends a request and parses the JSON array of per-command results.
public class ApiResponse extends BaseResponse {
    public void requestData(BaseRequest request, ArrayList<HashMap<String, Object>> paramList) {
        // The reset keeps a reused object from reporting the previous call's result. With no
        // network the method returns right away, so success stays false and only the message is
        // set.
        this.success = false;
        this.message = null;
        this.rawData = null;
        if (!NetWorkUtil.isNetworkAvailable()) {
            setMessage("无网络连接，请检查网络配置");
            return;
        }
        // Wait until the device identifiers are available.
        synchronized (DeviceIdHelper.getInstance()) {
            // wait() releases the monitor while it waits, and the loop checks isReady again after
            // each wakeup, because wait can return before the helper is ready.
            while (!DeviceIdHelper.getInstance().isReady()) {
                try {
                    DeviceIdHelper.getInstance().wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag and drops the request without sending it.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        request.setParamList(paramList);
        HttpClientExecutor.request(request, this);
    }

    @Override
    public void parseBody(String resultStr) {
        try {
            JSONArray json = new JSONArray(resultStr);
            int len = json.length();
            for (int i = 0; i < len; i++) {
                JSONObject root = json.getJSONObject(i);
                // optInt returns 0 when a key is missing, so an entry without "code" takes the
                // failure branch.
                int cmd = root.optInt("cmd");
                int code = root.optInt("code");
                String message = root.optString("message");
                LogUtil.d("response-cmd", "cmd=" + cmd + " json=" + root.toString());
                // Code 1 goes to onDataItem. Code 200011 hands the message to onCmdMessage and
                // ends the whole loop. Any other code goes to onCodeMessage, whose default returns
                // true so the next entry is processed.
                if (code != 1) {
                    if (code == 200011) {
                        onCmdMessage(cmd, message);
                        return;
                    } else if (!onCodeMessage(cmd, code, message)) {
                        return;
                    }
                } else if (!onDataItem(cmd, root.optString("data"), message, root)) {
                    return;
                }
            }
        } catch (Exception e) {
            // Malformed JSON or an entry that is not an object skips the remaining entries, but
            // fields set by earlier entries are kept.
            e.printStackTrace();
        }
    }

    public void onCmdMessage(int cmdCode, String message) {
        setMessage(message);
    }

    public boolean onDataItem(int cmdCode, String dataStr, String message, JSONObject root) {
        return onDataMessage(cmdCode, dataStr, message);
    }

    /**
     * The default marks the response successful and returns false, so parsing stops at the first
     * code-1 entry. Example: for [{code:5},{code:1},{code:1}], the first entry sets code 5 and the
     * loop goes on, the second sets success, and the third is never read.
     */
    public boolean onDataMessage(int cmdCode, String dataStr, String message) {
        setMessage(message);
        setSuccess(true);
        return false;
    }

    /**
     * The default records the code and message and lets the loop continue.
     */
    public boolean onCodeMessage(int cmdCode, int code, String message) {
        setCode(code);
        setMessage(message);
        return true;
    }
}
